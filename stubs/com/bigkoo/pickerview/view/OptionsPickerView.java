// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which is not served: three linked
// wheels (the second and third follow the choice before them) in a dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;

    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
            int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        final LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // The divider colour draws the lines between the wheels.
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(dividerColor);
        float density = context.getResources().getDisplayMetrics().density;
        divider.setSize(Math.max(1, Math.round(density)), 1);
        wheels.setDividerDrawable(divider);
        wheels.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        final NumberPicker wheel1 = addWheel(wheels);
        final NumberPicker wheel2 = addWheel(wheels);
        final NumberPicker wheel3 = addWheel(wheels);

        fill(wheel1, options1);
        // The library hides the second and third wheels when their lists are null; this stub
        // always shows three and needs both lists.
        fill(wheel2, options2.get(0));
        fill(wheel3, options3.get(0).get(0));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The library keeps wheels two and three at their index, clamped to the new list;
                // this stub resets them to the first entry.
                fill(wheel2, options2.get(newVal));
                fill(wheel3, options3.get(newVal).get(0));
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, options3.get(wheel1.getValue()).get(newVal));
            }
        });

        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The library passes the view given to show(View); show() gives none.
                        listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(),
                                wheel3.getValue(), null);
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // A wheel's own text colour and size can be set from Android 10 (API 29) on.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = label(items.get(i));
        }
        // The old labels go first, so that a longer list never meets a shorter label array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    /** As in the library, an item with getPickerViewText() shows that; any other its toString(). */
    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
