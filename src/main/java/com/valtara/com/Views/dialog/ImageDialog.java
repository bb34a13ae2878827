package com.valtara.com.Views.dialog;

import android.app.Dialog;
import android.content.Context;

import com.valtara.com.R;

/**
 * Small card with the shop's WeChat customer service, shown over the product page; the caller
 * places its window. It closes on a tap outside or on back.
 */
public class ImageDialog extends Dialog {

    public ImageDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.helper_dialog_wechat_card);
        // A Dialog already cancels on back by default; this adds tapping outside.
        setCanceledOnTouchOutside(true);
    }
}
