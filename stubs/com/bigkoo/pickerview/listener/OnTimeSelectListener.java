// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which is not served: told which date
// was chosen.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
