/*
 * Row holder for a slider with a page indicator, three counter groups and a bottom information
 * block, all attached by ButterKnife when the holder is built. It sets no content itself. The
 * fields are package-private so that code in this package, including its binder, can fill them.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.Views.slider.Indicators.PagerIndicator;
import com.valtara.com.Views.slider.SliderLayout;

public class LiveFocusHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.live_banner)
    SliderLayout mVpBanner;
    @BindView(R.id.imgv_living_bg_left)
    ImageView imgvLivingBgLeft;
    @BindView(R.id.tv_live_left_num)
    TextView tvLiveLeftNum;
    @BindView(R.id.ll_lving_left)
    LinearLayout llLvingLeft;
    @BindView(R.id.imgv_living_bg_right)
    ImageView imgvLivingBgRight;
    @BindView(R.id.tv_live_right_num)
    TextView tvLiveRightNum;
    @BindView(R.id.ll_living_right)
    LinearLayout llLivingRight;
    @BindView(R.id.imgv_living_bg_center)
    ImageView imgvLivingBgCenter;
    @BindView(R.id.tv_live_center_num)
    TextView tvLiveCenterNum;
    @BindView(R.id.tv_bottom_info)
    TextView tvBottomInfo;
    @BindView(R.id.live_indicator)
    PagerIndicator liveIndicator;
    @BindView(R.id.rl_bottom_live_info)
    RelativeLayout rlBottomLiveInfo;
    @BindView(R.id.ll_live_bottom_info)
    LinearLayout llLiveBottomInfo;




    /**
     * Views are bound before the constructor returns, so every field is set as soon as the holder
     * exists. The constructor is protected, so only this package and subclasses can create the
     * holder.
     */
    protected LiveFocusHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }


}
