/*
 * Lists stock search results and lets a logged-in user add a stock by posting its code. init binds
 * the list and attaches the adapter, so setVideolist, which refills mVideolist and notifies the
 * adapter, must run after init. Each row shows either an add icon or an added label, chosen from
 * the bean's ismy flag and mAddedCodes. Clicking the icon calls addStock, whose successful
 * response records the code in mAddedCodes and refreshes every row.
 */
package com.valtara.com.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AddStockBean;
import com.valtara.com.bean.SearchKeyWordBean;
import com.valtara.com.bean.SearchStockBean;
import com.valtara.com.utils.HttpManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchStockFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rl_search)
    RecyclerView mRlSearch;
    private SearchKeyWordBean.BodyEntity.CategroyEntity mMCategroyEntity;
    private SearchStockFragmenttAdapter mSeachFragmentAdapter;
    /**
     * Adapter's backing list, cleared and refilled in place by setVideolist.
     */
    List<SearchStockBean.BodyBean.ResultBean> mVideolist = new ArrayList<>();
    /**
     * Codes added successfully while this fragment exists. Entries are only ever added, so they
     * outlive later setVideolist calls and keep those codes shown as added in new results.
     */
    private final Set<String> mAddedCodes = new HashSet<>();


    /**
     * Replaces all rows with the new result list; needs init to have run, since it notifies the
     * adapter created there.
     */
    public void setVideolist(SearchStockBean.BodyBean videolist) {
        mVideolist.clear();
        List<SearchStockBean.BodyBean.ResultBean> result = videolist.getResult();
        result.size();
        mVideolist.addAll(result);
        mSeachFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_search_stock, null);
    }

    @Override
    protected void init() {
        // Binding must precede the next line, which uses mRlSearch.
        unbinder = ButterKnife.bind(this, rootView);
        mRlSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSeachFragmentAdapter = new SearchStockFragmenttAdapter();
        mRlSearch.setAdapter(mSeachFragmentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view field; views are bound again only by init.
        unbinder.unbind();
    }

    /**
     * Uses a single view type, and the item count is the size of mVideolist.
     */
    public class SearchStockFragmenttAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_stock_fragment, parent, false);
            return new SearchHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final SearchHolder searchHolder = (SearchHolder) holder;
            final SearchStockBean.BodyBean.ResultBean videolistEntity = mVideolist.get(position);
            searchHolder.tvStockname.setText(videolistEntity.getStock_name());
            searchHolder.tvStockid.setText(videolistEntity.getCode());
            // Ismy 0 means not yet added (unless added in this screen), so the add button is
            // shown; rows are recycled, so both branches set both views.
            if (videolistEntity.getIsmy() == 0 && !mAddedCodes.contains(videolistEntity.getCode())) {
                searchHolder.ivAdd.setVisibility(View.VISIBLE);
                searchHolder.tvYiadd.setVisibility(View.GONE);
                searchHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A successful add records the code and rebinds the rows.
                        addStock(videolistEntity.getCode(), position, v, searchHolder.tvYiadd);
                    }
                });
            } else {
                // Already in the user's list (ismy not 0) or added on this screen: only the added
                // label shows.
                searchHolder.ivAdd.setVisibility(View.GONE);
                searchHolder.tvYiadd.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mVideolist.size();
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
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

            public SearchHolder(View itemView) {
                super(itemView);
                // Fields are bound from the row view right after the base constructor stores it.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * 添加股票
     *
     * @param code
     */

    public void addStock(final String code, final int position, final View addButton, final TextView addedText) {
        // Nothing is sent unless checkLogin reports a logged-in user for this context.
        if (PhoneLiveApplication.checkLogin(mContext, true)) {
            // The request is {header:{userid, token}, body:{code}}, sent as one JSON string.
            JSONObject requestJsonObject = new JSONObject();
            JSONObject headerJsonObject = new JSONObject();
            JSONObject bodyJsonObject = new JSONObject();
            try {
                headerJsonObject.put("userid", PhoneLiveApplication.userId);
                headerJsonObject.put("token", PhoneLiveApplication.token);

                bodyJsonObject.put("code", code);

                requestJsonObject.put("header", headerJsonObject);
                requestJsonObject.put("body", bodyJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Logs the URL and the body to standard output; the header holding the token is not
            // printed here.
            System.out.println("请求的url--------------" + ApiUrls.addStockUrl);
            System.out.println("请求的数据-------------" + bodyJsonObject.toString());
            HttpManager.getInstance(mContext).post(ApiUrls.addStockUrl, requestJsonObject.toString(), new HttpManager.ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    // A null response is ignored. The add counts only when header code and body
                    // result are both 0; any other reply changes nothing and shows no message.
                    if (null != response) {
                        System.out.println("返回的数据---->" + response);
                        Gson gson = new Gson();
                        AddStockBean addStockBean = gson.fromJson(response, AddStockBean.class);
                        if (addStockBean.getHeader().getCode() == 0) {
                            if (addStockBean.getBody().getResult() == 0) {
                                // The code is recorded so every rebind of its row shows it as added.
                                mAddedCodes.add(code);
                                mSeachFragmentAdapter.notifyDataSetChanged();
                                Toast.makeText(mContext, "已添加", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                }

                @Override
                public void onFailure(IOException e) {
                }
            });
        }
    }
}
