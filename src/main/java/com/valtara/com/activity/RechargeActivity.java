/*
 * Runs a recharge screen where the user picks one of six amount tiles and a payment channel, then
 * taps pay to request an order from the server. The amount is read back from the total label
 * rather than stored, and payType, kept in step with the radio buttons, decides whether the WeChat
 * or Alipay request runs. Each channel's request parses its own response bean and starts the
 * matching payer; on a reported success the order number goes to LiveGiftHelper.payOrder. The
 * balance passed in by the intent, or later set through updateBalance, is returned to the caller
 * on back or key press.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.activity.live.LiveGiftHelper;
import com.valtara.com.bean.ApliPayBean;
import com.valtara.com.bean.GiftInfoBean;
import com.valtara.com.bean.MemberBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.wxapi.AlipayPayer;
import com.valtara.com.wxapi.WechatPayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值页
 */

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout backLayout;
    TextView totalText;
    LinearLayout money6Layout;
    LinearLayout money18Layout;
    LinearLayout money30Layout;
    LinearLayout money50Layout;
    LinearLayout money88Layout;
    LinearLayout money108Layout;

    private TextView moneyCountText;
    /**
     * Holds the six amount tiles in display order, so list index i is the index that
     * selectMoney(i) highlights.
     */
    ArrayList<View> moneyLayouts = new ArrayList<View>();
    /**
     * Stays null until updateBalance is called; setBalanceResult uses it, when set, instead of the
     * intent's balance.
     */
    private GiftInfoBean giftInfo;
    private Button payButton;

    private RelativeLayout zhifubaoLayout;
    private RelativeLayout weixinLayout;
    private RelativeLayout yinlianLayout;
    private JsonRequest presenter;
    /**
     * Index 0 is WeChat, 1 Alipay and 2 the third channel; payType is kept at index + 1 for the
     * two channels that onClick handles.
     */
    private RadioButton payTypeButtons[];

    private int payType = 1;//1 为微信支付 2为支付宝支付
    private String userCont;//用户当前币数量



    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        // Must be created before any click can reach the request methods, which all send through
        // it.
        presenter = new JsonRequest(this);
        backLayout = (RelativeLayout) findViewById(R.id.iv_back);
        totalText = (TextView) findViewById(R.id.tv_total);
        moneyCountText = (TextView) findViewById(R.id.tv_moneycount);
        payButton = (Button)findViewById(R.id.zhifu);
        zhifubaoLayout = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        weixinLayout = (RelativeLayout) findViewById(R.id.rl_weixin);
        yinlianLayout = (RelativeLayout) findViewById(R.id.rl_yinlian);

        payTypeButtons = new RadioButton[]{
                (RadioButton) findViewById(R.id.cb_weixin),
                (RadioButton) findViewById(R.id.cb_zhifubao),
                (RadioButton) findViewById(R.id.cb_yinlian)
        };

        // Matches the default payType of 1, so the WeChat radio shows as checked before the user
        // chooses.
        payTypeButtons[0].setChecked(true);


        money6Layout = (LinearLayout) findViewById(R.id.ll_money6);
        money18Layout = (LinearLayout) findViewById(R.id.ll_money18);
        money30Layout = (LinearLayout) findViewById(R.id.ll_money30);
        money50Layout = (LinearLayout) findViewById(R.id.ll_money50);
        money88Layout = (LinearLayout) findViewById(R.id.ll_money88);
        money108Layout = (LinearLayout) findViewById(R.id.ll_money108);


        money6Layout.setOnClickListener(this);
        money18Layout.setOnClickListener(this);
        money30Layout.setOnClickListener(this);
        money50Layout.setOnClickListener(this);
        money88Layout.setOnClickListener(this);
        money108Layout.setOnClickListener(this);
        zhifubaoLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        yinlianLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);

        // Cleared first so the list cannot end up with duplicate tiles if this setup runs again.
        moneyLayouts.clear();
        moneyLayouts.add(money6Layout);
        moneyLayouts.add(money18Layout);
        moneyLayouts.add(money30Layout);
        moneyLayouts.add(money50Layout);
        moneyLayouts.add(money88Layout);
        moneyLayouts.add(money108Layout);

        // Marks the first tile as chosen at start; the total label's initial text comes from the
        // layout, not from here.
        selectMoney(0);

        try {
            userCont = getIntent().getStringExtra("userCont");
            System.out.println("mUserIntentCont---------"+userCont);
            // A missing or empty extra shows "0" rather than a blank field.
            if(userCont!=null && !"".equals(userCont)){
                moneyCountText.setText(userCont);
            }else{
                moneyCountText.setText("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Replaces the shown balance with the body's userCont and keeps the bean for setBalanceResult;
     * a null or empty value shows "0".
     */
    public void updateBalance(GiftInfoBean object) {
        this.giftInfo = object;
        if(!("".equals(object.getBody().getUserCont())) && object.getBody().getUserCont()!=null){
            moneyCountText.setText(""+object.getBody().getUserCont());
        }else{
            moneyCountText.setText("0");
        }
    }

    /**
     * Marks the chosen tile by disabling it and its whole subtree, so it looks selected and cannot
     * be clicked again, and enables all other tiles.
     */
    private void selectMoney(int index) {
        for (int i = 0; i < moneyLayouts.size(); i++) {
            if (i == index) {
                moneyLayouts.get(i).setEnabled(false);
                setViewEnabled(moneyLayouts.get(i), false);
            } else {
                moneyLayouts.get(i).setEnabled(true);
                setViewEnabled(moneyLayouts.get(i), true);
            }
        }
    }

    /**
     * Checks only the radio at index and unchecks the rest; it does not change payType, which
     * onClick sets alongside.
     */
    public void selectPayType(int index) {
        for (int i = 0; i < payTypeButtons.length; i++) {
            if (i == index) {
                payTypeButtons[i].setChecked(true);
            } else {
                payTypeButtons[i].setChecked(false);
            }
        }
    }

    /**
     * Recurses through nested ViewGroups so every descendant, not just the tile container, gets
     * the same enabled state.
     */
    private void setViewEnabled(View v, boolean enabled) {
        v.setEnabled(enabled);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {//返回按钮
            // The result has to be set before finish() so the caller receives the current balance.
            setBalanceResult();
            finish();
        } else if (id == R.id.ll_money6) {
            selectMoney(0);
            // The label text is the only record of the chosen amount; the pay branch strips its
            // last character to get the number.
            totalText.setText("8元");
        } else if (id == R.id.ll_money18) {
            selectMoney(1);
            totalText.setText("15元");
        } else if (id == R.id.ll_money30) {
            selectMoney(2);
            totalText.setText("20元");
        } else if (id == R.id.ll_money50) {
            selectMoney(3);
            totalText.setText("50元");
        } else if (id == R.id.ll_money88) {
            selectMoney(4);
            totalText.setText("100元");
        } else if (id == R.id.ll_money108) {
            selectMoney(5);
            totalText.setText("500元");
        } else if (id == R.id.rl_zhifubao) {
            // Alipay is radio index 1 but payType 2; the WeChat branch below pairs index 0 with
            // payType 1.
            selectPayType(1);
            payType = 2;
        } else if (id == R.id.rl_weixin) {
            selectPayType(0);
            payType = 1;
        } else if (id == R.id.zhifu) {//点击充值按钮
            // The label's unit character is cut off, so for example "15元" (length 3) gives
            // substring(0, 2) = "15", which becomes cion_num in the order request.
            String payAmountStr = totalText.getText().toString();
            if(payType ==1){//微信
                requestWeixinOrder(payAmountStr.substring(0,payAmountStr.length()-1));
            }else if(payType ==2){
                //支付宝
                requestAlipayOrder(payAmountStr.substring(0,payAmountStr.length()-1));

            }

        }

    }

    /**
     * Builds the user id and token map plus a body with the amount, a checkstr made by signing the
     * user id, wrapping it in fixed markers and signing again, and paytype 2, then posts it to the
     * recharge URL.
     */
    private void requestAlipayOrder(String payAmount) {
        Map<Object, Object> data = new HashMap<>();
        data.put("userid", PhoneLiveApplication.userId);
        data.put("token", PhoneLiveApplication.token);
        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("cion_num", payAmount);
        String checkstr = SignUtil.sign("@++@uid++"+ SignUtil.sign(PhoneLiveApplication.userId)+"+&+");
        bodyMap.put("checkstr",checkstr);
        bodyMap.put("paytype",2);

        presenter.requestForResult(data, bodyMap, ApiUrls.giveRechargeUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson gson) {

                ApliPayBean  bean = null;
                try {
                    // A syntax error leaves bean null, so the null check below also shows its own
                    // toast; the check also catches a null result from Gson.
                    bean = gson.fromJson(response, ApliPayBean.class);
                } catch (JsonSyntaxException e) {
                    AppToast.show("服务器数据格式错误,无法解析!");
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }

                ApliPayBean.HeaderEntity header = bean.getHeader();
                ApliPayBean.BodyEntity body = bean.getBody();
                // A non-zero header code is a server-side refusal; its message is shown and no
                // payment starts.
                if (header.getCode() != 0) {
                    AppToast.show(""+ header.getMsg());
                    return;
                }
                // The order string comes back with &amp; entities, which are turned back into
                // literal ampersands before it goes to the Alipay payer.
                String info = bean.getBody().getInfo().replace("&amp;","&");
                startAlipay(info,body.getOrder_sn());
            }
            @Override
            public void onFaile(Object object) {
                }
        });

    }

    /**
     * order_sn is final so the callback can report it; only onPaySuccess reports the order, and
     * the other outcomes are only logged.
     */
    private void startAlipay(String info, final String order_sn) {
        new AlipayPayer(activity,info, new AlipayPayer.AlipayCallback() {
            @Override
            public void onPaySuccess() {
                System.out.println("支付成功");
                LiveGiftHelper.payOrder(RechargeActivity.this, 3,order_sn, 1);
            }

            @Override
            public void onPayConfirming() {
                System.out.println("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认");

            }

            @Override
            public void onPayFailure(int errorCode) {
                System.out.println("支付错误--->"+errorCode);

            }

            @Override
            public void onPayCancel() {
                System.out.println("支付取消");

            }
        }).pay();
    }

    /**
     * Result code 2222 carries the balance as a string extra; it uses giftInfo's value once
     * updateBalance has run, otherwise the intent's userCont, which may be null.
     */
    private void setBalanceResult() {
        Intent intent = new Intent();
        if (giftInfo == null) {
            intent.putExtra("balance", userCont);
        } else {
            intent.putExtra("balance", ""+giftInfo.getBody().getUserCont());
        }
        setResult(2222, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key press, not only back, so the result is set before the default
        // handling, which may finish the activity.
        setBalanceResult();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors requestAlipayOrder with paytype 1, but parses the response as MemberBean, whose body
     * nests the prepay fields under info.data.
     */
    public void requestWeixinOrder(String payAmount) {
        Map<Object, Object> data = new HashMap<>();
        data.put("userid", PhoneLiveApplication.userId);
        data.put("token", PhoneLiveApplication.token);
        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("cion_num", payAmount);
        String checkstr = SignUtil.sign("@++@uid++"+ SignUtil.sign(PhoneLiveApplication.userId)+"+&+");
        bodyMap.put("checkstr",checkstr);
        bodyMap.put("paytype",1);

        presenter.requestForResult(data, bodyMap, ApiUrls.giveRechargeUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson gson) {
                MemberBean  bean = null;
                try {
                    bean = gson.fromJson(response, MemberBean.class);
                } catch (JsonSyntaxException e) {
                    AppToast.show("服务器数据格式错误,无法解析!");
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }

                MemberBean.HeaderEntity header = bean.getHeader();
                MemberBean.BodyEntity  body = bean.getBody();
                if (header.getCode() != 0) {
                    AppToast.show(""+ header.getMsg());
                    return;
                }

                // Passes both the prepay data and the whole body, since the body holds the order
                // number needed after payment succeeds.
                startWeixinPay(bean.getBody().getInfo().getData(),body);

            }
            @Override
            public void onFaile(Object object) {

                }
        });
    }

    private void startWeixinPay(MemberBean.BodyEntity.InfoEntity.DataEntity infoEntity,final MemberBean.BodyEntity body) {

        // The manager is set up here before getInstance() is used below.
        WechatPayManager.init(this, "YOUR_WX_APP_ID");
        Map<String, String> params = new HashMap<>();
        params.put("appId", infoEntity.getAppid());
        params.put("partnerId", infoEntity.getPartnerid());
        params.put("prepayId", infoEntity.getPrepayid());
        params.put("packageValue", infoEntity.getPackageX());
        params.put("nonceStr", infoEntity.getNoncestr());
        // The timestamp is turned into a string because every value in the map is a String.
        params.put("timeStamp", ""+infoEntity.getTimestamp());
        params.put("sign", infoEntity.getSign());

        // Logs each request parameter to standard output before the payment call.
        Set set = params.entrySet();
        for(Object entry : set){
            String key = ((Map.Entry<String, String>) entry).getKey();
            String value = ((Map.Entry<String, String>) entry).getValue();
            System.out.println("Key = " + key + ", Value = " + value);
        }

        WechatPayManager.getInstance().pay(params, new WechatPayManager.WechatPayCallback() {
            @Override
            public void onPaySuccess() {
                AppToast.show("支付成功");
                // Reports the order only on success; failure and cancel show only a toast.
                LiveGiftHelper.payOrder(RechargeActivity.this, 3, body.getOrder_sn(), 1);
            }

            @Override
            public void onPayFailure(int errorCode) {
                AppToast.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                AppToast.show("支付取消");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus after the base class teardown.
        EventBus.getDefault().unregister(this);
    }
}
