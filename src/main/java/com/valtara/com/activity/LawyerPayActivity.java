/*
 * Runs the payment screen for a lawyer consultation. initData reads the order details and prices
 * from the launching Intent, shows the fee breakdown and preselects balance payment. Tapping a
 * payment row sets payChannel and checks the matching radio button. The submit button handles the
 * two kinds of payment differently. Balance pays through requestWalletOrder in one request. Alipay
 * or WeChat goes through initImagePicker, which gets an order from the server, passes its payload
 * to the matching payment wrapper and calls confirmOrder after a reported success. zxId carries
 * the order id from that order response to confirmOrder. Both final responses branch the same way
 * on payType: 3 opens LawyerChatActivity, 5 returns a time to the caller, and other values open
 * OtherPaySuccessActivity.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.activity.lawychat.LawyerChatActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LawyerAskOrderBean;
import com.valtara.com.bean.LawyerPayWxBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.wxapi.AlipayPayer;
import com.valtara.com.wxapi.WechatPayManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BindView fields are written and cleared directly by LawyerPayActivity$$ViewBinder in the
 * same package, so they must not be made private.
 */
public class LawyerPayActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.service_charge)
    TextView mServiceCharge;
    @BindView(R.id.urgent_charge)
    TextView mUrgentCharge;
    @BindView(R.id.total_charge)
    TextView mTotalCharge;
    @BindView(R.id.rb_zhifubao)
    RadioButton mRbZhifubao;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton mRbWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @BindView(R.id.rb_balance)
    RadioButton mRbBalance;
    @BindView(R.id.rl_balance)
    RelativeLayout mRlBalance;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.pay_sub)
    TextView mPaySub;
    /**
     * Taken from the "type" extra; the success handlers give 3 and 5 their own outcomes, and every
     * other value leads to OtherPaySuccessActivity.
     */
    private int payType;
    private String roomId;
    /**
     * Starts at 3 to match checkRadio(2) in initData, so balance is both the checked row and the
     * channel actually used by default.
     */
    private int payChannel = 3; //  微信 ：1  支付宝： 2 余额支付： 3
    /**
     * The order is Alipay, WeChat, balance; checkRadio's index 0, 1 or 2 follows this order, not
     * the payChannel numbers.
     */
    private RadioButton[] radioButtons;
    private String serviceType;
    private String contractType;
    private String priCode;
    private String tel;
    private String note;
    /**
     * Whole-currency amounts: the labels only append ".00", so servicePrice 50 and urgentPrice 20
     * show ￥50.00, ￥20.00 and a total of ￥70.00.
     */
    private int servicePrice;
    private int urgentPrice;
    private String lawyerId;
    /**
     * Set from the Alipay or WeChat order response before the payment wrapper starts, so it is in
     * place when confirmOrder runs on success.
     */
    private int zxId;

    @Override
    protected void initData() {
        mTitleName.setText("支付");

        // Missing int extras become 0 and missing string extras null; those values are put into
        // the request maps as they are.
        payType = getIntent().getIntExtra("type", 0);
        roomId = getIntent().getStringExtra("roomid");
        serviceType = getIntent().getStringExtra("serviceType");
        contractType = getIntent().getStringExtra("contractType");
        priCode = getIntent().getStringExtra("priCode");
        tel = getIntent().getStringExtra("tel");
        note = getIntent().getStringExtra("note");
        servicePrice = getIntent().getIntExtra("service_price", 0);
        urgentPrice = getIntent().getIntExtra("urgent", 0);
        // The extra key must match the caller's key exactly, including its spelling.
        lawyerId = getIntent().getStringExtra("laywer_id");

        mServiceCharge.setText("￥" + servicePrice + ".00");
        mUrgentCharge.setText("￥" + urgentPrice + ".00");
        mTotalCharge.setText("￥" + (servicePrice + urgentPrice) + ".00");

        // Built only after the views are bound. checkRadio indexes this array, so it cannot run
        // before initData.
        radioButtons = new RadioButton[]{mRbZhifubao, mRbWeixin, mRbBalance};
        checkRadio(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_lawyer_pay;
    }

    @OnClick({R.id.back_per_info, R.id.pay_sub, R.id.rl_zhifubao, R.id.rl_weixin, R.id.rl_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.pay_sub:
                // Stops an order addressed to the logged-in user's own id; a null lawyerId skips
                // this check.
                if (lawyerId !=null && lawyerId.equals(PhoneLiveApplication.userId)) {
                    AppToast.show("不能向自己咨询");
                    return;
                }
                // Balance places and pays the order in one request; the other two channels first
                // need an order from the server that the payment wrapper can use.
                if (payChannel == 3) {
                    requestWalletOrder();
                } else {
                    initImagePicker();
                }
                // Shown after the request is started and hidden by each request callback; the
                // early return above leaves it hidden.
                mPbLoading.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_zhifubao:
                payChannel = 2;
                checkRadio(0);
                break;
            case R.id.rl_weixin:
                payChannel = 1;
                checkRadio(1);
                break;
            case R.id.rl_balance:
                payChannel = 3;
                checkRadio(2);
                break;

        }
    }

    /**
     * Checks only the button at index i and unchecks the rest; an index outside 0..2 leaves all
     * three unchecked.
     */
    public void checkRadio(int i) {
        for (int j = 0; j < radioButtons.length; j++) {
            if (j == i)
                radioButtons[j].setChecked(true);
            else
                radioButtons[j].setChecked(false);
        }
    }

    // 支付宝/微信支付下单
    public void initImagePicker() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> head = new HashMap<>();
        head.put("userid", PhoneLiveApplication.userId);
        head.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();

        // cion_num is the sum of both prices, e.g. 50 + 20 sends 70.
        map.put("cion_num", servicePrice + urgentPrice);
        // The check string is built in two steps: the user id is signed, that result is placed
        // inside a fixed pattern, and the whole string is signed again.
        String userIdMD5 = SignUtil.sign(PhoneLiveApplication.userId);
        String sign = SignUtil.sign("@++@uid++" + userIdMD5 + "+&+");
        map.put("checkstr", sign);
        // Only 1 or 2 reach this request, because onClick sends channel 3 to requestWalletOrder.
        map.put("paytype", payChannel);

        map.put("type",payType);
        map.put("s_type",serviceType);
        map.put("ht_type",contractType);
        map.put("fw_price",servicePrice);
        map.put("jiaji_price",urgentPrice);
        map.put("priCode",priCode);
        map.put("tel",tel);
        map.put("note",note);


        jsonRequest.requestForResult(head, map, ApiUrls.giveRechargeAltUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object o) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json, Gson g) {
                mPbLoading.setVisibility(View.GONE);
                // The reply format depends on the channel: Alipay replies parse as
                // LawyerAskOrderBean with an order string in info, and WeChat replies as
                // LawyerPayWxBean with nested prepay data. Any other payChannel value gets no
                // handling.
                if (payChannel == 2) {
                    LawyerAskOrderBean orderWithBalanceBean = null;
                    try {
                        // A parse failure leaves the bean null, which is reported as a data format
                        // error below.
                        orderWithBalanceBean = g.fromJson(json, LawyerAskOrderBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (orderWithBalanceBean != null) {
                        LawyerAskOrderBean.HeaderEntity header = orderWithBalanceBean.getHeader();
                        if (header.getCode() == 0) {
                            zxId = orderWithBalanceBean.getBody().getZx_id();
                            // The order string comes back with ampersands HTML-escaped; they are
                            // turned back into "&" before it goes to Alipay, so "a=1&amp;b=2"
                            // becomes "a=1&b=2".
                            String string = orderWithBalanceBean.getBody().getInfo().replace("&amp;", "&");
                            System.out.println("repace---->" + string);
                            payWithAlipay(string);
                        } else {
                            AppToast.show("" + header.getMsg());
                        }
                    } else {
                        AppToast.show("服务器数据格式错误");
                    }

                } else if (payChannel == 1) {
                    LawyerPayWxBean payWxBean = null;
                    try {
                        payWxBean = g.fromJson(json, LawyerPayWxBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (payWxBean != null) {
                        LawyerPayWxBean.HeaderEntity header = payWxBean.getHeader();
                        if (header.getCode() == 0) {
                            zxId = payWxBean.getBody().getZx_id();
                            LawyerPayWxBean.BodyEntity.InfoEntity.DataEntity data = payWxBean.getBody().getInfo().getData();
                            payWithWechat(data);
                        } else {
                            AppToast.show("" + header.getMsg());
                        }
                    } else {
                        AppToast.show("服务器数据格式错误");
                    }
                }

            }

        });

    }

    /**
     * 微信支付
     *
     * @param data
     */
    private void payWithWechat(LawyerPayWxBean.BodyEntity.InfoEntity.DataEntity data) {
        WechatPayManager.init(this, "YOUR_WECHAT_APP_ID");
        // The server's prepay fields are copied under the keys this map passes to
        // WechatPayManager.pay; the timestamp is turned into a string by concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("appId", data.getAppid());
        map.put("partnerId", data.getPartnerid());
        map.put("prepayId", data.getPrepayid());
        map.put("packageValue", data.getPackageX());
        map.put("nonceStr", data.getNoncestr());
        map.put("timeStamp", "" + data.getTimestamp());
        map.put("sign", data.getSign());

        // Only a success calls confirmOrder; a failure or a cancel just shows a message.
        WechatPayManager.getInstance().pay(map, new WechatPayManager.WechatPayCallback() {
            @Override
            public void onPaySuccess() {
                AppToast.show("支付成功");
                confirmOrder();
            }

            @Override
            public void onPayFailure(int code) {
                AppToast.show("支付失败-->" + code);
            }

            @Override
            public void onPayCancel() {
                AppToast.show("支付取消");
            }
        });

    }

    /**
     * 支付宝支付
     *
     * @param string
     */
    private void payWithAlipay(String string) {
        // For Alipay, the pending-confirmation and failure results are only printed to the
        // console; only a success leads to confirmOrder.
        AlipayPayer alipayPayer = new AlipayPayer(this, string, new AlipayPayer.AlipayCallback() {
            @Override
            public void onPaySuccess() {
                AppToast.show("支付成功");
                confirmOrder();
            }

            @Override
            public void onPayConfirming() {
                System.out.println("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认");
            }

            @Override
            public void onPayFailure(int code) {
                System.out.println("支付错误--->" + code);
            }

            @Override
            public void onPayCancel() {
                AppToast.show("支付取消");
            }
        });
        alipayPayer.pay();
    }

    //确认订单
    public void confirmOrder() {
        // Reports a completed Alipay or WeChat payment. It sends the lawyer, the order type, both
        // prices and the zx_id from the order response, adding room_id only for type 5.
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> head = new HashMap<>();
        head.put("userid", PhoneLiveApplication.userId);
        head.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();
        map.put("laywer_id", lawyerId);
        map.put("type", payType);
        map.put("fw_price", servicePrice);
        map.put("jiaji_price", urgentPrice);
        map.put("zx_id", zxId);
        if(payType == 5){
            map.put("room_id", roomId);
        }

        jsonRequest.requestForResult(head, map, ApiUrls.createSmsUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object o) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json, Gson g) {
                // The JSONObject getters throw JSONException when a key is missing or has the
                // wrong type, and the catch below only logs it. A success header without body.info
                // therefore shows the toast but does not navigate or finish.
                mPbLoading.setVisibility(View.GONE);
                JSONObject object;
                try {
                    object = new JSONObject(json);
                    JSONObject header = object.getJSONObject("header");
                    // Code 0 means success; any other code shows the server's msg instead.
                    if (header.getInt("code") == 0) {
                        AppToast.show("支付成功");
                        JSONObject body = object.getJSONObject("body");
                        JSONObject info = body.getJSONObject("info");
                        // Every success branch finishes this screen. Type 3 opens the chat with
                        // the identifier, room id, time and avatar from info, type 5 hands the
                        // time back through setResult, and all other types open the generic
                        // success screen.
                        if (payType == 3) {
                            String uid = info.getString("uid");
                            String identifier = info.getString("identifier");
                            String usersig = info.getString("usersig");
                            String time = info.getString("time");
                            String room_id = info.getString("room_id");
                            String imgatt = info.getString("imgatt");

                            Intent intent = new Intent(activity, LawyerChatActivity.class);
                            intent.putExtra("identifier", identifier);
                            intent.putExtra("roomid", room_id);
                            // time arrives as a string and is converted so the chat screen
                            // receives it as an int extra.
                            intent.putExtra("time", Integer.valueOf(time));
                            intent.putExtra("head", imgatt);
                            activity.startActivity(intent);
                            finish();
                        } else if(payType == 5){
                            Intent intent = new Intent();
                            intent.putExtra("time", Integer.valueOf(info.getString("time")));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(activity, OtherPaySuccessActivity.class);
                            activity.startActivity(intent);
                            finish();
                        }

                    } else {
                        AppToast.show(header.getString("msg"));
                    }

                } catch (JSONException e) {
                    System.out.println("e.getmessage--->" + e.getMessage());
                    e.printStackTrace();
                }

            }

        });

    }


    // 余额支付下单
    public void requestWalletOrder() {

        // Places the order and pays from the balance in one call to userZxAddUrl, so there is no
        // separate confirmOrder step. It also sends laywer_id with the order fields, which the
        // Alipay/WeChat order request does not.
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> head = new HashMap<>();
        head.put("userid", PhoneLiveApplication.userId);
        head.put("token", PhoneLiveApplication.token);

        Map<Object, Object> map = new HashMap<>();
        map.put("type",payType);
        map.put("s_type",serviceType);
        map.put("ht_type",contractType);
        map.put("fw_price",servicePrice);
        map.put("jiaji_price",urgentPrice);
        map.put("priCode",priCode);
        map.put("tel",tel);
        map.put("note",note);
        map.put("laywer_id", lawyerId);
        // room_id is sent only for type 5, as in confirmOrder.
        if(payType == 5){
            map.put("room_id", roomId);
        }

        jsonRequest.requestForResult(head, map, ApiUrls.userZxAddUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object o) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String json, Gson g) {
                mPbLoading.setVisibility(View.GONE);
                JSONObject object;
                try {
                    object = new JSONObject(json);
                    JSONObject header = object.getJSONObject("header");
                    if (header.getInt("code") == 0) {
                        AppToast.show("支付成功");
                        JSONObject body = object.getJSONObject("body");
                        JSONObject info = body.getJSONObject("info");
                        // Same outcome branching as in confirmOrder: 3 opens the chat, 5 returns
                        // the time to the caller, and others open the success screen.
                        if (payType == 3) {
                            String uid = info.getString("uid");
                            String identifier = info.getString("identifier");
                            String usersig = info.getString("usersig");
                            String time = info.getString("time");
                            String room_id = info.getString("room_id");
                            String imgatt = info.getString("imgatt");

                            Intent intent = new Intent(activity, LawyerChatActivity.class);
                            intent.putExtra("identifier", identifier);
                            intent.putExtra("roomid", room_id);
                            intent.putExtra("time", Integer.valueOf(time));
                            intent.putExtra("head", imgatt);
                            activity.startActivity(intent);
                            finish();
                        } else if(payType == 5){
                            Intent intent = new Intent();
                            intent.putExtra("time", Integer.valueOf(info.getString("time")));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            Intent intent = new Intent(activity, OtherPaySuccessActivity.class);
                            activity.startActivity(intent);
                            finish();
                        }

                    } else {
                        AppToast.show(header.getString("msg"));
                    }

                } catch (JSONException e) {
                    System.out.println("e.getmessage--->" + e.getMessage());
                    e.printStackTrace();
                }

            }

        });

    }


}
