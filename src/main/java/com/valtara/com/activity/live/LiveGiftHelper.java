/*
 * Sends a gift to a broadcaster, changes an order's payment status and loads the gift catalogue,
 * each as one JsonRequest call. Every call sends the same userid and token map, parses the reply
 * with Gson, and acts only when the header code is 0. The int type picks which activity receives
 * the body: 1, 4 and 5 are handled by both sendReward and loadGifts, while 2 and 3 are handled
 * only by loadGifts. The activity passed in is cast to the class for that type, so the two must
 * match. After a successful payOrder, loadGifts runs with the same type, so the screen that made
 * the order gets a fresh catalogue.
 */
package com.valtara.com.activity.live;

import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.RechargeActivity;
import com.valtara.com.activity.WealthManagementActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.DaShangBean;
import com.valtara.com.bean.GiftInfoBean;
import com.valtara.com.bean.OrderBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 打赏、订单状态和礼物信息的网络请求
 */

public class LiveGiftHelper {
    /**
     * Used both to build the request and to receive the reward result, so it must be an instance
     * of the class that sendReward's type will cast it to.
     */
    private BaseActivity activity;

    public LiveGiftHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 赠与主播
     * @param id  礼物id
     * @param type  决定把结果交给哪个播放页面
     */
    public void sendReward(String nowid, String id,final int type) {

        JsonRequest json = new JsonRequest(activity);

        // userid and token are read from the application-wide static fields when the call is made,
        // so a new login before this call is picked up.
        Map<Object, Object> commonParams = new HashMap<>();
        commonParams.put("userid", PhoneLiveApplication.userId);
        commonParams.put("token", PhoneLiveApplication.token);

        Map<Object, Object> params = new HashMap<>();
        params.put("now_id", nowid);
        params.put("present_id", id);

        json.requestForResult(commonParams, params, ApiUrls.giveRewardUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                DaShangBean dasb = null;
                // A parse failure leaves dasb null, so malformed JSON and a null result both end
                // in the same format-error toast.
                try {
                    dasb = gson.fromJson(json, DaShangBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (dasb == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                DaShangBean.HeaderEntity header = dasb.getHeader();
                // On a non-zero code the server message is shown. Concatenating with "" turns a
                // null message into the text "null" rather than passing null to the toast.
                if (header.getCode() != 0) {

                    AppToast.show(header.getMsg() + "");
                    return;
                }
                DaShangBean.BodyEntity body = dasb.getBody();

                // Only types 1, 4 and 5 are handled here. Any other value, for example 2, parses
                // the reply and then discards the body.
                if (type==1){
                    ((LivePlayActivity)activity).onRewardReceived(body);
                }else if (type==4){
                    ((VidePlayActivity)activity).onRewardSent(body);
                }else if (type == 5){
                    ((PlayVideoActivity)activity).onRewardSuccess(body);
                }
            }

            @Override
            public void onFaile(Object error) {
            }

        });
    }

    /**
     * 改变订单状态
     * @param type  成功后传给 loadGifts，决定刷新哪个页面
     */
    public static void payOrder(final BaseActivity mActivity, final int type, String orderSn, int status) {

        // Static, so the caller supplies the activity that both owns the request and later
        // receives the refreshed gift info.
        JsonRequest json = new JsonRequest(mActivity);

        Map<Object, Object> commonParams = new HashMap<>();
        commonParams.put("userid", PhoneLiveApplication.userId);
        commonParams.put("token", PhoneLiveApplication.token);

        Map<Object, Object> params = new HashMap<>();
        // pay_status is sent as an int and order_sn as the string passed in.
        params.put("pay_status", status);
        params.put("order_sn", orderSn);

        json.requestForResult(commonParams, params, ApiUrls.appUpdateOrderStatusUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                OrderBean orderBean = null;
                // The try wraps parsing and handling alike, so a JsonSyntaxException goes straight
                // to the catch, which shows the format-error toast.
                try {
                    orderBean = gson.fromJson(json, OrderBean.class);
                    if (orderBean == null) {
                        AppToast.show("服务器数据格式错误");
                        return;
                    }
                    OrderBean.HeaderBean header = orderBean.getHeader();
                    OrderBean.BodyBean body = orderBean.getBody();
                    // On a non-zero code nothing is shown and no reload happens.
                    if (header.getCode() == 0) {
                        // For example, with type 3 the result text is shown, and loadGifts then
                        // calls RechargeActivity.updateBalance with the new catalogue.
                        Toast.makeText(mActivity, body.getResult(), Toast.LENGTH_SHORT).show();
                        loadGifts(mActivity, type);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    AppToast.show("服务器数据格式错误");
                }

            }

            @Override
            public void onFaile(Object error) {
            }

        });
    }

    /**
     * 获取礼物信息，默认选中第一个，并按 type 交给对应页面
     */
    public static void loadGifts(final BaseActivity mActivity, final int type) {

        JsonRequest json = new JsonRequest(mActivity);
        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        // An empty parameter map is sent, so only the userid and token identify the request.
        json.requestForResult(header, new HashMap<>(), ApiUrls.rewardGainNewUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                GiftInfoBean giftinfo = null;
                try {
                    giftinfo = gson.fromJson(json, GiftInfoBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (giftinfo == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                GiftInfoBean.HeaderBean headerBean = giftinfo.getHeader();
                int code = headerBean.getCode();
                // Unlike sendReward, a non-zero code returns without showing any message.
                if (code != 0) {
                    return;
                }
                GiftInfoBean.BodyBean body = giftinfo.getBody();
                // The first gift is preselected when the goods list is not empty.
                if (!body.getGoods().isEmpty()) {
                    body.getGoods().get(0).setChecked(true);
                }
                // The same type codes as sendReward apply, plus 2 for WealthManagementActivity and
                // 3 for RechargeActivity.
                if (type==1){
                    ((LivePlayActivity) mActivity).setGiftInfo(giftinfo);
                }else if (type==2){
                    ((WealthManagementActivity) mActivity).showGiftInfo(giftinfo);
                }else if (type==3){
                    ((RechargeActivity)mActivity).updateBalance(giftinfo);
                }else if (type==4){
                    ((VidePlayActivity) mActivity).setGiftInfo(giftinfo);
                }else if (type==5){
                    ((PlayVideoActivity) mActivity).setGiftInfo(giftinfo);
                }
            }

            @Override
            public void onFaile(Object error) {
            }

        });
    }

}
