/*
 * Lists stock search results by name and code. Stocks that are not yet the user's show an add
 * icon, and those that are show a marker text. Tapping the icon runs addStock, which requires a
 * logged-in user and posts the code to the server. On a success reply it flips the row's ismy flag
 * and redraws the row, so bindHolder swaps the icon for the marker.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AddStockBean;
import com.valtara.com.bean.SearchStockHotBean;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as passed in, not copied; bind and getItemCount read it directly and addStock updates
     * its items in place.
     */
    private List<SearchStockHotBean.BodyBean.ResultBean> results;
    private Context context;

    public SearchStockAdapter(Context context, List<SearchStockHotBean.BodyBean.ResultBean> new_stock_list, boolean shouyeStock) {
        this.results=new_stock_list;
        this.context=context;
    }

    public class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stockname)
        TextView tvStockname;
        @BindView(R.id.tv_stockid)
        TextView tvStockid;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_yiadd)
        TextView tvYiadd;
        public SearchHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    public SearchHolder createHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_search_stock_fragment,parent,false);
        return new SearchHolder(view);
    }

    /**
     * An ismy of 0 means the stock is not the user's yet, so the icon shows and its click adds
     * this row's code. Any other value hides the icon and shows the marker, and a listener left by
     * an earlier bind cannot fire because a GONE view takes no touches.
     */
    public void bindHolder(final SearchHolder holder, final int position) {
        final SearchStockHotBean.BodyBean.ResultBean result=results.get(position);
        holder.tvStockname.setText(result.getStock_name());
        holder.tvStockid.setText(result.getCode());
        if(result.getIsmy()==0){
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.tvYiadd.setVisibility(View.GONE);
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addStock(result.getCode(),position,v,holder.tvYiadd);
                }
            });
        }else {
            holder.ivAdd.setVisibility(View.GONE);
            holder.tvYiadd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns SearchHolder instances.
        bindHolder((SearchHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView's default returns 0, so all rows share one view type.
        return super.getItemViewType(position);
    }

    /**
     * Nothing is sent unless checkLogin returns true. The body carries only the code, wrapped with
     * a header holding userid and token. A JSONException is only printed and the request still
     * goes out.
     */
    public void addStock(final String code, final int position, final View addimage, final TextView addText) {
        //是否登录
        if(PhoneLiveApplication.checkLogin(context,true)){
            JSONObject header = new JSONObject();
            JSONObject result = new JSONObject();
            JSONObject body = new JSONObject();
            try {
                header.put("userid",PhoneLiveApplication.userId);
                header.put("token",PhoneLiveApplication.token);
                body.put("code", code);
                result.put("header", header);
                result.put("body", body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("请求的url--------------"+ApiUrls.addStockUrl);
            System.out.println("请求的数据-------------"+body.toString());
            HttpManager.getInstance((Activity)context).post(ApiUrls.addStockUrl,
                    result.toString(),
                    new HttpManager.ResultCallback() {

                        @Override
                        public void onSuccess(String response) {
                            // A row counts as added only when both the header code and the body
                            // result are 0. Then its stock is marked as the user's and rebound.
                            if(response!=null){
                                System.out.println("返回的数据---->"+response);
                                AddStockBean stockBean= new Gson().fromJson(response, AddStockBean.class);
                                if(stockBean.getHeader().getCode()==0&&stockBean.getBody().getResult()==0){
                                    results.get(position).setIsmy(1);
                                    // position is the index captured at bind time;
                                    // notifyItemChanged rebinds that row so it now shows the
                                    // marker.
                                    notifyItemChanged(position);
                                    Toast.makeText(context,"已添加",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(IOException error) {

                        }
                    });
        }
    }
}
