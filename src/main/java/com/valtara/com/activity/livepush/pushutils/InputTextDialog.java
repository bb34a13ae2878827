/*
 * Full-width text entry dialog for the live chat. The confirm button and the confirm area both
 * trim the text; if the result is not empty, they pass it with the current barrage flag to the
 * SendListener, hide the keyboard, clear the box and close. The barrage button and its area flip
 * the same flag and swap the slider image. Taps outside or on the input layout close the dialog,
 * and a layout listener closes it when the soft keyboard goes away. setListener must be called
 * before the first send, because the click handlers call listener directly.
 */
package com.valtara.com.activity.livepush.pushutils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valtara.com.R;

public class InputTextDialog extends Dialog {
    private static final String TAG = "a";
    private EditText inputEdit;
    private TextView confirmButton;
    /**
     * Kept for the input method service and for the empty-input toasts.
     */
    private Context context;
    private SendListener listener;
    private InputMethodManager inputMethodManager;
    private LinearLayout barrageArea;
    private LinearLayout confirmArea;
    private RelativeLayout outsideView;
    /**
     * Last measured gap between the window's root height and the bottom of its visible frame;
     * dismiss resets it to 0.
     */
    private int keyboardHeight = 0;
    /**
     * Only toggled, never reset by dismiss, so the choice carries over to the next time the dialog
     * opens, and every send passes it on.
     */
    private boolean barrageEnabled = false;

    public interface SendListener {
        void onSend(String msg, boolean isBarrage);
    }

    @Override
    public void show() {
        super.show();
    }

    public InputTextDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setContentView(R.layout.dialog_input_text);
        inputEdit = (EditText) findViewById(R.id.et_input_message);
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        // CLEAR mode wipes out whatever the edit box's background would draw, so the field shows
        // no underline.
        inputEdit.getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.CLEAR);
        confirmButton = (TextView) findViewById(R.id.confrim_btn);

        inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Trimming makes whitespace-only input count as empty. Example: "  hi " is sent as
                // "hi", while "   " only shows the toast.
                String content = inputEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    listener.onSend(content, barrageEnabled);
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    inputEdit.setText("");
                    dismiss();
                } else {
                    Toast.makeText(InputTextDialog.this.context, "input can not be empty!", Toast.LENGTH_LONG).show();
                }
                // Runs after either branch, so rejected whitespace is wiped from the box too.
                inputEdit.setText(null);
            }
        });

        final Button barrageButton = (Button) findViewById(R.id.barrage_btn);
        barrageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barrageEnabled = !barrageEnabled;
                if (barrageEnabled) {
                    barrageButton.setBackgroundResource(R.drawable.barrage_slider_on);
                } else {
                    barrageButton.setBackgroundResource(R.drawable.barrage_slider_off);
                }
            }
        });

        barrageArea = (LinearLayout) findViewById(R.id.barrage_area);
        barrageArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barrageEnabled = !barrageEnabled;
                if (barrageEnabled) {
                    barrageButton.setBackgroundResource(R.drawable.barrage_slider_on);
                } else {
                    barrageButton.setBackgroundResource(R.drawable.barrage_slider_off);
                }
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Done, or action id 66, closes the dialog only when the untrimmed text is not
                // empty, and it passes nothing to the listener; returning true marks the action as
                // handled.
                switch (arg1) {
                    case EditorInfo.IME_ACTION_DONE:
                    case 66:
                        if (inputEdit.getText().length() > 0) {
                            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(InputTextDialog.this.context, "input can not be empty!", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    // No break here: after dismissing, control falls into default and returns
                    // false.
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                    default:
                        return false;
                }
            }
        });

        confirmArea = (LinearLayout) findViewById(R.id.confirm_area);
        confirmArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String content = inputEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    listener.onSend(content, barrageEnabled);
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    inputEdit.setText("");
                    dismiss();
                } else {
                    Toast.makeText(InputTextDialog.this.context, "input can not be empty!", Toast.LENGTH_LONG).show();
                }
                inputEdit.setText(null);
            }
        });

        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                Log.d("My test", "onKey " + keyEvent.getCharacters());
                return false;
            }
        });

        outsideView = (RelativeLayout) findViewById(R.id.rl_outside_view);
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() != R.id.rl_inputdlg_view) {
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                }
                dismiss();
            }
        });

        LinearLayout inputLayout = ((LinearLayout)findViewById(R.id.rl_inputdlg_view));
        // The keyboard is detected from the window's visible frame. Example: with a root height of
        // 1920 and a visible bottom of 1200, the gap is 720 and is stored. When the keyboard
        // hides, the bottom returns to 1920 and the gap drops to 0; since the stored value is
        // above 0, the dialog closes. The keyboardHeight > 0 test stops a close on the first
        // layout, before the keyboard has appeared.
        inputLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int keyboardH = rect.bottom;
                int screenH = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenH - keyboardH;
                if (heightDifference <= 0 && keyboardHeight > 0) {
                   dismiss();
                }
                keyboardHeight = heightDifference;
            }
        });

        inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                dismiss();
            }
        });
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // keyboardHeight is reset after closing, so the next showing starts without a stored
        // keyboard gap.
        super.dismiss();
        keyboardHeight = 0;
    }
}
