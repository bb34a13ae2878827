/*
 * Sets up the application process: it installs multidex, pins the font scale, initializes
 * libraries in onCreate, and keeps the signed-in user's details in public static fields.
 * loadUserPrefs fills those fields from the preference store and needs appContext to be set first.
 * checkLogin reloads the fields on every call before deciding whether a user is signed in.
 */
package com.valtara.com.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.request.target.ViewTarget;
import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.R;
import com.valtara.com.activity.LoginActivity;
import com.valtara.com.activity.live.stream.ImSdkInitializer;
import com.valtara.com.broad.NetStatusReceiver;
import com.valtara.com.utils.ForegroundTracker;
import com.valtara.com.utils.SharedPrefs;
import com.valtara.com.utils.StringUtils;
import com.mob.MobApplication;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class PhoneLiveApplication extends MobApplication {

    /**
     * Null until onCreate runs. getAppContext and loadUserPrefs both depend on it.
     */
    public static Context appContext;
    public static String userId;
    public static String token;
    public static String userSig;
    public static String identifier;
    public static String userName;
    public static String nickName;
    public static String userHead;
    public static int role;
    public static String userIsReal;

    public static String imAppId;
    public static String versionName;

    public static String userAvatarCache;

    public static boolean isDarkFont = false;
    public static boolean isLoginCheckEnabled = true;

    public static long startTimestamp = 0L;

    public static Context getAppContext() {
        return appContext;
    }

    // 固定字体缩放为1.0，不跟随系统字体大小
    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 by editing the configuration in place. For example, a
        // system scale of 1.3 is replaced so text renders at default size. The check skips the
        // update when the scale is already 1.0.
        Resources res = super.getResources();
        if(res != null) {
            float fontScale = res.getConfiguration().fontScale;
            if(fontScale != 1.0F) {
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0F;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load before anything else in
        // the app starts.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ZXingLibrary.initDisplayOpinion(this);
        // Makes Glide keep its request under this id instead of the view's default tag, which
        // leaves setTag free for app code.
        ViewTarget.setTagId(R.id.iv_present);
        appContext = this;
        registerActivityLifecycleCallbacks(ForegroundTracker.getInstance());
        // Connectivity changes reach only receivers registered at run time on Android 7 and later.
        registerReceiver(new NetStatusReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isDarkFont = ImmersionBar.isSupportStatusBarDarkFont();
        ImSdkInitializer.init(getApplicationContext());
        //配置极光推送
        JPushInterface.init(this);
        // Must follow the appContext assignment above, because loadUserPrefs reads the preferences
        // through it.
        loadUserPrefs();
    }



    //检查用户
    public static boolean checkLogin(Context context, boolean openLoginPage) {
        // Reads the stored values again first, so a login or logout saved elsewhere is seen
        // without restarting the app.
        loadUserPrefs();
        if(StringUtils.isEmpty(userId, token)) {
            if (openLoginPage) {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
            return false;
        } else {
            return true;
        }
    }

    public static void loadUserPrefs() {
        // Each field opens the preference file named preference afresh. role is read with getInt,
        // while every other field is read as a string.
        userId = new SharedPrefs(appContext, "preference").getString("userid");
        token = new SharedPrefs(appContext, "preference").getString("token");
        userName = new SharedPrefs(appContext, "preference").getString("user_name");
        userHead = new SharedPrefs(appContext, "preference").getString("user_head");
        identifier = new SharedPrefs(appContext, "preference").getString("identifier");
        userSig = new SharedPrefs(appContext, "preference").getString("userSig");
        userIsReal = new SharedPrefs(appContext, "preference").getString("userIsReal");
        role = new SharedPrefs(appContext, "preference").getInt("role");
        nickName = new SharedPrefs(appContext, "preference").getString("uname");
    }
}
