package com.valtara.com.Views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.OpinionsActivity;

import java.io.File;

/**
 * The popup shown after the user takes a screenshot: a small thumbnail at the right edge of the
 * screen, which opens the feedback screen with the screenshot attached. It leaves the screen
 * under it usable and goes away by itself after a few seconds. One popup at a time.
 */
public class ImageDialog {
    private static final long SHOW_TIME = 5000;

    /**
     * The popup on screen, or null; each show replaces it and dismiss() clears it.
     */
    private static Dialog dialog;

    public static void show(final Activity activity, final String path) {
        // A finishing activity gets no popup.
        if (activity.isFinishing()) {
            return;
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.helper_screenshot_popup, null);
        Glide.with(activity).load(new File(path)).into((ImageView) content.findViewById(R.id.screenshot_thumb));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed before the feedback screen starts.
                dismiss();
                Intent intent = new Intent(activity, OpinionsActivity.class);
                // The screenshot path is passed under the "shotimg" key.
                intent.putExtra("shotimg", path);
                activity.startActivity(intent);
            }
        });

        final Dialog shown = new Dialog(activity);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setContentView(content);
        Window window = shown.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Touches outside the popup go to the screen below
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Without dimming, the screen below looks unchanged.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog = shown;
        shown.show();
        // Posted on the popup's own view, so it runs on the UI thread.
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only this call's popup is closed by its timer; a newer popup keeps its own full
                // time.
                if (dialog == shown) {
                    dismiss();
                }
            }
        }, SHOW_TIME);
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when it is no longer showing, so a pending timer finds nothing to
            // close.
            dialog = null;
        }
    }
}
