/*
 * Shows the detail page of one item from a ShopDetailBean.BodyBean passed in the arguments under
 * "video_detail". init binds the views, bolds three section titles and copies the spec fields into
 * text views. It then gives each of four lists an adapter: other works in a horizontal row, plus
 * author description, "go to see" and hot videos as vertical lists. The three vertical lists sit
 * inside nsvDetail with nested scrolling turned off, so scrolling is handled by the outer
 * NestedScrollView, which backTop returns to the top.
 */
package com.valtara.com.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtara.com.R;
import com.valtara.com.adapter.AuthorDescWebAdapter;
import com.valtara.com.adapter.LikeAdapter;
import com.valtara.com.adapter.OtherVideoAdapter;
import com.valtara.com.adapter.RecentHotAdapter;
import com.valtara.com.bean.ShopDetailBean;
import com.valtara.com.utils.FullyLinearLayoutManager;

public class DetailShopFragment extends BaseFragment {
    @BindView(R.id.nsv_detail)
    NestedScrollView nsvDetail;
    @BindView(R.id.tv_workername)
    TextView tvWorkername;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_sizename)
    TextView tvSizename;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_worktimename)
    TextView tvWorktimename;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.tv_productionname)
    TextView tvProductionname;
    @BindView(R.id.tv_production)
    TextView tvProduction;
    @BindView(R.id.tv_qualityname)
    TextView tvQualityname;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.item_detail)
    LinearLayout itemDetail;
    @BindView(R.id.rv_imglist)
    RecyclerView rvImglist;
    @BindView(R.id.tv_other)
    TextView tvOtherTitle;
    @BindView(R.id.rv_otherworkslist)
    RecyclerView rvOtherworkslist;
    @BindView(R.id.item_other)
    LinearLayout itemOther;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.likelist)
    RecyclerView likelist;
    @BindView(R.id.item_recommend)
    LinearLayout itemRecommend;
    @BindView(R.id.tv_recnthot)
    TextView tvRecnthot;
    @BindView(R.id.recentlist)
    RecyclerView recentlist;
    @BindView(R.id.item_correlation)
    LinearLayout itemCorrelation;


    /**
     * Set in init and used in onDestroyView, so init must have run before the view is destroyed.
     */
    Unbinder unbinder;

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_detail_shop, null);
    }

    @Override
    protected void init() {

        // Every later line uses the bound fields, so binding has to happen first, on a rootView
        // that already holds the inflated layout.
        unbinder = ButterKnife.bind(this, rootView);

        // Bolds the section titles through their Paint, leaving the typeface as set in the layout.
        tvLike.getPaint().setFakeBoldText(true);
        tvRecnthot.getPaint().setFakeBoldText(true);
        tvOtherTitle.getPaint().setFakeBoldText(true);

        // The entry under "video_detail" must be a BodyBean; if it is missing, bodyBean is null
        // and the next line throws.
        ShopDetailBean.BodyBean bodyBean = (ShopDetailBean.BodyBean) getArguments().get("video_detail");

        // Only the value views are filled; the *name views keep the text from the layout.
        tvWorker.setText(bodyBean.getSpec().getAuthor());
        tvSize.setText(bodyBean.getSpec().getGoods_size());
        tvProduction.setText(bodyBean.getSpec().getGoods_name());
        tvQuality.setText(bodyBean.getSpec().getGoods_material());
        tvWorktime.setText(bodyBean.getSpec().getCreative_time());
        tvSn.setText(bodyBean.getSpec().getGoods_sn());

        // Other works scroll sideways in their own row, unlike the three vertical lists below.
        rvOtherworkslist.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL,
                false));
        rvOtherworkslist.setAdapter(new OtherVideoAdapter(mContext, bodyBean.getOther()));

        // Turning nested scrolling off hands scroll gestures to nsvDetail, so this list moves with
        // the whole page.
        rvImglist.setNestedScrollingEnabled(false);
        rvImglist.setLayoutManager(new FullyLinearLayoutManager(mContext, OrientationHelper.VERTICAL,
                false));
        rvImglist.setAdapter(new AuthorDescWebAdapter(mContext, bodyBean.getAuthor_desc()));

        likelist.setNestedScrollingEnabled(false);
        likelist.setLayoutManager(new FullyLinearLayoutManager(mContext, OrientationHelper.VERTICAL,
                false));
        likelist.setAdapter(new LikeAdapter(mContext, bodyBean.getGoto_see()));

        recentlist.setNestedScrollingEnabled(false);
        recentlist.setLayoutManager(new FullyLinearLayoutManager(mContext, OrientationHelper.VERTICAL,
                false));
        recentlist.setAdapter(new RecentHotAdapter(mContext, bodyBean.getHot_video()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * fullScroll(FOCUS_UP) moves the NestedScrollView to the top of its content.
     */
    public void backTop() {
        nsvDetail.fullScroll(View.FOCUS_UP);
    }
}
