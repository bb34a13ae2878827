/*
 * Collects a phone consultation request. The price and lawyer id come in through the intent, the
 * user picks a service type from a bottom wheel dialog, types a phone number and can tick an
 * urgent box. The pay button checks both inputs and, if they are present, hands everything to
 * LawyerPayActivity and closes this screen.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.utils.WheelViewBottomDialog;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.List;

public class TelephoneInterviewActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.pay_sub)
    TextView mPaySub;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.deposit)
    TextView mDepositView;
    @BindView(R.id.tv_phone_num)
    EditText mTvPhoneNum;
    private WheelViewBottomDialog serviceTypeDialog;
    private List<String> serviceTypes;
    /**
     * Read from the service_price extra, defaulting to 0 if absent; it is shown with a ￥ prefix
     * and forwarded to the payment screen.
     */
    private int servicePrice;
    private String lawyerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tel_intview;
    }

    @Override
    protected void initData() {
        mTitleName.setText("电话咨询");

        servicePrice = getIntent().getIntExtra("service_price", 0);
        System.out.println("mDeposit------>" + servicePrice);
        // Read and forwarded under the same key laywer_id, so both screens must use that spelling.
        lawyerId = getIntent().getStringExtra("laywer_id");
        mDepositView.setText("￥" + servicePrice);

        // The labels appear in list order in the wheel dialog. The chosen label, number prefix
        // included, becomes the serviceType sent to payment.
        serviceTypes = new ArrayList<>();
        serviceTypes.add("1.婚姻家事");
        serviceTypes.add("2.交通事故");
        serviceTypes.add("3.治安刑事");
        serviceTypes.add("4.合同纠纷");
        serviceTypes.add("5.劳动用工");
        serviceTypes.add("6.房产土地");
        serviceTypes.add("7.诉讼仲裁");
        serviceTypes.add("6.房产土地");
        serviceTypes.add("8.债券债务");
        serviceTypes.add("9.公司工商");
        serviceTypes.add("10.其他");
    }

    @OnClick({R.id.back_per_info, R.id.select_service_type, R.id.pay_sub, R.id.rl_cb_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.rl_cb_layout:
                // The whole row toggles the checkbox, so a tap anywhere on it flips the urgent
                // flag.
                mCb.setChecked(!mCb.isChecked());
                break;
            case R.id.select_service_type:
                // A new dialog is built on each tap. The selection only writes into
                // mTvServiceType, which pay_sub reads back later.
                serviceTypeDialog = new WheelViewBottomDialog(activity, serviceTypes,
                        new WheelViewBottomDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(String item) {
                                mTvServiceType.setText(item);
                            }
                        });
                serviceTypeDialog.show();
                break;
            case R.id.pay_sub:
                String serviceType = mTvServiceType.getText().toString().trim();
                String tel = mTvPhoneNum.getText().toString().trim();
                // Both inputs are trimmed first, so values made only of whitespace count as
                // missing. The checks stop at the first empty one.
                if ("".equals(serviceType)) {
                    AppToast.show("请选择服务类型");
                    return;
                }
                if ("".equals(tel)) {
                    AppToast.show("请输入电话号码");
                    return;
                }
                Intent intent = new Intent(activity, LawyerPayActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("serviceType", serviceType);
                intent.putExtra("tel", tel);
                intent.putExtra("service_price", Integer.valueOf(servicePrice));
                intent.putExtra("urgent", mCb.isChecked() ? 5 : 0);
                intent.putExtra("laywer_id", lawyerId);
                activity.startActivity(intent);
                // finish runs right after startActivity, so going back from the payment screen
                // skips this form.
                finish();
                break;
        }
    }
}
