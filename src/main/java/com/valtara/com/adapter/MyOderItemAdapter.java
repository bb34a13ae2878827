/*
 * Shows the goods of one order, or of a plain goods list, as rows with a picture, name and price.
 * Each bind loads the picture through Glide, builds the name and price text, and sets a row click
 * whose target depends on orderMode. In order mode the click opens the order detail screen for the
 * parent order; otherwise it opens the video screen for that good.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.OderDetailActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.bean.MyOderBean;

import java.util.List;

public class MyOderItemAdapter extends BaseActivityAdapter {

    List<MyOderBean.BodyEntity.DataEntity.GoodsEntity> goods;

    /**
     * When true, the order field must be non-null because row clicks read its order_sn; when
     * false, only the good's vid is used and order may be null.
     */
    private boolean orderMode;
    private MyOderBean.BodyEntity.DataEntity order;

    public MyOderItemAdapter(Context context, List<MyOderBean.BodyEntity.DataEntity.GoodsEntity> goods, MyOderBean.BodyEntity.DataEntity order, boolean isorder) {
        super(context);
        this.goods = goods;
        this.order = order;
        this.orderMode = isorder;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyOderItemHolder(inflater.inflate(R.layout.item_myoder_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyOderItemHolder holder = (MyOderItemHolder) viewHolder;
        final MyOderBean.BodyEntity.DataEntity.GoodsEntity goodsEntity = goods.get(i);

        //设置goods
        try {
            // Each view update sits in its own try, so an exception while filling one field is
            // printed and the other fields are still set.
            Glide.with(activity).load(goodsEntity.getGoods_img()).into(holder.mGoodPic);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.mGoodName.setText("《" + goodsEntity.getGoods_name() + "》" + goodsEntity.getGoods_desc());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Falls back to shop_price when goods_price is null or empty; a goods_price of "" with
            // a shop_price of "12.00" shows "¥12.00". Testing "".equals first does not throw on
            // null.
            if (!"".equals(goodsEntity.getGoods_price()) && goodsEntity.getGoods_price() != null) {
                holder.mGoodPrice.setText("¥" + goodsEntity.getGoods_price());
            } else {
                holder.mGoodPrice.setText("¥" + goodsEntity.getShop_price());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderMode) {
                    Intent intent = new Intent(activity, OderDetailActivity.class);
                    intent.putExtra("order_sn", order.getOrder_sn());
                    activity.startActivity(intent);
                }else {
                    Intent intent = new Intent(activity, ShopVideoPlayActivity.class);
                    intent.putExtra("vid", goodsEntity.getVid());
                    activity.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public class MyOderItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.good_pic)
        ImageView mGoodPic;
        @BindView(R.id.good_name)
        TextView mGoodName;
        @BindView(R.id.good_price)
        TextView mGoodPrice;
        private RelativeLayout rootView;

        public MyOderItemHolder(View view) {
            super(view);

            // The cast requires the item layout's root view to be a RelativeLayout; any other root
            // throws ClassCastException when the holder is created.
            rootView = (RelativeLayout) view;
            ButterKnife.bind(this, view);

        }
    }
}
