// Stand-in for ImmersionBar's BarHide (com.gyf.barlibrary), which is not served: which system bars
// ImmersionBar.init hides.
package com.gyf.barlibrary;

/**
 * The library also has values that hide bars, such as FLAG_HIDE_BAR.
 */
public enum BarHide {
    /** Hides no bar: the status bar is shown. */
    FLAG_SHOW_BAR
}
