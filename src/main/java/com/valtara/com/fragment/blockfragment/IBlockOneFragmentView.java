/*
 * Lets outside code reach the fragment's water view and its two lookover text views.
 */
package com.valtara.com.fragment.blockfragment;

import android.widget.TextView;

import com.valtara.com.Views.WaterView;

public interface IBlockOneFragmentView {
    WaterView getWaterView();
     TextView getLookoverWater();
     TextView getLookover_wgb();
}
