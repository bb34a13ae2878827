/*
 * Runs the app's launch screen: a short skip countdown over an ad image, then either the main
 * screen or, on first launch only, a swipeable guide. onCreate binds the views and calls initData.
 * initData requests permissions, stores a device identifier and the version name in application
 * statics, starts an update/ad check and posts the first countdown message. The handler lowers the
 * countdown once per second. When the count reaches zero, or when the skip region is tapped,
 * showGuidePages picks the main screen or the guide from a stored first-install flag. In the
 * guide, the page callbacks slide a red indicator dot and show the start button on the last page.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.R;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.utils.SharedPrefs;
import com.valtara.com.utils.AppUpdateChecker;
import com.valtara.com.utils.ActivityStack;
import com.valtara.com.utils.AppInfoUtils;
import com.valtara.com.utils.DensityUtils;
import com.valtara.com.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.UUID;

public class SplashActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Each time resources are requested, any non-default system font scale is reset to 1 on the
     * live configuration, so this screen's text keeps its designed size; when the scale is already
     * 1 nothing is updated.
     */
    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1) {
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    private AppUpdateChecker adLoader;
    private SplashActivity activity;
    /**
     * Seconds left before the skip countdown ends; tickCountdown lowers it before each display, so
     * starting at 3 the label shows 2, 1, then 0.
     */
    private int countdown = 3;

    /**
     * Only messages with what 0 are handled. Each one refreshes the label and reposts itself after
     * one second while time remains. Traced from 3: first tick gives 2 and reposts, second gives 1
     * and reposts, third gives 0, which triggers showGuidePages and stops the chain.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                tvTimes.setText("跳过 " + tickCountdown() + "s");
                if (countdown > 0) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag and the no-title request come before setContentView, because window
        // features must be requested before content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityStack.push(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        // The bound fields (the ad container, guide views, label) must be filled before initData,
        // which uses them at once.
        unbinder = ButterKnife.bind(this);
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        initData();
    }

    protected void initData() {
        ImmersionBar.hideStatusBar(getWindow());
        PermissionUtils.requestPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // The identifier comes from getImei's fallback chain, so it is a device ID, a SIM serial
        // or a stored random UUID.
        PhoneLiveApplication.imAppId = getImei();
        Log.e("imei", "init: " + getImei());
        // The ad area stays visible and the guide stays hidden until the countdown ends or the
        // user skips.
        mParentViewAdd.setVisibility(View.VISIBLE);
        mParentGuide.setVisibility(View.GONE);
        adLoader = new AppUpdateChecker(this);
        // The installed version code is sent as a string to the update check, together with the
        // handler.
        int c = AppInfoUtils.getVersionCode(this, "com.valtara.com");
        PhoneLiveApplication.versionName = AppInfoUtils.getVersionName(this, "com.valtara.com");
        adLoader.checkUpdate(String.valueOf(c), handler);
        // Starts the countdown; the first tick arrives one second after startup.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private ArrayList<View> pageViews; // 滑动的图片集合
    /**
     * Four guide pages; this length sets the page count and the dot count, and its last index is
     * what onPageSelected treats as the final page.
     */
    private int[] guideImages = new int[]{R.mipmap.qidongye1, R.mipmap.qidongye2, R.mipmap.didongye3, R.mipmap.qidongye4};
    @BindView(R.id.ll_point_group)
    LinearLayout llPointGroup;
    @BindView(R.id.view_red_point)
    View mRedPoint; // 小红点
    @BindView(R.id.btn_start)
    TextView btnStart; // 开始体验
    protected ImmersionBar immersionBar;
    /**
     * Pixel gap between the left edges of two neighbouring dots, measured after layout; until then
     * it is 0, and scrolling leaves the red dot at margin 0.
     */
    private int pointDistance;
    @BindView(R.id.parent_guide)
    RelativeLayout mParentGuide;
    @BindView(R.id.vp_guide)
    ViewPager mViewPager;
    @BindView(R.id.rl_tv_tiem)
    RelativeLayout mRlRVTime;
    @BindView(R.id.parentview_add)
    LinearLayout mParentViewAdd;

    /**
     * Any non-empty stored "first_install" value means the guide was shown before, so the app goes
     * to MainActivity. Otherwise the flag is written at once, before the guide is built, so the
     * guide appears only once even if the user leaves partway through.
     */
    public void showGuidePages() {
        String isF = new SharedPrefs(activity, "preference").getString("first_install");
        if (isF != null && !"".equals(isF)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            new SharedPrefs(PhoneLiveApplication.getAppContext(), "preference").putString("first_install", "nofirst");
            mParentViewAdd.setVisibility(View.GONE);
            mParentGuide.setVisibility(View.VISIBLE);
            pageViews = new ArrayList<>();
            // One full-bleed ImageView is built per guide image, and Glide loads the drawable
            // resource into it.
            for (int i = 0; i < guideImages.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(this).load(Integer.valueOf(guideImages[i])).into(imageView);
                pageViews.add(imageView);
            }
            GuidePagerAdapter adapter = new GuidePagerAdapter();
            mViewPager.setAdapter(adapter);
            // Each dot is 10dp square, and every dot except the first has a 10dp left margin, so
            // left edges sit 20dp apart (40px at density 2).
            for (int i = 0; i < guideImages.length; i++) {
                View point = new View(this);
                point.setBackgroundResource(R.drawable.shape_point_normal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(SplashActivity.this, 10), DensityUtils.dp2px(this, 10));
                if (i != 0) {
                    params.leftMargin = DensityUtils.dp2px(this, 10);
                }
                point.setLayoutParams(params);
                llPointGroup.addView(point);
            }
            mViewPager.setOnPageChangeListener(this);
            // The listener removes itself on the first layout pass and then measures the dot
            // spacing. This needs at least two dots, which the four guide images provide.
            llPointGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    llPointGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // 距离 = 第一个小圆点距离 - 第0个小圆点距离
                    pointDistance = llPointGroup.getChildAt(1).getLeft() - llPointGroup.getChildAt(0).getLeft();
                }
            });
        }
    }

    private Unbinder unbinder;

    /**
     * Serves the prebuilt page views. instantiateItem returns the view itself as the page key, so
     * isViewFromObject is a plain reference check and destroyItem removes that same view.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Decrements first and then tests for zero. At zero it opens the guide/main path and drops any
     * queued tick; it returns the new value for the label.
     */
    private int tickCountdown() {
        countdown--;
        if (countdown == 0) {
            showGuidePages();
            handler.removeMessages(0);
        }
        return countdown;
    }

    /**
     * The Glide listener returns false from both callbacks, leaving normal display and error
     * handling to Glide. Any exception while starting the load is caught, so the click listener is
     * still attached.
     */
    private void showAd(int showTime, String imgUrl, int type, final String url, String title) {
        try {
            Glide.with(this).load(imgUrl).listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String s, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                     boolean b, boolean b1) {
                    return false;
                }

                @Override
                public boolean onException(Exception e, String s, Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
                                     boolean b) {
                    return false;
                }

            }).into(ivAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty link opens UrlActivity, tagged as coming from the splash
                // screen, and the splash is then finished; with an empty or null link a tap does
                // nothing.
                if (!"".equals(url) && url != null) {
                    Intent intent = new Intent(activity, UrlActivity.class);
                    intent.putExtra("from", "splash");
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.btn_start, R.id.rl_tv_tiem})
    public void onViewClicked(View v) {
        // The start button leaves for the main screen. The skip region takes the same path as the
        // countdown's end and clears queued ticks, so the countdown cannot trigger showGuidePages
        // a second time.
        switch (v.getId()) {
            case R.id.btn_start:
                // 跳转到首页
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.rl_tv_tiem:
                showGuidePages();
                handler.removeMessages(0);
                break;
        }
    }

    /**
     * Public entry that passes ad details straight to showAd.
     */
    public void onAdLoaded(int showTime, String imgUrl, int type, String url, String title) {
        showAd(showTime, imgUrl, type, url, title);
    }

    /**
     * Margin = position × pointDistance + offset × pointDistance. For example, with pointDistance
     * 40, position 1 and offset 0.5, the margin is 40 + 20 = 60px. The new params copy the dot's
     * current size, so only the left margin changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 两点间移动的距离 = 移动百分比 * 屏幕滑动百分比
        int letfMargin = (int) (pointDistance * positionOffset) + position * pointDistance;
        // 获取当前红点的布局参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                mRedPoint.getLayoutParams());
        params.leftMargin = letfMargin;
        mRedPoint.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * With four images the last index is 3. That page shows the start button and hides the dot row
     * and the red dot; every other page does the reverse.
     */
    @Override
    public void onPageSelected(int position) {
        System.out.println("选中:" + position);
        if (position == guideImages.length - 1) {
            btnStart.setVisibility(View.VISIBLE);
            llPointGroup.setVisibility(View.GONE);
            mRedPoint.setVisibility(View.GONE);
        } else {
            btnStart.setVisibility(View.GONE);
            llPointGroup.setVisibility(View.VISIBLE);
            mRedPoint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Removing queued ticks stops the handler from updating views or opening screens after
     * destroy. adLoader is always set, because onCreate always calls initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
        adLoader.cancelUpdate();
    }
    /**
     * 是否启用沉浸式状态栏，默认关闭
     */
    protected boolean isImmersionEnabled() {
        // Subclasses can return true to make onCreate call initImmersionBar.
        return false;
    }
    /**
     * 获取沉浸式初始化
     */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }
    private String uuid;
    //获取设备的ID
    public String getImei(){
        // Returns the first non-empty value among the telephony device ID, the SIM serial number
        // and a stored random UUID. Any exception, such as a SecurityException when phone-state
        // permission is missing, falls back to the UUID. If all three are empty, the result is an
        // empty string.
        StringBuilder builder = new StringBuilder();
        TelephonyManager telephonyManager;
        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId= telephonyManager.getDeviceId();

            if (!TextUtils.isEmpty(deviceId)){
                builder.append(deviceId);
                return  builder.toString();
            }
            String sin= telephonyManager.getSimSerialNumber();

            if (!TextUtils.isEmpty(sin)){
                builder.append(sin);
                return  builder.toString();
            }
             String uuid = getUuid();
            if (!TextUtils.isEmpty(uuid)){
                builder.append(uuid);
                return  builder.toString();
            }

        }catch (Exception e){
            e.printStackTrace();
            builder.append(getUuid());
        }
        return builder.toString();

    }
    public String getUuid(){

        // Reads "uuid" from a private preferences file. When the value is missing it creates a
        // random UUID and commits it synchronously, so later launches return the same value until
        // app data is cleared.
        SharedPreferences prefs = getSharedPreferences("uuid",
                MODE_PRIVATE);
        if(prefs!=null){
            uuid = prefs.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) { // 若首选项中没有序列号，则随机生成一个

            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).commit();

        }
        return uuid;

    }
}
