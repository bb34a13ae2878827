/*
 * Shows a web page passed in by intent. initData reads the url and optional title, sets up the
 * WebView, and POSTs a JSON body with the user id and token to that url. Link taps inside the page
 * never navigate; they go to handleWebUrl, which copies an invitation code or opens
 * GetWaterActivity. A loading panel stays visible until progress reaches 100. The title back
 * button and the back key step through web history before closing. The share button captures the
 * WebView as an image.
 */
package com.valtara.com.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.valtara.com.R;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.utils.ShareImageHelper;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web_block)
    WebView webView;
    @BindView(R.id.pb_loading)
    LinearLayout mDialog;
    private String url;
    private String pageTitle;
    private boolean pageLoaded;

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
            // For example, a url containing the substring visite shows the top-right button
            // labelled as share; any other url leaves the button as the layout sets it.
            if (url.contains("visite")){
                mTitleRightBtn.setVisibility(View.VISIBLE);
                mTitleRightBtn.setText("分享");
            }
        }
        if (getIntent().getStringExtra("title") != null) {
            pageTitle = getIntent().getStringExtra("title");
            titleName.setText(pageTitle);
        }
        showLoading();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // 任意比例缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int progress) {
                // Only the report of 100 hides the loading panel; lower progress values leave it
                // showing.
                if (progress == 100){
                    pageLoaded = true;
                    hideLoading();
                }
                super.onProgressChanged(v, progress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);

            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // 证书无效时不加载
                handler.cancel();
            }

            // 链接跳转都会走这个方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                handleWebUrl(url);
                // Returning true stops the WebView from loading the link itself, so an in-page
                // link only does what handleWebUrl does with it.
                return true;
            }
        });
        showLoading();
        loadPostUrl();
    }

    private void loadPostUrl() {
        // The page is requested with POST, not GET, and the JSON from buildRequestBody is sent as
        // the raw body bytes.
        webView.postUrl(url, toBytes(buildRequestBody()));
        LogUtils.log("请求的链接", url);
    }

    /**
     * Builds an envelope such as {"header":{"userid":"…","token":"…"},"body":{}}. Because bodyMap
     * is empty, the body object is always empty, and the key order inside header follows the
     * HashMap.
     */
    public String buildRequestBody() {
        Map<String, String> headMap = new HashMap<>();
        // Prefixing an empty string turns each value into text, so an unset object value is sent
        // as the text null.
        headMap.put("userid", "" + PhoneLiveApplication.userId);
        headMap.put("token", "" + PhoneLiveApplication.token);

        Map<String, String> bodyMap = new HashMap<>();

        JSONObject header = new JSONObject();
        JSONObject body = new JSONObject();
        JSONObject envelope = new JSONObject();
        Iterator headIterator = headMap.keySet().iterator();
        while (headIterator.hasNext()) {
            Object key = headIterator.next();
            Object v = headMap.get(key);
            try {
                header.put("" + key, "" + v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Iterator bodyIterator = bodyMap.keySet().iterator();
        while (bodyIterator.hasNext()) {
            Object key = bodyIterator.next();
            Object v = bodyMap.get(key);
            try {
                body.put("" + key, "" + v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            envelope.put("header", header);
            envelope.put("body", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return envelope.toString();
    }

    public static byte[] toBytes(String str) {
        if (str == null) {
            return null;
        }
        // getBytes with no argument encodes with the platform default charset.
        return (str.getBytes());
    }

    private void handleWebUrl(String value) {
        // An empty value does nothing. The markers are checked in order, so a link containing both
        // is treated as a copy.
        if (!"".equals(value)) {

            if (value.contains("copy-buttonclick")) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The code is the last four characters of the link, so a link ending in
                // copy-buttonclick/ab12 yields ab12, which is appended to a fixed invitation
                // message.
                cmb.setText("欢迎加入示例平台,请在注册时填写邀请邀请码,您的邀请码为:" + value.substring(value.length() - 4, value.length()));
                AppToast.show("复制成功");
            } else if (value.contains("ogc-buttonclick")) {
                startActivity(new Intent(this, GetWaterActivity.class));
            }
        }
    }


    public void showLoading() {
        if (mDialog != null) {
            mDialog.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        // A visibility of 0 is View.VISIBLE, so the panel is hidden only while it is showing, and
        // a null panel is skipped.
        if (mDialog != null && mDialog.getVisibility() == 0) {
            mDialog.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The WebView is paused while the activity is not visible, and the panel is hidden so it
        // is not still showing when the activity returns.
        if (webView != null)
            webView.onPause();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pageLoaded = false;
        if (webView != null) {
            // Child views are removed before the WebView is destroyed, and the field is then
            // nulled so the destroyed instance is not reused.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @OnClick({R.id.iv_back, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The title back button first steps back through the page history and closes the
                // activity only when there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack();//返回上一页面
                } else {
                    finish();
                }
                break;
            case R.id.title_right_btn:
                // Captures the web page's view as the shared image.
                String imagePath = ShareImageHelper.getInstance(this).saveViewImage(webView);
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // The share sheet gets the captured image path and is shown with the application
                // context, not this activity.
                oks.setImagePath(imagePath);
                oks.show(PhoneLiveApplication.getAppContext());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the title back button; returning true consumes the key, so
        // the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
