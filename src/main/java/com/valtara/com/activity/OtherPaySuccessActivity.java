/*
 * Sets the screen title and closes the activity when either the back area or the pay button is
 * clicked.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtara.com.R;

public class OtherPaySuccessActivity extends BaseActivity {

    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.pay_sub)
    TextView mPaySub;

   @Override
    public int getLayoutId() {
        return R.layout.activity_other_paysuccss;
    }

    @Override
    protected void initData() {
        mTitleName.setText("支付成功");
    }

    @OnClick({R.id.back_per_info, R.id.pay_sub})
    public void onClick(View v) {
        // Both ids fall through to the same finish call; any other id does nothing.
        switch (v.getId()) {
            case R.id.back_per_info:
            case R.id.pay_sub:
                finish();
                break;
        }
    }


}
