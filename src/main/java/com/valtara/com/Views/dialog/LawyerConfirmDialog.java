/*
 * Shows a non-cancelable two-button prompt from the lawyer_isline_dialog layout and reports one
 * button to an optional ConfirmListener. Both buttons dismiss the dialog, and the one with id
 * tv_cancel_dialog_check first calls onConfirm. The listener is read only at click time, so it can
 * be set before or after show.
 */
package com.valtara.com.Views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valtara.com.R;

/**
 * 律师是否在线确认对话框
 */
public class LawyerConfirmDialog extends Dialog implements View.OnClickListener {
        /**
         * Kept from the constructor but not read anywhere in this class.
         */
        private Context context;
        private ConfirmListener listener;
        private TextView okView;
        private TextView cancelView;
        private TextView hintView;

    public LawyerConfirmDialog(Context context, int styleId) {
        super(context, styleId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lawyer_isline_dialog);
        // Back presses are ignored, so the dialog closes only through one of its two buttons.
        setCancelable(false);
    // okView holds the view with id tv_cancel_dialog_check and cancelView holds
    // tv_ok_dialog_check; onClick dispatches by view id, not by these field names.
    okView= (TextView) findViewById(R.id.tv_cancel_dialog_check);
    cancelView= (TextView) findViewById(R.id.tv_ok_dialog_check);
    hintView= (TextView) findViewById(R.id.tv_hint_dialog_check);
    okView.setOnClickListener(this);
    cancelView.setOnClickListener(this);
        }

    @Override
    public void onClick(View view) {
        // hintView is looked up but never changed, so the hint text comes from the layout as it
        // is.
        switch (view.getId()) {
            case R.id.tv_ok_dialog_check:
                dismiss();
                break;
            case R.id.tv_cancel_dialog_check:
                // Without a listener the click still dismisses the dialog, with no callback.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;

        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
