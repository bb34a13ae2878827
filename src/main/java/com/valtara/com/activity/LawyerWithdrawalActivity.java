/*
 * A form that collects a real name, an ID card number, an Alipay account and an amount, and posts
 * them as a withdrawal request. The title's right button opens the withdrawal record list. The
 * submit button shows the loading view and calls submitWithdrawal, which validates the input and
 * sends the request. The validation early returns and both request callbacks hide the loading view
 * again. On a successful request the record list opens and this screen closes.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.IdCardUtil;
import com.valtara.com.utils.InputValidator;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerWithdrawalActivity extends BaseActivity {


    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_btn)
    TextView mTixianRecord;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.coid_card)
    EditText mCoidCard;
    @BindView(R.id.alipay_id)
    EditText mAlipayId;
    @BindView(R.id.withdrwal_money)
    EditText mWithdrwalMoney;
    @BindView(R.id.pay_sub)
    TextView mPaySub;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    protected void initData() {
        mTitleName.setText("律师提现");
        mTixianRecord.setVisibility(View.VISIBLE);
        // Opaque red text marks the record link in the title bar. The right button is made visible
        // here, so it can start out hidden in the layout.
        mTixianRecord.setTextColor(Color.argb(255, 230, 0, 18));
        mTixianRecord.setTextSize(14);
        mTixianRecord.setText("提现记录");

        // The tx string resource holds HTML markup, which is rendered as styled text in the tip
        // view.
        Spanned spanned = Html.fromHtml(activity.getResources().getString(R.string.tx));
        mTvTip.setText(spanned);

    }

    @OnClick({R.id.back_per_info, R.id.pay_sub, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.title_right_btn:
                //进入提现记录界面
                activity.startActivity(new Intent(activity, LawyerPresentRecord.class));
                break;
            case R.id.pay_sub:
                //提现接口
                try {
                    // The loading view is shown before validation runs, which is why each rejected
                    // check below has to hide it again.
                    mPbLoading.setVisibility(View.VISIBLE);
                    submitWithdrawal();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 提交提现申请
     */
    public void submitWithdrawal() throws ParseException {


        // Only name, Alipay and amount go through InputValidator. The ID card field is checked
        // separately by IdCardUtil.
        if (!InputValidator.areAllFilled(new EditText[]{mName, mAlipayId, mWithdrwalMoney})) {
            mPbLoading.setVisibility(View.GONE);
            return;
        }

        // Prefixing an empty string only turns the text into a String. The ID card value is
        // validated before trimming, while the request below sends the trimmed value.
        if (!IdCardUtil.isValidIdCard("" + mCoidCard.getText().toString())) {//公民身份证无效
            mPbLoading.setVisibility(View.GONE);
            return;
        }

        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> comParam = new HashMap<>();
        comParam.put("userid", PhoneLiveApplication.userId);
        comParam.put("token", PhoneLiveApplication.token);

        // All four values are trimmed and sent as text. The amount is not checked as a number
        // here.
        Map<Object, Object> data = new HashMap<>();
        data.put("realname", mName.getText().toString().trim());
        data.put("idcard", mCoidCard.getText().toString().trim());
        data.put("aipay", mAlipayId.getText().toString().trim());
        data.put("price", mWithdrwalMoney.getText().toString().trim());
        jsonRequest.requestForResult(comParam, data, ApiUrls.lawyerTxAddUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String result, Gson gson) {
                mPbLoading.setVisibility(View.GONE);
                try {
                    // The response is read with org.json instead of Gson. A missing header, code
                    // or body key throws JSONException, which is only printed, so no message
                    // appears.
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    if (code == 0) {//成功
                        String tx_appley = jsonObject.getJSONObject("body").getString("tx_appley");
                        // When the body's tx_appley value equals ok, the record list opens, a
                        // toast confirms the request and the form closes. Any other value is shown
                        // as the message.
                        if ("ok".equals(tx_appley)) {//申请成功,进入提现记录界面
                            activity.startActivity(new Intent(activity, LawyerPresentRecord.class));
                            AppToast.show("已申请");
                            finish();

                        } else {
                            AppToast.show(tx_appley);
                        }
                    } else {
                        // A non-zero header code shows the server's msg and keeps the form open
                        // with its input, so the user can correct it and submit again.
                        AppToast.show(header.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaile(Object error) {
                // On failure only the loading view is hidden. The input stays and no message is
                // shown.
                mPbLoading.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawyer_withdrawal;
    }
}
