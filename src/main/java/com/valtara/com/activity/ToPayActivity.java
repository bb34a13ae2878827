/*
 * Shows an order number and price taken from the launching intent, lets the user pick a payment
 * row and starts payment through one of two SDK wrappers. payMethod holds the choice as a code,
 * and selectPayMethod keeps the radio buttons in step with it. btn_pay sends the order to
 * ApiUrls.toPayUrl through requestWxPay or requestAliPay. Each of these parses the response with
 * Gson, stops on a null parse or a non-zero header code, and otherwise passes the body to
 * launchWxPay or launchAliPay. Each launch method's success callback opens PaySuccessActivity and
 * finishes this screen. Other outcomes show a toast or only log, leaving the user here.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ApliPayBean;
import com.valtara.com.bean.WXPayBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.wxapi.AlipayPayer;
import com.valtara.com.wxapi.WechatPayManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述	      支付界面
 */

public class ToPayActivity extends BaseActivity {

    @BindView(R.id.tv_sn)
    TextView mTvSn;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    /**
     * Starts as 1 in initData and is only ever set to 1 or 2 by the row clicks, so btn_pay always
     * takes one of its two branches.
     */
    private int payMethod;//1，微信，2，支付宝
    private String orderSn;
    private String orderPrice;
    /**
     * Saved before launchAliPay so its asynchronous success callback can read the server's
     * order_sn from it.
     */
    private ApliPayBean.BodyEntity aliPayBody;
    private WXPayBean.BodyEntity wxPayBody;
    private RadioButton[] payMethodButtons;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.rb_zhifubao)
    RadioButton mRbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton mRbWeixin;
    @BindView(R.id.rb_yinlian)
    RadioButton mRbYinlian;

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_pay;
    }

    @Override
    protected void initData() {
        mTitleName.setText("支付中心");

        // Index 0 is mRbZhifubao, 1 mRbWeixin and 2 mRbYinlian. These indexes differ from the
        // payMethod codes: index 1 pairs with code 1, index 0 with code 2, and index 2 is never
        // selected. The array is built from the bound fields, so it must be created after they are
        // set. Checking index 1 together with code 1 makes the default button and code agree.
        payMethodButtons = new RadioButton[]{mRbZhifubao, mRbWeixin, mRbYinlian};
        payMethodButtons[1].setChecked(true);
        payMethod = 1;
        orderSn = getIntent().getStringExtra("order_sn");
        // order_price stays a String and is sent unchanged as total_sum by either request.
        orderPrice = getIntent().getStringExtra("order_price");
        mTvSn.setText(orderSn);
        mTvPrice.setText("¥" + orderPrice);

    }


    @OnClick({R.id.back_per_info, R.id.btn_pay,R.id.rl_zhifubao,R.id.rl_weixin,R.id.rl_yinlian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                AppToast.show("支付取消");
                finish();
                break;
            case R.id.btn_pay:
                if (payMethod == 1) {
                    requestWxPay(orderSn, orderPrice);
                } else if (payMethod == 2) {
                    requestAliPay(orderSn, orderPrice);
                }
                break;
            case R.id.rl_weixin:
                payMethod = 1;
                selectPayMethod(1);
                break;
            case R.id.rl_yinlian:
                // The rl_yinlian row only shows a toast and changes neither payMethod nor the
                // radio buttons.
                AppToast.show("暂未开通");
                break;
            case R.id.rl_zhifubao:
                // Both selector branches set the code and the index together. Only their order
                // differs, which has no effect because selectPayMethod does not read payMethod.
                selectPayMethod(0);
                payMethod = 2;
                break;
        }
    }

    /**
     * Checks exactly the button at index method and unchecks the rest. With method 0, only
     * mRbZhifubao ends up checked; an index outside 0 to 2 unchecks all three.
     */
    public void selectPayMethod(int method) {
        for (int i = 0; i < payMethodButtons.length; i++) {
            if (i == method) {
                payMethodButtons[i].setChecked(true);
            } else {
                payMethodButtons[i].setChecked(false);
            }
        }

    }

    public void requestAliPay(String orderSn, String totalSum) {
        // Only launchWxPay makes mPbLoading visible. Along this path it stays hidden throughout.
        mPbLoading.setVisibility(View.GONE);
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headerMap = new HashMap<>();
        // Both requests send the same header keys to the same URL and differ only in the paymethod
        // body value: "2" here and "1" in requestWxPay.
        headerMap.put("userid", PhoneLiveApplication.userId);
        headerMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyMap = new HashMap<>();
        bodyMap.put("order_sn", orderSn);
        bodyMap.put("total_sum", totalSum);
        bodyMap.put("paymethod", "2");
        jsonRequest.requestForResult(headerMap, bodyMap, ApiUrls.toPayUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object o) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result, Gson gson) {
                mPbLoading.setVisibility(View.GONE);
                // Gson returns null for empty input, and the catch leaves the value null on
                // malformed JSON, so both cases end at the format-error toast below.
                ApliPayBean aliPay = null;
                try {
                    aliPay = gson.fromJson(result, ApliPayBean.class);
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
                if (aliPay == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else if (aliPay != null) {
                    ApliPayBean.HeaderEntity headerEntity = aliPay.getHeader();
                    // Any non-zero header code stops here and shows the header's message. The + ""
                    // turns a null message into the text "null" rather than passing null.
                    if (headerEntity.getCode() != 0) {
                        AppToast.show(headerEntity.getMsg() + "");
                        return;
                    }
                }

                aliPayBody = aliPay.getBody();
                String payInfo = aliPayBody.getInfo();
                // Converts HTML-escaped ampersands back, so "a=1&amp;b=2" becomes "a=1&b=2" before
                // it reaches the payer.
                payInfo = payInfo.replace("&amp;", "&");
                launchAliPay(payInfo);
            }
        });

    }

    private void launchAliPay(String payInfo) {
        System.out.println("payinfo------------>" + payInfo);
        AlipayPayer alipayPayer = new AlipayPayer(this, payInfo, new AlipayPayer.AlipayCallback() {
            @Override
            public void onPaySuccess() {
                mPbLoading.setVisibility(View.GONE);
                AppToast.show("支付成功");
                Intent intent = new Intent(ToPayActivity.this, PaySuccessActivity.class);
                // Here the order number comes from the server body, and the extra is left out when
                // that value is null or empty.
                if (aliPayBody.getOrder_sn() != null && !"".equals(aliPayBody.getOrder_sn())) {
                    intent.putExtra("order_sn", aliPayBody.getOrder_sn());
                }
                activity.startActivity(intent);
                finish();
            }

            @Override
            public void onPayConfirming() {
                // The confirming and failure outcomes only log, leaving the screen open with no
                // toast.
                System.out.println("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认");
            }

            @Override
            public void onPayFailure(int status) {
                System.out.println("支付错误--->" + status);
            }

            @Override
            public void onPayCancel() {
                AppToast.show("支付取消");
            }
        });
        alipayPayer.pay();
    }

    public void requestWxPay(String orderSn, String totalSum) {
        mPbLoading.setVisibility(View.GONE);
        JsonRequest jsonRequest = new JsonRequest(this);
        // Registration runs on every pay request, before launchWxPay calls getInstance().
        WechatPayManager.init(this, "YOUR_WX_APP_ID"); // 微信sdk注册


        Map<Object, Object> headerMap = new HashMap<>();
        headerMap.put("userid", PhoneLiveApplication.userId);
        headerMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyMap = new HashMap<>();
        bodyMap.put("order_sn", orderSn);
        bodyMap.put("total_sum", totalSum);
        bodyMap.put("paymethod", "1");
        jsonRequest.requestForResult(headerMap, bodyMap, ApiUrls.toPayUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object o) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result, Gson gson) {
                mPbLoading.setVisibility(View.GONE);
                WXPayBean wxPayBean = null;
                try {
                    wxPayBean = gson.fromJson(result, WXPayBean.class);
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
                if (wxPayBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else if (wxPayBean != null) {

                    WXPayBean.HeaderEntity headerEntity = wxPayBean.getHeader();
                    if (headerEntity.getCode() != 0) {
                        AppToast.show(headerEntity.getMsg() + "");
                        return;
                    }
                }

                wxPayBody = wxPayBean.getBody();
                // The signing fields sit nested under body, payinfo and data.
                WXPayBean.BodyEntity.PayinfoEntity.DataEntity data = wxPayBody.getPayinfo().getData();
                launchWxPay(data);
            }
        });

    }

    private void launchWxPay(WXPayBean.BodyEntity.PayinfoEntity.DataEntity data) {
        // The loading panel is shown only around the WechatPayManager call, and each of its three
        // callbacks hides it again.
        mPbLoading.setVisibility(View.VISIBLE);

        Map<String, String> map = new HashMap<>();
        map.put("appId", data.getAppid());
        map.put("partnerId", data.getPartnerid());
        map.put("prepayId", data.getPrepayid());
        map.put("packageValue", data.getPackageX());
        map.put("nonceStr", data.getNoncestr());
        // The + "" turns the timestamp into its text form, so a value of 12345 is sent as "12345".
        map.put("timeStamp", data.getTimestamp() + "");
        map.put("sign", data.getSign());

        WechatPayManager.getInstance().pay(map, new WechatPayManager.WechatPayCallback() {
            @Override
            public void onPaySuccess() {
                mPbLoading.setVisibility(View.GONE);
                AppToast.show("支付成功");
                Intent intent = new Intent(ToPayActivity.this, PaySuccessActivity.class);
                // Unlike the other path, the success screen gets the orderSn read from the intent,
                // not a value from the server body.
                intent.putExtra("order_sn", orderSn);
                activity.startActivity(intent);
                finish();


            }

            @Override
            public void onPayFailure(int i) {
                mPbLoading.setVisibility(View.GONE);
                AppToast.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                mPbLoading.setVisibility(View.GONE);
                AppToast.show("支付取消");
            }
        });
    }

}
