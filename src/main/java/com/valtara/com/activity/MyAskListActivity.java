/*
 * Shows a two-tab message screen. Each tab is an AskListFragment created with the argument "1" or
 * "2" and paged by a ViewPager. AskPagerAdapter both supplies the fragments and listens for page
 * changes. On each change it slides the cursor image under the new tab and recolours the tab
 * labels. Tapping a tab only sets the pager's current item, and the listener does the rest. Both
 * back paths make sure the user ends up at MainActivity.
 */
package com.valtara.com.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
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
import com.valtara.com.fragment.AskListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyAskListActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;


    @BindView(R.id.vp)
    ViewPager mVp;

    @BindView(R.id.cursor)
    ImageView cursor;

    /**
     * Index of the page the cursor currently sits under. onPageSelected uses it as the start point
     * of the next slide, so it must be updated after every change.
     */
    private int currentIndex;
    private int cursorWidth;
    private int cursorOffset;
    private List<TextView> tabViews;
    private List<AskListFragment> fragments;
    private AskPagerAdapter pagerAdapter;


    @Override
    protected void initData() {
        // Binding must run before setupPager, which reads mTv1, mTv2, mVp and cursor.
        ButterKnife.bind(this);
        mTitleName.setText("我的消息");
        setupPager();
    }


    /**
     * 是否存在Activity栈中
     */
    public boolean isActivityInStack(Class<?> cls) {
        //用class 文件创建一个 Intent 对象
        Intent intent = new Intent(this, cls);
        //解析出能处理该意图的 Activity 组件，没有则为 null
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        // If no activity resolves for cls, the method returns false without asking the system for
        // tasks.
        if (null != componentName) {
            //用于和系统的活动管理器进行交互，通过 getSystemService获得
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            //返回一系列当前正在运行的任务，参数表示：返回的最大数量
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(10);
            //通过迭代器对队列进行遍历
            for (Iterator<ActivityManager.RunningTaskInfo> iterator = taskList.iterator(); iterator.hasNext(); ) {
                //baseActivity 是任务根 Activity 的 ComponentName（包名和 activity 名）
                ActivityManager.RunningTaskInfo next = iterator.next();
                // Only each task's root activity is compared, so MainActivity counts only when it
                // is the first activity of one of the first ten running tasks.
                if (next.baseActivity.equals(componentName)) {
                    return true;
                }
            }

        }
        return false;
    }


    @Override
    public void onBackPressed() {
        // The logged check calls isActivityInStack a second time, so the system is queried twice
        // per back press.
        System.out.println("isExsitMianActivity(MainActivity.class)-------->" + isActivityInStack(MainActivity.class));
        // When MainActivity is not a task root, it is started before this activity finishes, so
        // back always leads to the main screen.
        if (isActivityInStack(MainActivity.class)) {
            super.onBackPressed();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            finish();
        }
    }


    private void setupPager() {
        tabViews = new ArrayList<TextView>();
        tabViews.add(mTv1);
        tabViews.add(mTv2);


        fragments = new ArrayList<AskListFragment>();
        // Produces the arguments "1" and "2", one fragment per tab, in tab order.
        for (int i = 1; i < 3; i++) {
            fragments.add(AskListFragment.newInstance(i + ""));
        }

        pagerAdapter = new AskPagerAdapter(getSupportFragmentManager(), fragments);
        mVp.setAdapter(pagerAdapter);
        mVp.setOnPageChangeListener(pagerAdapter);
        // With only two pages, a limit of 4 keeps both fragments alive the whole time.
        mVp.setOffscreenPageLimit(4);


        // The cursor width is the decoded bitmap's pixel width, scaled for the screen density.
        cursorWidth = BitmapFactory.decodeResource(this.getResources(), R.drawable.line_msg_list).getWidth();
        Display currDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currDisplay.getMetrics(dm);
        int screeW = dm.widthPixels;
        // Centres the cursor within one half of the screen. For example, a 1080 px screen with a
        // 200 px cursor gives (540 - 200) / 2 = 170.
        cursorOffset = (screeW / 2 - cursorWidth) / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(cursorOffset, 0, 0, 0);
        cursor.setLayoutParams(params);

        // Tab 0 starts highlighted to match currentIndex, which starts at 0.
        tabViews.get(0).setTextColor(Color.argb(255, 236, 18, 16));


    }


    @OnClick({R.id.back_per_info, R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        int index = -1;
        switch (viewId) {
            case R.id.tv1:
                index = 0;
                break;
            case R.id.tv2:
                index = 1;
                break;
            case R.id.back_per_info: {
                // Unlike onBackPressed, this button always starts MainActivity before finishing.
                activity.startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
            break;
        }
        // Index stays -1 for the back button, so only the tab taps change the page. setCurrentItem
        // then triggers onPageSelected.
        if (index != -1) {
            // 在这里切换ViewPager当前的Fragment
            mVp.setCurrentItem(index);
        }
    }

    /**
     * Uses red for the selected tab and dark blue for every other tab. An index outside the list
     * leaves every tab dark blue.
     */
    public void highlightTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            // 在这里编写着色逻辑
            if (i == index) {
                tabViews.get(i).setTextColor(Color.argb(255, 236, 18, 16));
            } else {
                tabViews.get(i).setTextColor(Color.argb(255, 16, 29, 55));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myask_list;
    }


    /**
     * Serves as both the pager adapter and its page listener. onPageSelected receives the newly
     * selected page, and the other two callbacks are left empty.
     */
    class AskPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }
        private List<AskListFragment> fragmentList;

        public AskPagerAdapter(FragmentManager fm, List<AskListFragment> _fragmentList) {
            super(fm);
            fragmentList = _fragmentList;
        }

        @Override
        public int getCount() {
            // The count follows the list passed in, so it is 2 here.
            return fragmentList.size();
        }

        public AskListFragment getFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public void onPageSelected(int position) {

            // 计算cursor从当前页移动到目标页的偏移量
            Animation animation = new TranslateAnimation((cursorOffset * 2
                    + cursorWidth) * currentIndex, (cursorOffset * 2 + cursorWidth)
                    * position, 0, 0);// 平移动画
            // currentIndex is updated only after the animation has been built, because the start
            // offset must use the old page.
            currentIndex = position;
            // Each tab step equals twice the offset plus the cursor width, which is about half the
            // screen. In the 1080 px example, moving from page 0 to 1 slides from 0 to 540 px.
            animation.setDuration(301);
            // The translation does not move the view's layout position, so the next animation
            // restarts from the offset computed from currentIndex.
            animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
            cursor.startAnimation(animation);// 执行动画
            //这样就相当于滑到 哪个viewpager 哪个字体就high
            highlightTab(position);
        }

        /**
         * The cursor does not follow the finger during a drag. It moves only once a page is
         * selected.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }
}
