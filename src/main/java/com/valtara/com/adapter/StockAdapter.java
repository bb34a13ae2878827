/*
 * Shows a list of stock rows in a RecyclerView and lets the user delete one with a long press.
 * onBindViewHolder colours each row from the suspension flag and the first character of getZde(),
 * fills the text views and attaches a long-click listener. Confirming the dialog calls
 * deleteStock. deleteStock posts the stock code with the stored user id and token through
 * HttpManager. When the reply reports zero codes, it removes the row from the list and notifies
 * the adapter.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ZXStockBean;
import com.valtara.com.bean.deletestockBean;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自选股适配器
 */
public class StockAdapter extends RecyclerView.Adapter {

    private final Context context;
    /**
     * Held by reference, not copied: deleteStock removes from this same list, so the caller's list
     * shrinks too.
     */
    private final List<ZXStockBean.BodyBean.ResultBean> stocks;

    public StockAdapter(Context context, List<ZXStockBean.BodyBean.ResultBean> stocks) {

        this.context = context;
        this.stocks = stocks;
    }


    /**
     * Every row uses the item_stock_list layout; inflating with attachToRoot false leaves adding
     * the view to RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_stock_list, parent, false);
        return new StockHolder(view);
    }

    /**
     * Every branch sets both colours, the badge background and the badge text, because holders are
     * recycled and a row must not keep the previous stock's styling. When getIstp() is 1 the row
     * is drawn grey and c is never computed, so getZde() needs no sign there. Rising rows use red
     * (230, 0, 18), falling rows green (0, 143, 47) and the rest grey (30, 30, 30). Only the
     * rising and falling badges add "%" after getZdf().
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //停牌
        if (1 == stocks.get(position).getIstp()) {
            ((StockHolder) holder).tvUpdown.setTextColor(Color.argb(255, 30, 30, 30));
            ((StockHolder) holder).tvUpdownfu.setBackgroundResource(R.drawable.bg_stock_ping);
            ((StockHolder) holder).ivRecentprice.setTextColor(Color.argb(255, 30, 30, 30));
            ((StockHolder) holder).tvUpdownfu.setText("停牌");
            ((StockHolder) holder).tvUpdown.setText(stocks.get(position).getZde());
        } else //交易
        {
            // The colour is chosen from the first character of the trimmed getZde() text: " -1.20"
            // trims to "-1.20", c is "-" and the green branch runs. getZde() must be non-null and
            // not blank here, or substring(0, 1) throws.
            String c = stocks.get(position).getZde().trim().substring(0, 1);
            //跌
            if ("-".equals(c)) {
                ((StockHolder) holder).tvUpdown.setTextColor(Color.argb(255, 0, 143, 47));
                ((StockHolder) holder).tvUpdownfu.setBackgroundResource(R.drawable.bg_stock_down);
                ((StockHolder) holder).ivRecentprice.setTextColor(Color.argb(255, 0, 143, 47));
                ((StockHolder) holder).tvUpdownfu.setText(stocks.get(position).getZdf() + "%");
                //涨
            } else if ("+".equals(c)) {
                ((StockHolder) holder).tvUpdown.setTextColor(Color.argb(255, 230, 0, 18));
                ((StockHolder) holder).tvUpdownfu.setBackgroundResource(R.drawable.bg_stock_up);
                ((StockHolder) holder).ivRecentprice.setTextColor(Color.argb(255, 230, 0, 18));
                ((StockHolder) holder).tvUpdownfu.setText(stocks.get(position).getZdf() + "%");
                //平盘
            } else {
                ((StockHolder) holder).tvUpdown.setTextColor(Color.argb(255, 30, 30, 30));
                ((StockHolder) holder).tvUpdownfu.setBackgroundResource(R.drawable.bg_stock_ping);
                ((StockHolder) holder).ivRecentprice.setTextColor(Color.argb(255, 30, 30, 30));
                ((StockHolder) holder).tvUpdownfu.setText(stocks.get(position).getZdf());
            }
            ((StockHolder) holder).tvUpdown.setText(stocks.get(position).getZde());

        }
        ((StockHolder) holder).tvStockname.setText(stocks.get(position).getStockname());
        ((StockHolder) holder).tvStockid.setText(stocks.get(position).getCode());
        ((StockHolder) holder).ivRecentprice.setText(stocks.get(position).getPrice());

        ((StockHolder) holder).llStockwhole.setOnLongClickListener(new View.OnLongClickListener() {
            // The listener captures position at bind time and uses it both to read the code and to
            // remove the row, which is why deleteStock refreshes the rows below a removal.
            @Override
            public boolean onLongClick(View v) {//弹出对话框
                //提醒是否删除

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("是否删除");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //使对话框消失
                        dialog.dismiss();
                    }
                });
                // Only the positive button sends the delete; the negative button just closes the
                // dialog and changes nothing.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //执行删除
                        deleteStock(stocks.get(position).getCode(), position);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // Buttons are recoloured after show(), because an AlertDialog creates its buttons
                // when first shown and getButton returns null before that.
                dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).
                        setTextColor(context.getResources().getColor(R.color.black));
                dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).
                        setTextColor(context.getResources().getColor(R.color.black));
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }


    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so it drops as soon as deleteStock removes an
        // entry.
        return stocks.size();
    }

    //删除自选股
    public void deleteStock(String stockcode, final int position) {

        // Nothing is sent unless checkLogin returns true. The request wraps the credentials in a
        // header object and the code in a body object, e.g.
        // {"header":{"userid":…,"token":…},"body":{"code":"600000"}}.
        if (PhoneLiveApplication.checkLogin(context, true)) {

            JSONObject args = new JSONObject();
            JSONObject header = new JSONObject();
            JSONObject body = new JSONObject();
            try {
                header.put("userid", PhoneLiveApplication.userId);
                header.put("token", PhoneLiveApplication.token);

                //body参数
                body.put("code", stockcode);

                args.put("header", header);
                args.put("body", body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //输出请求地址和请求参数（不含登录凭证）
            System.out.println("请求的url--------------" + ApiUrls.delStockUrl);
            System.out.println("请求的数据-------------" + body.toString());

            // HttpManager.getInstance takes an Activity, so the adapter's context must be an
            // Activity or this cast throws ClassCastException.
            HttpManager.getInstance((Activity) context).post(ApiUrls.delStockUrl, args.toString(),
                    new HttpManager.ResultCallback() {

                        @Override
                        public void onSuccess(String response) {
                            // A null response is ignored. Otherwise the JSON is parsed into
                            // deletestockBean, and the row is removed only when both the header
                            // code and the body result are 0.
                            if (null != response) {
                                System.out.println("返回的数据---->" + response);

                                deletestockBean deletestock = new Gson().fromJson(response, deletestockBean.class);
                                if (deletestock.getHeader().getCode() == 0 && 0 == deletestock.getBody().getResult()) {
                                    //删除成功
                                    stocks.remove(position);
                                    notifyItemRemoved(position);
                                    // When the removed row was not the last, the rows that moved
                                    // up are rebound so their listeners capture their new
                                    // positions. With 5 stocks and position 1 removed, size
                                    // becomes 4 and rows 1 to 3 are refreshed (4 - 1 = 3).
                                    // Removing position 4 leaves size 4, so nothing more is
                                    // refreshed.
                                    if (position != stocks.size()) {
                                        notifyItemRangeChanged(position, stocks.size() - position);
                                    }
                                    Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        // Failures show nothing and leave the list unchanged.
                        @Override
                        public void onFailure(IOException e) {
                        }
                    });
        }

    }

    /**
     * Fields are package-visible so the view binder in this package can assign and clear them
     * directly.
     */
    public class StockHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_stockname)
        TextView tvStockname;
        @BindView(R.id.tv_stockid)
        TextView tvStockid;
        @BindView(R.id.iv_recentprice)
        TextView ivRecentprice;
        @BindView(R.id.tv_updown)
        TextView tvUpdown;
        @BindView(R.id.tv_updownfu)
        TextView tvUpdownfu;
        @BindView(R.id.ll_stockwhole)
        LinearLayout llStockwhole;

        public StockHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView; the Unbinder it returns
            // is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
