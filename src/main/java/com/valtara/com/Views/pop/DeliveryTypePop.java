/*
 * Shows a full-width bottom popup for choosing between two delivery types, with one radio button
 * per type. show builds the popup, checks the button that matches the current type, and reports
 * each row tap to the listener. A row tap leaves the popup open, and the close button dismisses it
 * through dismiss. Every dismissal calls the listener's onDismissed. The popup lives in a static
 * field, which dismiss clears.
 */
package com.valtara.com.Views.pop;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.utils.ScreenUtils;

/**
 * Description: 配送类型pop
 */

public class DeliveryTypePop {

    private static PopupWindow popupWindow;
    /**
     * Screen height, read again on each show and used to place the popup flush with the bottom
     * edge.
     */
    private static int screenHeight;

    public interface DeliveryTypeListener {
        public void onTypeSelected(String type);
        public void onDismissed();
    }

    public static void show(final BaseActivity activity, View parentView,
                            final DeliveryTypeListener listener, String currentType) {
        screenHeight = ScreenUtils.getScreenHeight(activity);
        final LinearLayout popContentView =
                (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.delivery_type_pop, null);

        // A focusable popup as wide as the screen; measure(0, 0) then yields its wrap-content
        // height for placement.
        popupWindow = new PopupWindow(popContentView, ScreenUtils.getScreenWidth(activity),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.getContentView().measure(0, 0);
        int popupHeight = popupWindow.getContentView().getMeasuredHeight();

        final RadioButton kdButton = (RadioButton) popContentView.findViewById(R.id.kd);
        final RadioButton ztButton = (RadioButton) popContentView.findViewById(R.id.zt);
        // Any current type other than the first string, null included, checks the second button.
        if ("快递".equals(currentType)) {
            kdButton.setChecked(true);
            ztButton.setChecked(false);
        } else {
            kdButton.setChecked(false);
            ztButton.setChecked(true);
        }

        // A row tap reports its type string and flips both radio buttons by hand but leaves the
        // popup open; the listener must be non-null or the tap fails.
        popContentView.findViewById(R.id.kd_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTypeSelected("快递");
                kdButton.setChecked(true);
                ztButton.setChecked(false);
            }
        });

        popContentView.findViewById(R.id.zt_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTypeSelected("自提");
                kdButton.setChecked(false);
                ztButton.setChecked(true);
            }
        });

        popContentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_deliverytype);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_nothing));
        // Runs for every dismissal, whether it comes from the close button or from the window
        // itself.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismissed();
            }
        });

        // y = screenHeight - popupHeight puts the popup's bottom at the screen bottom; for
        // example, 1920 and 600 give y = 1320.
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, screenHeight - popupHeight);
    }

    /**
     * Dismisses only a popup that is showing and then drops the static reference; when nothing is
     * showing it does nothing.
     */
    private static void dismiss() {
        if ((popupWindow != null)  && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


}
