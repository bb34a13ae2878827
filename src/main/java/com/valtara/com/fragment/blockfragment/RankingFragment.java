/*
 * Shows one ranking list chosen by a sort code. newInstance stores the code in the arguments;
 * initPrepare binds the view fields and must run before initData, which builds the adapter over an
 * empty shared list, attaches it and starts the request. getRankData sends the code with the
 * user's id and token, turns each entry of the sortdata array into a RankingBean ranked by its
 * index, appends it to the shared list and notifies the adapter. onDestroy clears the bindings.
 */
package com.valtara.com.fragment.blockfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtara.com.R;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.RankingBean;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.DensityUtils;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingFragment extends BaseFragmentHome {

    @BindView(R.id.rv_fragment_rank)
    RecyclerView mRvFragmentRank;
    @BindView(R.id.tv_nothing)
    TextView mTvNoThing;
    private String mCode;
    private ArrayList<RankingBean> mRankingBeens;
    private RankinAdapter mRankinAdapter;
    private Unbinder mBind;

    /**
     * The same code is sent to the server as sorttype and tells the adapter which score column to
     * show.
     */
    public static RankingFragment newInstance(String code) {
        RankingFragment rankingFragment = new RankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.dataKey, code);
        rankingFragment.setArguments(bundle);
        return rankingFragment;
    }

    @Override
    protected void initPrepare() {
        // The unbinder is kept so onDestroy can null the view fields.
        mBind = ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Arguments exist only when the fragment was made by newInstance; otherwise getArguments
        // returns null here.
        mCode = arguments.getString(AppConstants.dataKey);
        mRankingBeens = new ArrayList<>();
        mRankinAdapter = new RankinAdapter(mRankingBeens, mCode);
        // Overriding canScrollVertically to return false stops the list from scrolling on its own.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvFragmentRank.setLayoutManager(fullyLinearLayoutManager);
        mRvFragmentRank.setAdapter(mRankinAdapter);
        getRankData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the view fields are null, which a response arriving later has to allow for.
        mBind.unbind();
    }

    public void getRankData() {
        JsonRequest jsonRequest = new JsonRequest(getActivity());
        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("sorttype", mCode);
        jsonRequest.requestJson(header, body, ApiUrls.sortDataUrl, new JsonRequest.JsonCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("sortdata");
                    // Lists with at most three entries get a fixed height of 150 dp; the null
                    // check skips this when the views have already been unbound.
                    if (jsonArray.length() <= 3 && mRvFragmentRank != null) {
                        ViewGroup.LayoutParams layoutParams = mRvFragmentRank.getLayoutParams();
                        layoutParams.height = DensityUtils.dp2px(mContext, 150);
                        mRvFragmentRank.setLayoutParams(layoutParams);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tmpJJson = jsonArray.getJSONObject(i);
                        RankingBean rankingBean = new RankingBean();
                        // The rank is the array index, so the server's order decides the ranking;
                        // the adapter displays it plus one.
                        rankingBean.setRank(i);
                        rankingBean.setUserName(tmpJJson.getString("nickname"));
                        // ogCoin arrives as a string and is parsed into a double, while hoNum is
                        // kept as text.
                        rankingBean.setCoin(Double.valueOf(tmpJJson.getString("ogCoin")));
                        rankingBean.setHoNum(tmpJJson.getString("hoNum"));
                        // Each call appends without clearing, so calling getRankData twice lists
                        // every entry twice.
                        mRankingBeens.add(rankingBean);
                    }
                    mRankinAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
