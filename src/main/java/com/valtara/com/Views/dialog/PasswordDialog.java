/*
 * Asks for a password in a full-screen dialog, with the soft keyboard forced open on show. On the
 * determine button it passes the typed text through SignUtil.sign and compares the result with the
 * stored value. A match calls the PasswordVerifiedListener, and a mismatch shows a toast.
 * setVerifyParams must run before determine is tapped, because both password and listener are
 * dereferenced without null checks.
 */
package com.valtara.com.Views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.Views.PasswordInputView;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SignUtil;

public class PasswordDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private TextView cancelView;
    private PasswordInputView passwordInput;
    /**
     * Set only through setVerifyParams and called only after a successful match.
     */
    private PasswordVerifiedListener listener;
    /**
     * Expected already in the form SignUtil.sign produces, since it is compared as-is with the
     * signed input.
     */
    private String password;
    public PasswordDialog(Context context) {
        super(context, R.style.Dialog_imgbig);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passwd_dialog_layout);
        passwordInput= (PasswordInputView) findViewById(R.id.passwordInputView);
        cancelView= (TextView) findViewById(R.id.cancle);
        cancelView.setOnClickListener(this);
        findViewById(R.id.determine).setOnClickListener(this);
        // The window is sized to the whole default display, so the layout itself must place the
        // visible panel.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = d.getHeight();
        p.width=d.getWidth();
        getWindow().setAttributes(p);
        // The keyboard is requested only once the dialog is showing, because the window it
        // attaches to exists from then on.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 在dialog显示的时候调用实例化的InputMethodManager的toggleSoftInput方法
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    /**
     * Both values are kept as given, with no copy or check, and a later call replaces both.
     */
    public void setVerifyParams(PasswordVerifiedListener listener,String password){
        this.password = password;
        this.listener=listener;
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.cancle:
               // The keyboard was forced open on show, so it is hidden explicitly here before
               // dismissing; otherwise it could stay up over the screen beneath.
               InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
               imm.hideSoftInputFromWindow(cancelView.getWindowToken(),0);
               dismiss();
               break;
           case R.id.determine:
               String input= SignUtil.sign(passwordInput.getText().toString());
               // Comparison is against the encrypted form, so the stored password must be
               // encrypted the same way by SignUtil.sign.
               if (password.equals(input)){
                   // A match does not dismiss the dialog; closing it is left to the listener.
                   listener.onClick();
               }else {
                   // On a mismatch the dialog stays open and the typed digits are not cleared, so
                   // the user can edit and retry.
                   AppToast.show("密码错误");
               }
               break;
       }
    }

    public interface PasswordVerifiedListener{
        void onClick();
    }
}
