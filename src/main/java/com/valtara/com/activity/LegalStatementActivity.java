/*
 * Shows the legal terms page inside an in-app WebView under a title bar whose back area closes the
 * screen. initData binds the views, starts loading the page, sets the title, then configures
 * WebSettings for the page. The hardware back key first walks back through the WebView's own
 * history and only falls through to the default activity handling once there is no page left to
 * return to.
 */
package com.valtara.com.activity;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtara.com.R;

/**
 * 法律服务条款
 * WebView 设置支持H5
 */
public class LegalStatementActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private RelativeLayout titleLayout;
    private TextView titleName;
    private RelativeLayout backLayout;
    private TextView titleRightBtn;

    @Override
    protected void initData() {
        webView = (WebView) findViewById(R.id.legal_webview);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        titleName = (TextView) findViewById(R.id.title_name);
        backLayout = (RelativeLayout) findViewById(R.id.back_per_info);
        titleRightBtn = (TextView) findViewById(R.id.title_right_btn);

        loadStatementPage();

        backLayout.setOnClickListener(this);

        titleName.setText("法律许可");
        loadStatementPage();

        WebSettings mWebSettings = webView.getSettings();
        // A wide viewport with overview mode off lets the page's own viewport settings decide its
        // width, instead of the page being zoomed out to fit the screen.
        mWebSettings.setUseWideViewPort(true);
        //设置排版模式
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持 缩放
        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(false);
        //DOM Storage
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setAllowFileAccess(true);

        mWebSettings.setAppCacheEnabled(true);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //开启混合内容模式
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    //在本页面内加载法律条款网页
    private void loadStatementPage() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("http://static.example/images/app_html/falufuwu.html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press pops one WebView history entry while one exists; on the first page the
        // key goes to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back area is routed here, and it closes the screen.
        switch (v.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal;
    }
}
