package com.valtara.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.valtara.com.R;

/**
 * Builds the "please wait" dialog: a spinner over a message.
 */
public class LoadingDialogHelper {

    /** Creates the dialog; the caller shows and dismisses it. */
    public static Dialog showLoadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.helper_dialog_loading);
        ((TextView) dialog.findViewById(R.id.loading_dialog_text)).setText(message);
        // Touches outside are ignored, but Back still cancels, since the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
