/*
 * Shows the given strings on a NumberPicker inside a title-less dialog pinned to the bottom of the
 * screen at full width. The picker's values are indexes into items, so confirm passes the string
 * at the picker's value to the listener, and both buttons dismiss. The list is read again on
 * confirm, so it must not change while the dialog is open.
 */
package com.valtara.com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.valtara.com.R;

import java.util.List;

/**
 * Bottom dialog with a wheel of text items; confirming hands the item under the wheel to the
 * listener.
 */
public class WheelViewBottomDialog extends Dialog implements View.OnClickListener {
    private final List<String> items;
    private final OnItemSelectListener listener;
    private final NumberPicker picker;

    public interface OnItemSelectListener {
        void onItemSelected(String selectedItem);
    }

    public WheelViewBottomDialog(Activity activity, List<String> items, OnItemSelectListener listener) {
        super(activity);
        this.items = items;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.helper_dialog_wheel);
        picker = (NumberPicker) findViewById(R.id.wheel_dialog_picker);
        // The labels are set before the range, so each index from 0 to n-1 has a label; for three
        // items the wheel runs from 0 to 2.
        picker.setDisplayedValues(items.toArray(new String[items.size()]));
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        // The wheel stops at both ends instead of looping from the last item back to the first.
        picker.setWrapSelectorWheel(false);
        findViewById(R.id.wheel_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.wheel_dialog_confirm).setOnClickListener(this);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.wheel_dialog_confirm) {
            listener.onItemSelected(items.get(picker.getValue()));
        }
        // Cancel reaches only this line, so it closes the dialog without calling the listener.
        dismiss();
    }
}
