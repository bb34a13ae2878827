/*
 * Creates a membership order on the server for a MemberActivity and then launches WeChat Pay or
 * Alipay with what the server returns. requestWxPay and requestAliPay post the same four body
 * fields to vipAddUrl. They differ only in how the reply is parsed and which payment client is
 * started. Header code 9 runs LoginHelper.login, and after a successful login the same request is
 * repeated with the captured arguments; other nonzero codes toast. A completed payment on either
 * path posts UserInfo(true) on the default EventBus and finishes the activity.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.MemberActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ApliPayBean;
import com.valtara.com.bean.MemberBean;
import com.valtara.com.event.UserInfo;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.LoginHelper;
import com.valtara.com.wxapi.AlipayPayer;
import com.valtara.com.wxapi.WechatPayManager;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PayRequester {

    MemberActivity activity;
    /**
     * One JsonRequest is shared by both payment flows and by their login retries.
     */
    JsonRequest requester;

    public PayRequester(MemberActivity activity) {
        this.activity = activity;
        requester = new JsonRequest(activity);
    }

    /**
     * The parameters are final so the login callback can resend exactly the same order request.
     */
    public void requestWxPay(final String vid, final String amount, final String longInfo, final String payType) {
         Map<Object,Object> headerParams = new HashMap<>();
         headerParams.put("userid", PhoneLiveApplication.userId);
         headerParams.put("token", PhoneLiveApplication.token);

         Map<Object,Object> body_params = new HashMap<>();
         body_params.put("vid",vid);
         body_params.put("amount",amount);
         body_params.put("longinfo",longInfo);
         body_params.put("paytype",payType);

         requester.requestForResult(headerParams,body_params, ApiUrls.vipAddUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {

                MemberBean bean;
                try {
                    bean = gson.fromJson(jsonStr, MemberBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    // After this toast the bean is null, so the format toast below is shown too,
                    // and the user sees two toasts for one bad reply.
                    AppToast.show("服务器数据格式错误,无法解析!");
                    e.printStackTrace();
                    bean = null;
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else {
                    MemberBean.HeaderEntity headerEntity = bean.getHeader();

                    if (headerEntity.getCode() != 0) {
                        // After code 9 the re-login retries the request and this response is dropped.
                        if (headerEntity.getCode() == 9) {
                            LoginHelper.login(activity, new LoginHelper.LoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                    // Each retry is a fresh call with its own callback, so a
                                    // further code 9 reply starts another login and retry.
                                    requestWxPay(vid,amount,longInfo,payType);
                                }
                            });
                            return;
                        } else {
                            AppToast.show(headerEntity.getMsg() + "");
                            return;
                        }
                    }

                    // The WeChat parameters come from body.info.data of the parsed reply.
                    startWxPay(bean.getBody().getInfo().getData());
                }


            }

            // Left empty, so a transport failure gives no toast and no payment is started.
            @Override
            public void onFaile(Object ex) {

            }
        });


    }

    private void startWxPay(MemberBean.BodyEntity.InfoEntity.DataEntity data) {
        WechatPayManager.init(activity,"YOUR_WECHAT_APP_ID");

        // The server's lowercase fields are put under the camelCase keys handed to
        // WechatPayManager.pay, and timestamp is made into text by appending "".
        Map paramMap = new HashMap<>();
        paramMap.put("appId",data.getAppid());
        paramMap.put("partnerId",data.getPartnerid());
        paramMap.put("prepayId",data.getPrepayid());
        paramMap.put("packageValue",data.getPackageX());
        paramMap.put("nonceStr",data.getNoncestr());
        paramMap.put("timeStamp",data.getTimestamp()+"");
        paramMap.put("sign",data.getSign());

        // Prints each parameter pair to standard output; the map passed to pay is not changed.
        Iterator iterator = paramMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            System.out.println("Key = " + entry.getKey() + ", Value = "
                    + entry.getValue());
        }

        WechatPayManager.getInstance().pay(paramMap, new WechatPayManager.WechatPayCallback() {
            @Override
            public void onPaySuccess() {
                AppToast.show("支付成功");
                EventBus.getDefault().post(new UserInfo(true));
                activity.finish();

            }

            @Override
            public void onPayFailure(int code) {
                // The failure code is not shown; on failure or cancel the activity stays open and
                // no UserInfo event is posted.
                AppToast.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                AppToast.show("支付取消");
            }
        });
    }

    public void requestAliPay(final String vid, final String amount, final String longInfo, final String payType) {
        Map<Object,Object> headerParams = new HashMap<>();
        headerParams.put("userid", PhoneLiveApplication.userId);
        headerParams.put("token", PhoneLiveApplication.token);

        Map<Object,Object> body_params = new HashMap<>();
        body_params.put("vid",vid);
        body_params.put("amount",amount);
        body_params.put("longinfo",longInfo);
        body_params.put("paytype",payType);

        // This is the same endpoint and body as requestWxPay, but the reply is parsed as
        // ApliPayBean, whose body info is one order string.
        requester.requestForResult(headerParams,body_params, ApiUrls.vipAddUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {

                ApliPayBean bean;
                try {
                    bean = gson.fromJson(jsonStr, ApliPayBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    // As on the WeChat path, a syntax error shows this toast and then the format
                    // toast below.
                    AppToast.show("服务器数据格式错误,无法解析!");
                    e.printStackTrace();
                    bean = null;
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else {
                    ApliPayBean.HeaderEntity headerEntity = bean.getHeader();

                    if (headerEntity.getCode() != 0) {
                        // As with WeChat, code 9 triggers a retry and this response is dropped.
                        if (headerEntity.getCode() == 9) {
                            LoginHelper.login(activity, new LoginHelper.LoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                    requestAliPay(vid,amount,longInfo,payType);
                                }
                            });
                            return;
                        } else {
                            AppToast.show(headerEntity.getMsg() + "");
                            return;
                        }
                    }
                    // The order string comes HTML-escaped, so "&amp;" is turned back into "&"
                    // before it goes to the Alipay client; for example "a=1&amp;b=2" becomes
                    // "a=1&b=2".
                    String replace = bean.getBody().getInfo().replace("&amp;", "&");
                    System.out.println("支付宝参数--》"+ replace);
                    // The unescaped order string is passed to the Alipay client unchanged.
                    startAliPay(replace);
                }


            }

            @Override
            public void onFaile(Object ex) {

            }
        });

    }

    private void startAliPay(String order) {

        // On success, as on the WeChat path, UserInfo(true) is posted and the member screen is
        // closed; other Alipay results are only printed.
        new AlipayPayer(activity, order, new AlipayPayer.AlipayCallback() {
            @Override
            public void onPaySuccess() {
                System.out.println("支付成功");
                EventBus.getDefault().post(new UserInfo(true));
                activity.finish();
            }

            @Override
            public void onPayConfirming() {
                // While the result is still being confirmed the activity stays open and no
                // UserInfo event is posted.
                System.out.println("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认");
            }

            @Override
            public void onPayCancel() {
                System.out.println("支付取消");
            }

            @Override
            public void onPayFailure(int payCode) {
                // Cancel and failure only print to standard output, so the user gets no toast on
                // this path.
                System.out.println("支付错误--->"+payCode);

            }
        }).pay();
    }
}
