/*
 * Sets up a WebView to load one URL and lets web video go fullscreen. setupWebView configures the
 * settings, routes every link load back into the same WebView, reports each finished page to the
 * listener, and installs a chrome client whose show and hide callbacks call showCustomView and
 * hideCustomView. Those two share customView, customViewContainer and customViewCallback. Show
 * lays the video in a black, touch-absorbing container over the window's decor view and sets the
 * fullscreen flag. Hide removes the container, clears the flag and tells the callback the view is
 * gone. At most one custom view is held at a time.
 */
package com.valtara.com.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.valtara.com.adapter.UrlActivityAdapter;

public class FullscreenVideoHelper {

    /**
     * Returning true from onTouchEvent consumes touches that reach the container so they do not
     * pass to the views beneath it.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }

    }

    /**
     * MATCH_PARENT params shared by the video view and its container.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
    );

    private Activity activity;

    private WebView webView;

    private View customView;

    private FrameLayout customViewContainer;

    private WebChromeClient.CustomViewCallback customViewCallback;
    private String url;

    public FullscreenVideoHelper(Activity activity, WebView webView, final String url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    public void setupWebView(final UrlActivityAdapter.PageLoadedListener listener) {
        // This client is replaced by the one set further down, which is the client the WebView
        // keeps.
        WebChromeClient mWebChromeClient = new WebChromeClient();

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(mWebChromeClient);


        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                FullscreenVideoHelper.this.webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every page finish, including pages reached through links, so the
                // listener can fire more than once.
                listener.onPageLoaded();
            }
        };
        webView.setWebViewClient(client);
        webView.addJavascriptInterface(this, "");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size FrameLayout is what shows while the video loads.
                FrameLayout layout = new FrameLayout(activity);
                layout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));
                return layout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);

            }

            @Override
            public void onHideCustomView() {
                hideCustomView();

            }
        });

        webView.loadUrl(url);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        activity.getWindow().getDecorView();
        // The cast to FrameLayout lets the container be layered over the whole window.
        final FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();

        customViewContainer = new FullscreenContainer(activity);
        customViewContainer.addView(view, fullScreenParams);
        decor.addView(customViewContainer, fullScreenParams);
        customView = view;
        // The argument means "clear", so false here sets FLAG_FULLSCREEN.
        setFullscreen(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Returns unless showCustomView added a view, which also guards the callback call below.
        if (customView == null) {
            return;
        }

        setFullscreen(true);
        final FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // The callback is told the view is hidden only after the fields are cleared, so a new show
        // request can proceed.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the window's fullscreen flag, or clears it when clearFlag is true.
     */
    private void setFullscreen(boolean clearFlag) {
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // setFlags changes only the bits in the mask: with clearFlag true the fullscreen bit
        // becomes 0, otherwise it is set.
        int flags = clearFlag ? 0 : bits;
        activity.getWindow().setFlags(flags, bits);
    }


    @JavascriptInterface
    public void go() {
    }
}
