/*
 * Shows a small popup holding a copy button, centered just above an anchor view. Tapping the
 * button dismisses the popup, puts the given text on the system clipboard and shows a confirmation
 * toast. The popup is held in one static field, so each call to show replaces that reference, and
 * the listeners act on the newest popup.
 */
package com.valtara.com.Views.pop;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valtara.com.R;
import com.valtara.com.utils.AppToast;

public class CopyPop {
    private static PopupWindow popupWindow;

    public static void show(final Context context, View anchorView, final String copyText) {
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop, null);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with unspecified specs (0, 0) gives the wrap-content size before the popup is
        // shown, and the placement below needs that size.
        popupWindow.getContentView().measure(0, 0);
        int popupWidth = popupWindow.getContentView().getMeasuredWidth();
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        contentView.findViewById(R.id.imgv_copy);

        popupWindow.setTouchable(true);
        // Together with the background drawable set next, this lets a touch outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_nothing));
        contentView.findViewById(R.id.imgv_copy).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Returning false leaves the key event unconsumed, so other handlers still receive
                // it after the popup is dismissed.
                if (KeyEvent.KEYCODE_BACK == i) {
                    if ((popupWindow != null) && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });

        contentView.findViewById(R.id.imgv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(copyText);
                AppToast.show("复制成功");
            }
        });
        anchorView.getLocationOnScreen(location);

        // The x offset centers the popup on the anchor, and the y offset puts the popup's bottom
        // edge at the anchor's top. For example, an anchor at x 100 that is 200 wide, with a popup
        // 80 wide, gives x = 100 + 100 - 40 = 160.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0] + anchorView.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }
}
