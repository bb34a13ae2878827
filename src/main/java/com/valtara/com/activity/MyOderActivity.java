/*
 * Shows the user's orders as four swipeable pages of MyOderFragment under four tab labels, with a
 * cursor image beneath them. initData binds the views, sets the title and calls setupPager, which
 * fills tabViews and the cursor measurements that later page changes rely on. Label taps change
 * the ViewPager page. The adapter, registered as the page listener too, animates the cursor across
 * by whole tab widths and recolours the labels.
 */
package com.valtara.com.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.fragment.MyOderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 我的订单
 */

public class MyOderActivity extends BaseActivity {
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.cursor)
    ImageView cursor;

    /**
     * Page the cursor is resting on; it is read as the animation's start point and then replaced
     * by the new page.
     */
    private int currentIndex = 0;// 当前页卡编号
    private int cursorWidth;
    private int offset;
    private OrderPagerAdapter pagerAdapter;
    private List<MyOderFragment> fragments;
    private List<TextView> tabViews;

    @Override
    protected void initData() {

        ButterKnife.bind(this);
        mTitleName.setText("全部订单");
        setupPager();
    }

    private void setupPager() {
        tabViews = new ArrayList<>();
        tabViews.add(mTv1);
        tabViews.add(mTv2);
        tabViews.add(mTv3);
        tabViews.add(mTv4);
        fragments = new ArrayList<>();
        // The arguments run from "0" to "3", so each fragment receives its own page index.
        for (int i = 0; i < 4; i++) {
            fragments.add(MyOderFragment.newInstance(i+""));
        }
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(pagerAdapter);
        mVp.setOnPageChangeListener(pagerAdapter);
        // A limit of 4 covers all four pages, so none of the fragments is destroyed while swiping.
        mVp.setOffscreenPageLimit(4);
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.mipmap.ico_rectangula).getWidth();
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);
        int screenW = dm.widthPixels;
        // Example: a 1080 px screen and a 60 px cursor give 1080 / 4 = 270 px per tab, and offset
        // = (270 - 60) / 2 = 105.
        offset = (screenW / 4 - cursorWidth) / 2;   //算出间隔
        LinearLayout.LayoutParams LayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams.setMargins(offset, 0, 0, 0);
        // This margin is the cursor's only layout position; every later move is drawn by the
        // animation in onPageSelected.
        cursor.setLayoutParams(LayoutParams);
        // The first label starts highlighted because the pager opens on page 0.
        tabViews.get(0).setTextColor(Color.rgb(77, 175, 234));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_oder;
    }

    @OnClick({ R.id.back_per_info, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onViewClicked(View view) {
        // The back area leaves tab at -1 and only finishes the screen. A label sets tab to its
        // page from 0 to 3, and the page-selected callback recolours the labels once the page
        // changes.
        int tab = -1;
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.tv1:
                tab = 0;
                break;
            case R.id.tv2:
                tab = 1;
                break;
            case R.id.tv3:
                tab = 2;
                break;
            case R.id.tv4:
                tab = 3;
                break;
        }
        if (tab != -1)
            mVp.setCurrentItem(tab);
    }

    /**
     * Colours the selected label blue and every other label grey; a position outside 0 to 3 greys
     * all of them.
     */
    public void highlightTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == position) {
                tabViews.get(i).setTextColor(Color.rgb(77, 175, 234));
            } else {
                tabViews.get(i).setTextColor(Color.rgb(100, 100, 100));
            }
        }
    }

    /**
     * Both the fragment source and the page listener, so it shares offset, cursorWidth and
     * currentIndex with the activity.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private List<MyOderFragment> fragments;

        public OrderPagerAdapter(FragmentManager fm, List<MyOderFragment> myOderFragment) {
            super(fm);
            this.fragments = myOderFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public MyOderFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            Animation animation = null;
            // With offset 105 and a cursor of 60, one is 270, so going from page 1 to page 3
            // slides the cursor from x 270 to x 810.
            int one = offset * 2 + cursorWidth;
            animation = new TranslateAnimation(one * currentIndex, one * arg0, 0, 0);
            // currentIndex is updated only after the animation has taken the old value as its
            // start.
            currentIndex = arg0;
            // The animation lasts 301 ms. Because fillAfter only keeps the drawn end state, the
            // next animation must start from one * currentIndex.
            animation.setDuration(301);
            animation.setFillAfter(true);// 设置一个动画效果执行完后的状态
            cursor.startAnimation(animation);
            highlightTab(arg0);
        }
    }
}
