/*
 * Shows a web page from the "title" and "url" extras with JavaScript enabled, and turns tel: links
 * into phone calls. setupWebView starts the load and installs both clients, and initData then sets
 * up the WebView settings. The "from" extra decides how the screen closes. When it equals
 * "splash", both the title-bar back button and the system back press open MainActivity before
 * finishing.
 */
package com.valtara.com.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtara.com.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backPerInfo;
    private RelativeLayout titleLayout;
    private TextView titleRightBtn;
    private TextView titleName;
    private WebView webView;
    private String url;
    private String title;
    /**
     * Caller tag: "splash" makes closing open MainActivity, while any other value or a missing
     * extra just finishes.
     */
    private String from;


    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        from = getIntent().getStringExtra("from");
        webView = (WebView) findViewById(R.id.aboutus_webview);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        titleName = (TextView) findViewById(R.id.title_name);
        backPerInfo = (RelativeLayout) findViewById(R.id.back_per_info);
        titleRightBtn = (TextView) findViewById(R.id.title_right_btn);
        backPerInfo.setOnClickListener(this);
        titleName.setText(title);
        //启动webView
        setupWebView();
        //设置webView
        WebSettings settings = webView.getSettings();
        //适应屏幕
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放操作
        settings.setDisplayZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);//是否支持缩放
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);//是否存储数据
        settings.setAllowFileAccess(true);//是否允许访问文件
        settings.setAppCacheEnabled(true);

        //设置支持https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    //启动webView
    private void setupWebView() {
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());

        //关于拨打电话的操作
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links are handled here and never loaded in the WebView. Returning false for
                // every other URL lets the WebView load it itself.
                if (url.startsWith("tel:")) {
                    // Keeps the text after the last slash. With no slash, lastIndexOf gives -1, so
                    // for "tel:123" the start index is 0 and the whole URL is kept.
                    String tel = url.substring(url.lastIndexOf("/") + 1);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(tel);
                    intent.setData(data);
                    //检查是否获得了权限（Android6.0运行时权限）
                    if (ActivityCompat.checkSelfPermission(AboutUsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //没有获得授权，申请授权
                        ActivityCompat.requestPermissions(AboutUsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    //返回键操作内容
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through page history first. Without history the key goes to the default
            // handling and so reaches onBackPressed below.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //返回键退出
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_per_info:
                // "splash".equals(from) stays false when the extra is absent, because the literal
                // is the receiver.
                if ("splash".equals(from)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if ("splash".equals(from)) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        finish();
    }
}
