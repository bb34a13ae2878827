package com.valtara.com.utils;

import android.content.Context;

import com.valtara.com.app.ApiUrls;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtils {

    /**
     * Opens the share sheet for the share page of video vid ("0" or "" shares the page without a
     * video, i.e. the app itself), with the given title, description text and picture.
     */
    public static void share(String title, String imageUrl, String vid, String text, Context context) {
        // vid is appended as is: "0" gives the prefix followed by "0".
        String url = ApiUrls.shareVideoUrlPrefix + vid;
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // The title link and the shared link are the same page.
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.show(context);
    }
}
