/*
 * Shows an image banner carousel, a vertically scrolling line of notice titles and a four-column
 * grid of categories, all filled from one response from ApiUrls.pufaInfoUrl. init sets up the grid
 * with an adapter over mTypeEntities and shows the loading view, then calls getHomeBannerTitle.
 * Its success callback adds sliders to the banner, rebuilds titleList from the notices and refills
 * the category list in place, so the same adapter sees the new items. Tapping a banner or a notice
 * opens one of three activities, chosen by the item's top_id. onResume and onPause start and stop
 * the notice scrolling.
 */
package com.valtara.com.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.slider.Indicators.PagerIndicator;
import com.valtara.com.Views.slider.SliderLayout;
import com.valtara.com.Views.slider.types.BaseSlider;
import com.valtara.com.Views.slider.types.SliderView;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.adapter.SocialSecurityAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.PufaBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyGridLayoutManager;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialSecurityFragment extends BaseFragment {

    @BindView(R.id.vp_banner)
    SliderLayout mVpBanner;
    @BindView(R.id.custom_indicator)
    PagerIndicator mPagerIndicator;
    @BindView(R.id.vertical_text)
    VerticalTextview mVerticalTextview;
    /**
     * Built in the same order as mNotice, so a click position from the scroller indexes both
     * lists. onResume also uses its size to tell whether data has loaded.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    /**
     * Kept as a field so the notice click listener reads the latest list when the click happens,
     * not when the listener was created.
     */
    private List<PufaBean.BodyEntity.PufaInfoEntity.NoticeEntity> mNotice;

    private SocialSecurityAdapter mSocialSecurityAdapter;

    /**
     * The adapter receives this exact list instance once in init. Later data is written into it
     * with clear and addAll, never by reassigning the field, so the adapter keeps seeing the
     * current items.
     */
    private List<PufaBean.BodyEntity.PufaInfoEntity.TypeEntity> mTypeEntities = new ArrayList<>();
    @BindView(R.id.title_name)
    TextView mTiltleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mTitleBack;
    @BindView(R.id.rv_fragment_social_sty)
    RecyclerView mRVSocial;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;

    /**
     * Stores data in the arguments under AppConstants.dataKey; nothing in this class reads it
     * back.
     */
    public static SocialSecurityFragment newInstance(String data) {
        SocialSecurityFragment fragment = new SocialSecurityFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.dataKey, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_social_security, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first successful response titleList is empty, so scrolling is not started.
        // After that, each resume restarts it.
        if (titleList.size() > 0) {
            mVerticalTextview.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is null once the bindings have been cleared, and in that case the stop is
        // skipped.
        if (mVerticalTextview != null) {
            mVerticalTextview.stopAutoScroll();
        }
    }

    @Override
    protected void init() {
        mTiltleName.setText("法治社保");
        mTitleBack.setVisibility(View.GONE);
        // Nested scrolling is turned off, so the grid leaves scrolling to its parent. The custom
        // grid manager lays the items out in 4 columns.
        mRVSocial.setHasFixedSize(true);
        mRVSocial.setNestedScrollingEnabled(false);
        mRVSocial.setLayoutManager(new FullyGridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        mSocialSecurityAdapter = new SocialSecurityAdapter(mContext, mTypeEntities);
        mRVSocial.setAdapter(mSocialSecurityAdapter);

        // The loading view stays visible until one of the two request callbacks hides it.
        mPbLoading.setVisibility(View.VISIBLE);
        getHomeBannerTitle();
    }

    /**
     * Each call appends more banners to what is already there, so calling it twice shows every
     * banner twice; notice titles and categories are replaced.
     */
    public void getHomeBannerTitle() {
        HashMap<String, String> params = new HashMap<String, String>();
        HashMap<String, String> headers = new HashMap<String, String>();
        JsonRequest jr = new JsonRequest(mContext);
        jr.requestForResult(params, headers, ApiUrls.pufaInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object o) {
                // The response may arrive after the views were cleared, so the field is checked
                // before it is used.
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String s, Gson gson) {
                // If the views are gone, nothing is parsed or updated.
                if (mPbLoading == null) {
                    return;
                }
                mPbLoading.setVisibility(View.GONE);
                PufaBean goodsBean = null;
                // A malformed body throws JsonSyntaxException, which is caught here. goodsBean
                // stays null, so bad input and a null parse result both reach the same toast
                // below.
                try {
                    goodsBean = gson.fromJson(s, PufaBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (goodsBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                PufaBean.HeaderEntity header = goodsBean.getHeader();
                // Only code 0 fills the screen. Any other code shows the header message; "" +
                // turns a null message into text.
                if (header.getCode() == 0) {
                    List<PufaBean.BodyEntity.PufaInfoEntity.LunboEntity> lunbo = goodsBean.getBody().getPufa_info().getLunbo();
                    for (final PufaBean.BodyEntity.PufaInfoEntity.LunboEntity lunboEntity : lunbo) {
                        SliderView sliderView = new SliderView(mContext);
                        sliderView.setTitle(lunboEntity.getTitle())
                                .setImageUrl(lunboEntity.getImg()).setScaleType(BaseSlider.ScaleType.Fit)
                                .setOnSliderClickListener(new BaseSlider.OnSliderClickListener() {
                                    @Override
                                    public void onSliderClick(BaseSlider slider) {
                                        Intent intent = null;
                                        // top_id "1" opens ShopVideoPlayActivity with vid; "2"
                                        // opens UrlActivity with title and vid; "3" opens
                                        // PlayVideoActivity with vid. The constant is the receiver
                                        // of equals, so a null top_id matches nothing and falls to
                                        // the early return.
                                        if ("1".equals(lunboEntity.getTop_id())) {
                                            intent = new Intent(mContext, ShopVideoPlayActivity.class);
                                            intent.putExtra("vid", lunboEntity.getVid());
                                        } else if ("2".equals(lunboEntity.getTop_id())) {
                                            intent = new Intent(mContext, UrlActivity.class);
                                            intent.putExtra("title", lunboEntity.getTitle());
                                            intent.putExtra("vid", lunboEntity.getVid());
                                        } else if ("3".equals(lunboEntity.getTop_id())) {
                                            intent = new Intent(mContext, PlayVideoActivity.class);
                                            intent.putExtra("vid", lunboEntity.getVid());
                                        }
                                        // unknown link type: nothing to open
                                        if (intent == null) {
                                            return;
                                        }
                                        // setFlags replaces any existing flags with SINGLE_TOP, so
                                        // an instance of the target activity already on top of the
                                        // stack receives the intent instead of a new instance
                                        // being created.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        mContext.startActivity(intent);
                                    }
                                });
                        // Each slider carries its own bundle with the banner title under the key
                        // "extra".
                        sliderView.setBundle(new Bundle());
                        sliderView.getBundle().putString("extra", lunboEntity.getTitle());
                        mVpBanner.addSlider(sliderView);
                    }
                    // The transformer, indicator and page duration (4000 ms) are applied after the
                    // sliders are added, on every successful response.
                    mVpBanner.setPresetTransformer(SliderLayout.Transformer.ZoomOut);
                    mVpBanner.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
                    mVpBanner.setCustomIndicator(mPagerIndicator);
                    mVpBanner.setDuration(4000);
                    mNotice = goodsBean.getBody().getPufa_info().getNotice();
                    // Cleared before refilling so the titles are replaced rather than appended,
                    // keeping index i of titleList aligned with index i of mNotice.
                    titleList.clear();
                    for (int i = 0; i < mNotice.size(); i++) {
                        titleList.add(mNotice.get(i).getTitle());
                    }
                    mVerticalTextview.setTextList(titleList);
                    mVerticalTextview.setText(13, 5, Color.argb(255, 16, 29, 54));
                    mVerticalTextview.setTextStillTime(3000);//停留3秒
                    mVerticalTextview.setAnimTime(300);
                    mVerticalTextview.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // position comes from the scroller's list, titleList, and is used
                            // directly on mNotice. This relies on the two lists being filled
                            // together just above.
                            PufaBean.BodyEntity.PufaInfoEntity.NoticeEntity noticeEntity = mNotice.get(position);
                            Intent intent = null;
                            if ("1".equals(noticeEntity.getTop_id())) {
                                intent = new Intent(mContext, ShopVideoPlayActivity.class);
                                intent.putExtra("vid", noticeEntity.getVid());
                            } else if ("2".equals(noticeEntity.getTop_id())) {
                                intent = new Intent(mContext, UrlActivity.class);
                                intent.putExtra("title", noticeEntity.getTitle());
                                intent.putExtra("vid", noticeEntity.getVid());
                            } else if ("3".equals(noticeEntity.getTop_id())) {
                                intent = new Intent(mContext, PlayVideoActivity.class);
                                intent.putExtra("vid", noticeEntity.getVid());
                            }
                            // unknown link type: nothing to open
                            if (intent == null) {
                                return;
                            }
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(intent);
                        }
                    });

                    // Starts scrolling for this load. Later pauses and resumes are handled by
                    // onPause and onResume.
                    mVerticalTextview.startAutoScroll();
                    // Refilled in place and then announced with notifyDataSetChanged, because the
                    // adapter holds a reference to this same list.
                    mTypeEntities.clear();
                    mTypeEntities.addAll(goodsBean.getBody().getPufa_info().getType());
                    mSocialSecurityAdapter.notifyDataSetChanged();
                } else {
                    AppToast.show("" + header.getMsg());
                }
            }
        });

    }


}
