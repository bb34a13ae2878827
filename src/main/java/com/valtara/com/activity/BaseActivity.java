/*
 * Shared base for the app's activities. It sets up swipe-to-go-back, the layout, view binding, the
 * status bar and an image picker, then hands off to the subclass. Subclasses supply getLayoutId
 * and initData, and onCreate calls them in that order after the content view is set and
 * ButterKnife has bound it. Lifecycle callbacks start and stop the picker and report resume and
 * pause to the analytics agent. On destroy the base releases the bindings, the status bar helper
 * and pending HTTP requests.
 */
package com.valtara.com.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.Views.ImageDialog;
import com.valtara.com.utils.ActivityStack;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.ImagePicker;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {

    protected final int flags = 0;
    private int layoutId;
    private InputMethodManager inputMethodManager;
    private Unbinder unbinder;
    protected ImmersionBar immersionBar;

    private SwipeBackLayout swipeBackLayout;

    /**
     * Pins fontScale to 1.0 on every resource lookup, so the system font-size setting does not
     * resize text on these screens.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = null;
        if (res != null) {
            config = res.getConfiguration();
        }
        if (config != null && config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    protected Activity activity;
    private ImagePicker imagePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers the activity in ActivityStack first. activity is set here so that subclasses
        // and the picker listener can use it from initData onward.
        ActivityStack.push(this);
        activity = this;
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(true);
        swipeBackLayout = getSwipeBackLayout();
        // Swipe-back is tracked from the left edge only, with an edge zone of 800 pixels.
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        swipeBackLayout.setEdgeSize(800);

        layoutId = getLayoutId();
        setContentView(layoutId);
        initImagePicker();
        // Binding must follow setContentView so the views exist. initData runs last, so subclasses
        // see bound views and an initialised status bar.
        unbinder = ButterKnife.bind(this);
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        initData();
    }

    private void initImagePicker() {
        imagePicker = ImagePicker.newInstance(this);
        // Each picked image path replaces any open ImageDialog with a new one that shows that
        // image.
        imagePicker.setListener(new ImagePicker.ImageSelectListener() {
            @Override
            public void onImageSelected(String imagePath) {
                System.out.println("imagePath------------>" + imagePath);
                ImageDialog.dismiss();
                ImageDialog.show(activity, imagePath);
            }
        });
    }

    /**
     * Subclasses override this to skip initImmersionBar; setContentView still applies dark
     * status-bar text either way.
     */
    protected boolean isImmersionEnabled() {
        return true;
    }

    public abstract int getLayoutId();

    protected abstract void initData();

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        inputMethodManager = null;
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        // Glide requests are paused only on the main thread and only when the activity is neither
        // finishing nor destroyed.
        if (Util.isOnMainThread() && !isFinishing() && !isDestroyed()) {
            Glide.with(this).pauseRequests();
        }
        if (HttpManager.getInstance(this) != null) {
            HttpManager.getInstance(this).cancelAll();
        }
    }

    @Override
    public void finish() {
        super.finish();
        hideKeyboard();
    }

    public void hideKeyboard() {
        final View v = this.getCurrentFocus();
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (v != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.3F).init();
    }

    protected void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    /**
     * Starts cls from this activity and copies the bundle's extras only when a bundle is given.
     */
    protected void navigateTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The picker runs from onResume until onStop, which also closes any open ImageDialog.
        imagePicker.start();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ImageDialog.dismiss();
        imagePicker.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Forces the soft keyboard for the view and then immediately hides it through the view's
     * window token.
     */
    public void hideSoftKey(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
