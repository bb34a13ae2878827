/*
 * Collects a service order's choices and forwards them to LawyerPayActivity. initData reads the
 * price and lawyer id from the launching intent, fills two fixed option lists and attaches a
 * length-limited counter to the note field. onClick handles every bound click. Two rows open a
 * wheel dialog whose choice is written into a TextView, one row toggles the checkbox and back
 * closes the screen. pay_sub validates the two choices, then starts the payment screen and
 * finishes. The chosen service and contract types live only in their TextViews, which is where
 * pay_sub reads them back.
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
import com.valtara.com.utils.WheelViewBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述	      文书服务
 */

public class TextServiceActivity extends BaseActivity {
    /**
     * Kept as the raw intent string for display. pay_sub converts it with Integer.valueOf, so it
     * must be a plain whole number such as "300"; "300.00" would throw NumberFormatException
     * there.
     */
    private String servicePrice;
    private List<String> serviceTypes;
    private List<String> contractTypes;
    /**
     * Both dialog fields are rebuilt on every click of their row, each time replacing the previous
     * instance.
     */
    private WheelViewBottomDialog serviceTypeDialog;
    private WheelViewBottomDialog contractTypeDialog;
    private String lawyerId;
    /**
     * These view fields are package-private because the binder class in this package assigns them
     * directly.
     */
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.select_service_type)
    RelativeLayout mSelectServiceType;
    @BindView(R.id.tv_contract_type)
    TextView mTvContractType;
    @BindView(R.id.select_contract_type)
    RelativeLayout mSelectContractType;
    @BindView(R.id.edt_contact)
    EditText mEdtContact;
    @BindView(R.id.text_size)
    TextView mTextSize;
    @BindView(R.id.deposit)
    TextView mDepositView;
    @BindView(R.id.urgent_charge)
    TextView mPingtiajiajiLeft;
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.pay_sub)
    TextView mPaySub;
    @BindView(R.id.rl_cb_layout)
    RelativeLayout mCbLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_service;
    }

    @Override
    protected void initData() {
        mTitleName.setText("文书服务");
        servicePrice = getIntent().getStringExtra("service_price");
        // pay_sub forwards this value under the same "laywer_id" key spelling, so the sending and
        // receiving screens must both use exactly that key.
        lawyerId = getIntent().getStringExtra("laywer_id");
        mDepositView.setText("￥" + servicePrice);

        // Entries are shown and sent verbatim, numeric prefix included. Choosing the second entry
        // puts the string beginning "2." both on screen and in the serviceType extra.
        serviceTypes = new ArrayList<>();
        serviceTypes.add("1.婚姻家事");
        serviceTypes.add("2.交通事故");
        serviceTypes.add("3.治安刑事");
        serviceTypes.add("4.合同纠纷");
        serviceTypes.add("5.劳动用工");
        serviceTypes.add("6.房产土地");
        serviceTypes.add("7.诉讼仲裁");
        serviceTypes.add("8.债券债务");
        serviceTypes.add("9.公司工商");
        serviceTypes.add("10.其他");

        contractTypes = new ArrayList<>();
        contractTypes.add("文书定制");
        contractTypes.add("合同审查/修改");

        setupNoteCounter();
    }

    /**
     * Attaches the 100-character limit and the live "n/100" counter to the note field.
     */
    private void setupNoteCounter() {

        // lastText holds the CharSequence from the latest onTextChanged, and afterTextChanged
        // compares its length with the limit.
        mEdtContact.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is written before trimming, so for a moment it shows the over-limit
                // length. The setText below re-enters this watcher, which rewrites the counter for
                // the trimmed text.
                mTextSize.setText(s.length() + "/100");
                selectionStart = mEdtContact.getSelectionStart();
                selectionEnd = mEdtContact.getSelectionEnd();
                // 限制输最大输入字数为100字
                int MAX_COUNT = 100;
                if (lastText.length() > MAX_COUNT) {
                    AppToast.show("最大输入100个字");
                    // With a bare caret at position 101 after typing the 101st character, this
                    // deletes the range 100 to 101, removing just that character.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    mEdtContact.setText(s);
                    mEdtContact.setSelection(tempSelection);
                }
            }
        });
    }

    @OnClick({R.id.select_service_type, R.id.select_contract_type, R.id.back_per_info, R.id.pay_sub,R.id.rl_cb_layout})
    public void onClick(View view) {
        // Each case matches one id from the annotation. There is no default branch, so any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.select_service_type:
                // The callback receives the chosen item as a string, not an index, and only writes
                // it into the TextView.
                serviceTypeDialog = new WheelViewBottomDialog(activity, serviceTypes, new WheelViewBottomDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(String serviceType) {
                        mTvServiceType.setText(serviceType);
                    }
                });
                serviceTypeDialog.show();
                break;
            case R.id.select_contract_type:
                contractTypeDialog = new WheelViewBottomDialog(activity, contractTypes, new WheelViewBottomDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(String contractType) {
                        mTvContractType.setText(contractType);
                    }
                });
                contractTypeDialog.show();
                break;
            case R.id.back_per_info:
                finish();
                break;
            case R.id.rl_cb_layout:
                // The whole row acts as the checkbox's hit area. Its checked state is read only
                // when pay_sub builds the intent.
                mCb.setChecked(!mCb.isChecked());
                break;
            case R.id.pay_sub:
                String serviceType1 = mTvServiceType.getText().toString().trim();
                String contractType1 = mTvContractType.getText().toString().trim();

                // Validation stops at the first empty choice, so with both missing only the
                // service-type toast appears. Because of trim, whitespace-only text counts as
                // empty.
                if ("".equals(serviceType1)) {
                    AppToast.show("请选择服务类型");
                } else if ("".equals(contractType1)) {
                    AppToast.show("请选择合同类型类型");
                } else {
                    Intent intent = new Intent(activity, LawyerPayActivity.class);
                    // The numeric extras are passed as given, not derived here. urgent is 5 only
                    // while the checkbox is checked, otherwise 0.
                    intent.putExtra("type", 4);
                    intent.putExtra("serviceType", serviceType1);
                    intent.putExtra("contractType", contractType1);
                    intent.putExtra("note", mEdtContact.getText().toString().trim());
                    // The price arrived as a String but leaves as an Integer, so the receiving
                    // screen must read it as an int extra.
                    intent.putExtra("service_price", Integer.valueOf(servicePrice));
                    intent.putExtra("urgent", mCb.isChecked() ? 5 : 0);
                    intent.putExtra("laywer_id", lawyerId);
                    activity.startActivity(intent);
                    // Finishing after the start means pressing back on the payment screen does not
                    // return to this form.
                    finish();
                }
                break;
        }
    }

}
