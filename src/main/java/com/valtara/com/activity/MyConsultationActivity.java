/*
 * Shows the user's consultations as three swipeable pages, each a ConsultationListFragment, under
 * a row of three tab labels with a cursor image beneath them. initData binds the views, sets the
 * title and calls setupPager. setupPager must run before any page change, because it fills
 * tabViews, cursorWidth and offset. Tapping a label moves the ViewPager, and the pager's adapter,
 * which also listens for page selection, slides the cursor one tab width per page and recolours
 * the labels. Back press finishes normally when MainActivity is found as a task root; otherwise it
 * starts MainActivity first.
 */
package com.valtara.com.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
import com.valtara.com.fragment.ConsultationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 我的咨询列表。
 */

public class MyConsultationActivity extends BaseActivity {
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
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.cursor)
    ImageView cursor;

    /**
     * onPageSelected animates the cursor from this page and then updates it, so the field must
     * always match the page the cursor is resting on.
     */
    private int currentIndex = 0;// 当前页卡编号
    private int cursorWidth;
    /**
     * Gap in pixels between a tab's left edge and the cursor, which centres the cursor under a tab
     * one third of the screen wide.
     */
    private int offset;
    private ConsultationPagerAdapter pagerAdapter;
    private List<ConsultationListFragment> fragments;
    private List<TextView> tabViews;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        mTitleName.setText("我的咨询");
        setupPager();
    }

    /**
     * Returns true only when clx resolves to an installed activity that is the root activity of
     * one of at most 10 running tasks; if the activity was opened higher up in a task's stack, it
     * is not found.
     */
    public boolean isActivityInStack(Class<?> clx) {
        Intent intent = new Intent(this, clx);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);//获取运行的栈
            for (ActivityManager.RunningTaskInfo info : taskInfoList) {
                if (info.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // isActivityInStack runs twice here, once for this log line and once for the decision
        // below.
        System.out.println("isExsitMianActivity(MainActivity.class)-------->" + isActivityInStack(MainActivity.class));
        if (isActivityInStack(MainActivity.class)) {
            // 如果存在 就直接finish
            super.onBackPressed();
        } else {
            // 如果没存在 执行启动操作
            Intent intent = new Intent(activity, MainActivity.class);
            // MainActivity is started before this screen finishes, so back leads to it even when
            // it was not found running.
            activity.startActivity(intent);
            finish();
        }
    }

    private void setupPager() {
        tabViews = new ArrayList<>();
        tabViews.add(mTv1);
        tabViews.add(mTv2);
        tabViews.add(mTv3);
        fragments = new ArrayList<>();
        // The arguments are "1", "2" and "3", so the fragment on page i receives i + 1.
        for (int i = 1; i < 4; i++) {
            fragments.add(ConsultationListFragment.newInstance(i+""));
        }
        pagerAdapter = new ConsultationPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(pagerAdapter);
        mVp.setOnPageChangeListener(pagerAdapter);
        // A limit of 4 is larger than the three pages, so every fragment stays loaded once it has
        // been created.
        mVp.setOffscreenPageLimit(4);
        // The cursor's width in pixels, read by decoding its drawable.
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.line_msg_list).getWidth();
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);
        int screenW = dm.widthPixels;
        // Example: a 1080 px screen and a 60 px cursor give 1080 / 3 = 360 px per tab, and offset
        // = (360 - 60) / 2 = 150.
        offset = (screenW / 3 - cursorWidth) / 2;   //算出间隔
        LinearLayout.LayoutParams LayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin centres the cursor under the first tab; after this, only the animation
        // in onPageSelected moves it.
        LayoutParams.setMargins(offset, 0, 0, 0);
        cursor.setLayoutParams(LayoutParams);
        // The first label starts highlighted to match the pager's initial page 0.
        tabViews.get(0).setTextColor(Color.argb(255, 236, 18, 16));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_consultaion_list;
    }

    @OnClick({ R.id.back_per_info, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        // tab stays -1 for the back area, so finish runs without a page change. A label tap sets
        // the page, and the page-selected callback then does the highlighting, but only when the
        // page actually changes.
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
        }
        if (tab != -1)
            mVp.setCurrentItem(tab);
    }

    /**
     * Colours the label at position red and every other label dark blue; a position outside 0 to 2
     * leaves all labels dark.
     */
    public void highlightTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == position) {
                tabViews.get(i).setTextColor(Color.argb(255, 236, 18, 16));
            } else {
                tabViews.get(i).setTextColor(Color.argb(255,16, 29, 55));
            }
        }
    }

    /**
     * One object acts as both the fragment source and the page listener, so it reads and writes
     * the activity's offset, cursorWidth and currentIndex directly.
     */
    class ConsultationPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private List<ConsultationListFragment> fragments;

        public ConsultationPagerAdapter(FragmentManager fm, List<ConsultationListFragment> myOderFragment) {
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

        public ConsultationListFragment getFragment(int position) {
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
            // one is a full tab width: with offset 150 and a cursor of 60 it is 360, so going from
            // page 0 to page 2 slides the cursor from x 0 to x 720, measured from its margin
            // position.
            int one = offset * 2 + cursorWidth;
            animation = new TranslateAnimation(one * currentIndex, one * arg0, 0, 0);
            // currentIndex changes only after the animation is built, because the start point
            // needs the old page.
            currentIndex = arg0;
            // The animation lasts 301 ms. fillAfter only keeps the cursor drawn at its end point
            // while its layout never moves, which is why each animation starts from one *
            // currentIndex rather than from zero.
            animation.setDuration(301);
            animation.setFillAfter(true);// 设置一个动画效果执行完后的状态
            cursor.startAnimation(animation);
            highlightTab(arg0);
        }
    }
}
