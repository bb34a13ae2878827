package com.valtara.com.activity.lawychat.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches the area under the chat input between the soft keyboard and the function panel, and
 * shows the send button in place of the panel button while the input holds text. Built with
 * with(activity), the bind/set calls, then build().
 */
public class EmotionKeyboardHelper {
    private Activity activity;
    private InputMethodManager inputManager;
    private View emotionView;
    private ViewPager viewPager;
    private View contentView;
    private EditText editText;
    private View emotionButton;
    private View sendButton;

    /**
     * build() uses editText, emotionButton and sendButton, so they must be bound before it is
     * called.
     */
    public static EmotionKeyboardHelper with(Activity activity) {
        EmotionKeyboardHelper helper = new EmotionKeyboardHelper();
        helper.activity = activity;
        helper.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return helper;
    }

    /** The panel shown in place of the keyboard. */
    public EmotionKeyboardHelper setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    /** The pages of the panel; it opens on the first one. */
    public EmotionKeyboardHelper setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    /** The view above the input (a weighted child of a LinearLayout), held still while switching. */
    public EmotionKeyboardHelper bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EmotionKeyboardHelper bindToEditText(EditText editText) {
        this.editText = editText;
        // The input takes focus at once, so the keyboard can open on it.
        editText.requestFocus();
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the input while the panel is open brings the keyboard back instead.
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                // Returning false leaves the touch to the EditText, which still places the cursor
                // as usual.
                return false;
            }
        });
        return this;
    }

    /** The button that opens and closes the panel. */
    public EmotionKeyboardHelper bindToEmotionButton(View emotionButton) {
        this.emotionButton = emotionButton;
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmotionShown()) {
                    // Lock, swap, then unlock later. While the keyboard and the panel trade
                    // places, the content keeps its height instead of jumping.
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    // With no keyboard up there is nothing to swap with, so the height is not
                    // locked.
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    /** Shown, in place of the panel button, while the input holds text. */
    public EmotionKeyboardHelper bindToSendButton(View sendButton) {
        this.sendButton = sendButton;
        return this;
    }

    public EmotionKeyboardHelper build() {
        // ADJUST_RESIZE shrinks the window for the keyboard, and the weighted content takes what
        // is left. The keyboard starts hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        });
        // Sets the buttons for any text already in the input, before the first change arrives.
        updateButtons();
        hideSoftInput();
        return this;
    }

    /** Closes the panel, opening the keyboard in its place when showSoftInput is true. */
    public void hideEmotionLayout(boolean showSoftInput) {
        // When the panel is already closed this does nothing, and no keyboard is shown either.
        if (isEmotionShown()) {
            emotionView.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showEmotionLayout() {
        hideSoftInput();
        viewPager.setCurrentItem(0);
        emotionView.setVisibility(View.VISIBLE);
    }

    private void showSoftInput() {
        editText.requestFocus();
        // The keyboard is asked for in a later turn of the UI thread, after requestFocus.
        editText.post(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(editText, 0);
            }
        });
    }

    private boolean isEmotionShown() {
        return emotionView.getVisibility() == View.VISIBLE;
    }

    /** The keyboard is taken to be up when it hides more than a quarter of the screen. */
    private boolean isSoftInputShown() {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = decorView.getRootView().getHeight();
        // For example, a root 1920 tall whose visible frame ends at 1100 hides 820, and 820 > 480,
        // so the keyboard counts as up.
        return screenHeight - visible.bottom > screenHeight / 4;
    }

    private void updateButtons() {
        // Whitespace alone counts as empty, so the panel button shows, not send.
        boolean empty = editText.getText().toString().trim().length() == 0;
        emotionButton.setVisibility(empty ? View.VISIBLE : View.GONE);
        sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Fixes the content's height so it does not jump while the keyboard and panel swap. */
    private void lockContentHeight() {
        // This cast throws ClassCastException unless the content's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = contentView.getHeight();
        // Weight 0 makes the fixed height hold instead of a share of the free space.
        params.weight = 0;
        contentView.setLayoutParams(params);
    }

    private void unlockContentHeightDelayed() {
        // After 200 ms the content goes back to height 0 with weight 1, which gives the swap that
        // long to settle.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                params.height = 0;
                params.weight = 1;
                contentView.setLayoutParams(params);
            }
        }, 200);
    }
}
