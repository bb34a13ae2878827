/*
 * Activity with the ttt layout whose initData does nothing.
 */
package com.valtara.com.activity;

import com.valtara.com.R;

public class TTT extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ttt;
    }

    @Override
    protected void initData() {
    }
}
