/*
 * Shows a non-cancelable refund confirmation, reusing the lawyer_isline_dialog layout with its own
 * hint and confirm-button text. The button with id tv_ok_dialog_check calls the optional
 * RefundListener and then dismisses. The button with id tv_cancel_dialog_check only dismisses.
 */
package com.valtara.com.Views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valtara.com.R;

public class RefundConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView cancelView;
    private TextView confirmView;
    private RefundListener listener;
    private TextView hintView;
    public RefundConfirmDialog(Context context, int styleId) {
        super(context, styleId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lawyer_isline_dialog);
        // Back presses are ignored, so a choice must be made through one of the two buttons.
        setCancelable(false);
        cancelView= (TextView) findViewById(R.id.tv_cancel_dialog_check);
        confirmView= (TextView) findViewById(R.id.tv_ok_dialog_check);
        hintView= (TextView) findViewById(R.id.tv_hint_dialog_check);
        // The hint and confirm label are set in code, overriding the layout text that
        // LawyerConfirmDialog shows unchanged.
        hintView.setText("律师可能较忙，没能及时回复，您确定退款吗？");
        confirmView.setText("确定退款");
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_dialog_check:
                dismiss();
                break;
            case R.id.tv_ok_dialog_check:
                // With no listener set, confirming just closes the dialog.
                if (listener!=null){
                    listener.onConfirm();
                }
                dismiss();
                break;

        }
    }

    public void setListener(RefundListener listener) {
        this.listener = listener;
    }

    public interface RefundListener{
        void onConfirm();
    }
}
