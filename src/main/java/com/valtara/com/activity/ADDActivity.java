/*
 * Shows a web page whose title and address arrive as the "title" and "url" intent extras, after
 * releasing all videos through IJKVideoPlayer. The back key first steps back through the WebView's
 * history and only leaves the screen when there is none. The back button in the title bar closes
 * the screen directly.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.valtara.com.R;

import ijkvideoplayer.IJKVideoPlayer;

public class ADDActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.aboutus_webview)
    WebView mAboutusWebview;
    private String url;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    protected void initData() {
        IJKVideoPlayer.releaseAllVideos();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mTitleName.setText(title);
        //启动webView
        loadWebPage();
        //设置webView
        WebSettings settings = mAboutusWebview.getSettings();
        //适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放操作
        settings.setDisplayZoomControls(true);
        settings.setSupportZoom(true);//是否支持缩放
        settings.setLoadWithOverviewMode(false);

        settings.setDomStorageEnabled(true);//是否存储数据
        settings.setAllowFileAccess(true);//是否允许访问文件
        settings.setAppCacheEnabled(true);
        //设置支持https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http subresources; the setting exists only from API 21,
            // hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    //启动webView
    private void loadWebPage() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser app.
        mAboutusWebview.setWebViewClient(new WebViewClient());
        mAboutusWebview.loadUrl(url);
    }



    //返回键操作内容
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true uses up the back key after one step of history. With no history the key
        // falls to the default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mAboutusWebview.canGoBack()) {
                mAboutusWebview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back_per_info)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_per_info) {
            finish();
        }
    }
}
