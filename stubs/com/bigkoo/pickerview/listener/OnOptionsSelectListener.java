// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which is not served: told which
// option of each column was chosen.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
