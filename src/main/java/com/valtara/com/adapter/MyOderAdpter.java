/*
 * Shows a list of orders, one row per order, each holding a nested list of its goods. Every bind
 * reads the order at that position from the caller's list and picks a status label and up to two
 * action buttons from the order status. It then fills the goods count and total price and gives
 * the row's inner RecyclerView a fresh goods adapter. Taps for confirming receipt, deleting,
 * cancelling and paying go to the listener stored by setListener, with the row position. The
 * logistics button starts TranceInfoActivity itself.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.activity.TranceInfoActivity;
import com.valtara.com.bean.MyOderBean;

import java.util.List;

public class MyOderAdpter extends BaseActivityAdapter {

    private List<MyOderBean.BodyEntity.DataEntity> orders;
    private OrderActionListener listener;

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    public MyOderAdpter(Context context, List<MyOderBean.BodyEntity.DataEntity> orders) {
        super(context);
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyOderHolder(inflater.inflate(R.layout.item_my_order_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Copied into a final local so the click listeners below can capture the position this row
        // was bound at.
        final int position = i;
        final MyOderBean.BodyEntity.DataEntity entity = orders.get(i);
        MyOderHolder holder = (MyOderHolder) viewHolder;


        // Statuses other than "1", "2" and "8" clear the label and hide both buttons; a null
        // status throws in the string switch.
        switch (entity.getOrder_status()) {

            // Status "1": both buttons are shown; the first opens logistics with the order
            // attached, and the second, in opaque red, confirms receipt.
            case "1":
                holder.mOderState.setText("已发货");
                holder.mBtn1.setVisibility(View.VISIBLE);
                holder.mBtn2.setVisibility(View.VISIBLE);
                holder.mBtn1.setText("查看物流");
                holder.mBtn2.setTextColor(Color.argb(255, 230, 0, 18));
                holder.mBtn2.setText("确认收货");

                // Passes the whole order entity as the "dataEntity" extra, so its class must be
                // one an Intent can carry (Serializable or Parcelable) for this overload to
                // compile.
                holder.mBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, TranceInfoActivity.class);
                        intent.putExtra("dataEntity", entity);
                        activity.startActivity(intent);
                    }
                });
                holder.mBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.confirmGoods(position);
                    }
                });
                break;
            // Status "2": only the near-black second button, which deletes through the listener;
            // the first is hidden because a recycled holder may still show it.
            case "2":
                holder.mOderState.setText("交易完成");
                holder.mBtn1.setVisibility(View.GONE);
                holder.mBtn2.setVisibility(View.VISIBLE);
                holder.mBtn2.setTextColor(Color.argb(255, 30, 30, 30));
                holder.mBtn2.setText("删除");

                holder.mBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.deleteOder(position);
                    }
                });

                break;
            case "8":
                holder.mOderState.setText("未支付");
                holder.mBtn1.setVisibility(View.VISIBLE);
                holder.mBtn2.setVisibility(View.VISIBLE);
                holder.mBtn1.setText("取消订单");
                holder.mBtn2.setTextColor(Color.argb(255, 230, 0, 18));
                holder.mBtn2.setText("立即付款");
                holder.mBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCancelOder(position);
                    }
                });

                holder.mBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.gotoPay(position);
                    }
                });
                break;
            // Listeners are removed as well as the buttons hidden, so a recycled row keeps no
            // handler from an order it showed before.
            default:
                holder.mOderState.setText("");
                holder.mBtn1.setVisibility(View.GONE);
                holder.mBtn2.setVisibility(View.GONE);
                holder.mBtn1.setOnClickListener(null);
                holder.mBtn2.setOnClickListener(null);
                break;

        }


        // The count is the number of goods entries, not a sum of quantities; three goods entries
        // give "共3件商品".
        holder.mNumTotle.setText("共" + entity.getGoods().size() + "件商品");
        holder.mPriTotle.setText("合计：¥" + entity.getOrder_price());

        //加载goods
        MyOderItemAdapter adapter = new MyOderItemAdapter(activity, entity.getGoods(), entity, true);
        // A new goods adapter is built on every bind, in order mode, so tapping a good opens this
        // order's detail screen; its layout manager was set once in the holder.
        holder.mItemRv.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    public class MyOderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_wl)
        LinearLayout rlWl;
        @BindView(R.id.oder_state)
        TextView mOderState;
        @BindView(R.id.item_rv)
        RecyclerView mItemRv;
        @BindView(R.id.pri_totle)
        TextView mPriTotle;
        @BindView(R.id.num_totle)
        TextView mNumTotle;
        @BindView(R.id.btn1)
        TextView mBtn1;
        @BindView(R.id.btn2)
        TextView mBtn2;
        @BindView(R.id.imgv_completed)
        ImageView mImgvCompleted;

        public MyOderHolder(View itemView) {
            super(itemView);
            // Must run before the next line, because mItemRv is only assigned by this bind call.
            ButterKnife.bind(this, itemView);
            mItemRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));


        }
    }

    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    public interface OrderActionListener {
        void confirmGoods(int i);

        void deleteOder(int i);

        void onCancelOder(int i);

        void gotoPay(int i);

    }
}
