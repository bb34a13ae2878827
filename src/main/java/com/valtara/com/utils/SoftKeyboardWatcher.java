/*
 * Detects the soft keyboard opening and closing by checking the window's visible height on every
 * global layout of the decor view. The first layout only records a baseline. After that, a drop of
 * more than 200 px is reported as the keyboard shown and a rise of more than 200 px as the
 * keyboard hidden, and each report moves the baseline. attach is the only way to set a listener,
 * and nothing here removes the layout listener.
 */
package com.valtara.com.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    private View decorView;
    int lastVisibleHeight;
    private KeyboardListener listener;

    public SoftKeyboardWatcher(Activity activity) {

        this.decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        Rect rect = new Rect();

                        decorView.getWindowVisibleDisplayFrame(rect);

                        int visibleHeight = rect.height();

                        if (lastVisibleHeight == 0) {
                            lastVisibleHeight = visibleHeight;
                            return;
                        }

                        if (lastVisibleHeight == visibleHeight) {
                            return;
                        }

                        // Changes of 200 px or less, e.g. 1800 to 1700, are ignored and do not
                        // update lastVisibleHeight, so small shifts add up against the old
                        // baseline.
                        if (lastVisibleHeight - visibleHeight > 200) {
                            if (listener != null) {
                                // The difference is reported as the height; e.g. 1800 to 1100
                                // reports 700.
                                listener.onKeyboardShown(lastVisibleHeight
                                        - visibleHeight);
                            }
                            lastVisibleHeight = visibleHeight;
                            return;

                        }

                        if (visibleHeight - lastVisibleHeight > 200) {

                            if (listener != null) {
                                listener.onKeyboardHidden(visibleHeight
                                        - lastVisibleHeight);
                            }

                            lastVisibleHeight = visibleHeight;
                            return;
                        }
                    }
                });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        SoftKeyboardWatcher softKeyboardWatcher =new SoftKeyboardWatcher(activity);
        softKeyboardWatcher             .setListener(listener);
    }

    public interface KeyboardListener {


        void onKeyboardShown(int keyboardHeightInPx);

        void onKeyboardHidden(int keyboardHeightInPx);


    }
}
