/*
 * Shows a pager of live stream lists whose shape depends on the "from" extra. For "2" it shows
 * tabs and requests categories from navUrl, then builds one LiveChildListFragment per category and
 * attaches an adapter and tabs when the response arrives. For "3" it hides the tabs and shows a
 * single page for the cate_id extra. fragments and pageTitles are shared by both paths and read
 * directly by the adapter, which takes its page count from the titles. onDestroy calls cancelAll
 * on the shared HttpManager.
 */
package com.valtara.com.activity.live;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.fragment.IFragment;
import com.valtara.com.fragment.liveFragment.LiveChildListFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreLiveActivity extends BaseActivity {

    @BindView(R.id.back_live)
    RelativeLayout backLive;
    private LiveFragmentAdapter pagerAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_live_title)
    RelativeLayout rlLiveTitle;
    @BindView(R.id.tb_more_live)
    TabLayout tbMoreLive;
    @BindView(R.id.title_pic)
    TextView titlePic;
    @BindView(R.id.tv_live_title_name)
    TextView tvLiveTitleName;
    @BindView(R.id.tv_red_left)
    TextView tvRedLeft;
    @BindView(R.id.vp_more_live)
    ViewPager vpMoreLive;
    //    定义Fragment集合
    List<IFragment> fragments = new ArrayList<>();
    /**
     * Read only on the "3" path, after being set from the cate_id extra.
     */
    private int cateId = 999;
    private String liveTitle = "";
    private int pageIndex = 0;
    String fromType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_live;
    }

    /**
     * Also the adapter's page count, so every title needs a fragment at the same index.
     */
    private List<String> pageTitles = new ArrayList<String>() {};
    /**
     * Category ids from the nav response, in order; the id at index i feeds the fragment at
     * position i.
     */
    private List<String> cateIds = new ArrayList<>();

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Written as "2".equals(fromType), so a missing extra just matches neither branch and the
        // pager gets no adapter here.
        fromType = intent.getStringExtra("from");
        String titleName = intent.getStringExtra("title");
        tvLiveTitleName.setText(titleName);
//        装载Fragment
        if ("2".equals(fromType)) {
            tbMoreLive.setVisibility(View.VISIBLE);
            loadNavs();
            // For one specific title the header row height is set from a dimension resource.
            if (titleName.equals("牛人直播")) {
                ViewGroup.LayoutParams layoutParams = rlLiveTitle.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.common_four_four);
                rlLiveTitle.setLayoutParams(layoutParams);
            }
        } else if ("3".equals(fromType)) {
            tbMoreLive.setVisibility(View.GONE);
            cateId = intent.getIntExtra("cate_id", 0);
            LogUtils.log("aa", "cate_id=====" + cateId);
            // Single page for the given category; this path also passes fromType to the fragment.
            LiveChildListFragment child = LiveChildListFragment.newInstance("" + cateId, fromType);
            fragments.add(child);
            pageTitles.add("推荐");
            pagerAdapter = new LiveFragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);
            vpMoreLive.setAdapter(pagerAdapter);
        }

        // Runs on both paths; on the "2" path the adapter arrives later, asynchronously. Up to
        // three pages on each side of the current one stay alive.
        vpMoreLive.setOffscreenPageLimit(3);
        vpMoreLive.setCurrentItem(0);
    }

    /**
     * Sends userid and token from the application to navUrl; the success callback fills the shared
     * lists and then attaches the adapter.
     */
    private void loadNavs() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> m = new HashMap<>();
        m.put("userid", PhoneLiveApplication.userId);
        m.put("token", PhoneLiveApplication.token);
        jsonRequest.requestJson(m, new HashMap<>(), ApiUrls.navUrl, new JsonRequest.JsonCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONArray nav = response.getJSONArray("nav");
                    if (nav != null) {
                        // Each entry appends its id and its name, keeping the two lists
                        // index-aligned.
                        for (int i = 0; i < nav.length(); i++) {
                            JSONObject jsonObject = nav.getJSONObject(i);
                            cateIds.add(jsonObject.getString("vnowCateID"));
                            pageTitles.add(jsonObject.getString("vnowCatename"));
                        }
                        for (int i = 0; i < cateIds.size(); i++) {
                            LiveChildListFragment child = LiveChildListFragment.newInstance(cateIds.get(i) + "");
                            // Inserting at i into an empty list places the fragments in order;
                            // with 3 categories, fragments 0, 1 and 2 line up with titles 0, 1 and
                            // 2.
                            fragments.add(i, child);
                        }
                        pagerAdapter = new LiveFragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);
                        // The response may arrive after unbind cleared the views; then no adapter
                        // is set. setupWithViewPager builds tabs from getPageTitle.
                        if (vpMoreLive != null) {
                            vpMoreLive.setAdapter(pagerAdapter);
                            tbMoreLive.setupWithViewPager(vpMoreLive);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, and the pager may stay without an adapter.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Pages are backed by the lists passed in, held by reference, so later changes to them show up
     * here.
     */
    public static class LiveFragmentAdapter extends FragmentStatePagerAdapter {
        private final FragmentManager fragmentManager;
        private List<IFragment> fragments;
        private List<String> titles;

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        public LiveFragmentAdapter(FragmentManager fm, List<IFragment> fragments, List<String> titles) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
            this.titles = titles;
        }

        public BaseFragmentHome getFragment(int position) {
            // Every element must be a BaseFragmentHome or this cast throws; getItem calls it when
            // the pager needs a page.
            return (BaseFragmentHome) fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, not fragments, so a title without a fragment at its
            // index makes getItem fail.
            return titles.size();
        }

        //直接把tab名称显示出来
        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? "" : titles.get(position);
        }

        //        当Fragment发生变化的时候需要执行此方法，刷新缓存
        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes each notifyDataSetChanged rebuild all pages
            // instead of reusing them.
            return POSITION_NONE;
        }


    }

    @OnClick(R.id.back_live)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps cancelAll from running when getInstance returns null.
        if (HttpManager.getInstance(this) != null) {
            HttpManager.getInstance(this).cancelAll();
        }
    }
}
