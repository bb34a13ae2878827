/*
 * Form for entrusting a case. The caller supplies a service price and a lawyer id as extras; the
 * user picks a region, enters a phone number and an optional note, and may mark the request
 * urgent. onClick checks that region and phone are filled, then opens LawyerPayActivity with all
 * the values and finishes this screen. A text watcher on the note field shows its length against a
 * 100-character cap and trims input beyond it.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.CityPickerHelper;

public class CaseEntrustActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.tv_locate)
    TextView mTvLocate;
    @BindView(R.id.select_locate)
    RelativeLayout mSelectLocate;
    @BindView(R.id.tv_phone_num)
    EditText mTvPhoneNum;
    @BindView(R.id.edt_contact)
    EditText mEdtContact;
    @BindView(R.id.text_size)
    TextView mTextSize;
    @BindView(R.id.service_deposit)
    TextView mServiceDeposit;
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.rl_cb_layout)
    RelativeLayout mCbLayout;

    /**
     * Shows the region picker. The chosen name is written into mTvLocate, which the pay step
     * requires.
     */
    private CityPickerHelper areaPicker;
    private String servicePrice;
    private String lawyerId;

    @Override
    protected void initData() {
        mTitleName.setText("案件委托");
        areaPicker = new CityPickerHelper(this);
        // The price extra is shown with a currency sign here and parsed with Integer.valueOf when
        // paying, so it must hold a whole decimal number.
        servicePrice = getIntent().getStringExtra("service_price");
        lawyerId = getIntent().getStringExtra("laywer_id");
        mServiceDeposit.setText("￥" + servicePrice);

        setupContactWatcher();
    }

    private void setupContactWatcher() {

        mEdtContact.addTextChangedListener(new TextWatcher() {
            // text holds the latest content from onTextChanged and is checked in afterTextChanged.
            private CharSequence text;
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter updates on every change, including the pass triggered by setText
                // below.
                mTextSize.setText(s.length() + "/100");
                selectionStart = mEdtContact.getSelectionStart();
                selectionEnd = mEdtContact.getSelectionEnd();
                // Beyond 100 characters, the character just before the cursor is deleted.
                if (text.length() > 100) {
                    AppToast.show("最大输入200个字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText re-enters this watcher. The shortened text is no longer over 100, so
                    // that second pass only refreshes the counter.
                    mEdtContact.setText(s);
                    mEdtContact.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_case_entrust;
    }

    @OnClick({R.id.back_per_info, R.id.select_locate, R.id.rl_cb_layout, R.id.pay_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.select_locate:
                areaPicker.showPicker(new CityPickerHelper.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(String citysName) {
                        mTvLocate.setText(citysName);
                    }
                });
                break;
            case R.id.rl_cb_layout:
                // Toggling here lets the whole row act as the checkbox's tap target.
                mCb.setChecked(!mCb.isChecked());
                break;
            case R.id.pay_sub:
                String locate = mTvLocate.getText().toString().trim();
                String phone = mTvPhoneNum.getText().toString().trim();
                // Region is checked before phone, so only the first missing value is reported.
                if ("".equals(locate)) {
                    AppToast.show("请选择区域");
                } else {
                    if ("".equals(phone)) {
                        AppToast.show("请输入电话号码");
                    } else {
                        //跳转
                        Intent intent = new Intent(activity, LawyerPayActivity.class);
                        intent.putExtra("type", 1);//案件委托
                        intent.putExtra("priCode", locate);
                        intent.putExtra("tel", phone);
                        intent.putExtra("note", mEdtContact.getText().toString().trim());
                        intent.putExtra("service_price", Integer.valueOf(servicePrice));
                        // An urgent request is sent as 5, otherwise 0.
                        intent.putExtra("urgent", mCb.isChecked() ? 5 : 0);
                        intent.putExtra("laywer_id", lawyerId);
                        activity.startActivity(intent);
                        // Finishing removes the form from the back stack once the payment screen
                        // opens.
                        finish();
                    }
                }
                break;
        }
    }
}
