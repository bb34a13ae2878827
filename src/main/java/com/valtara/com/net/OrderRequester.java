/*
 * Reads the user's orders for a MyOderFragment tab and sends order actions to the server. One
 * JsonRequest, made from the fragment's activity at construction, serves both calls, and each call
 * carries user id and token headers. loadOrders maps the tab index to an order_status filter and
 * hands the parsed body to ongetDataSuccess. updateOrder picks one of three endpoints by action
 * and reports makeOderSuccess with that action when the header code is 0.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.CommenBean;
import com.valtara.com.bean.MyOderBean;
import com.valtara.com.fragment.MyOderFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class OrderRequester {

    MyOderFragment fragment;
    JsonRequest requester;

    public OrderRequester(MyOderFragment fragment) {
        this.fragment = fragment;
        requester = new JsonRequest(fragment.getActivity());
    }

    public void loadOrders(String tabIndex) {
        Map<Object, Object> headerParams = new HashMap<>();
        headerParams.put("userid", PhoneLiveApplication.userId);
        headerParams.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyParams = new HashMap<>();
        // Tab "0" sends no order_status, so no filter is applied, while tabs "1", "2" and "3" send
        // "8", "1" and "2". Any other value, null included, falls through every branch and also
        // sends no filter.
        if ("0".equals(tabIndex)) {
        } else if ("1".equals(tabIndex)) {
            bodyParams.put("order_status", "8");
        } else if ("2".equals(tabIndex)) {
            bodyParams.put("order_status", "1");
        } else if ("3".equals(tabIndex)) {
            bodyParams.put("order_status", "2");
        }

        requester.requestForResult(headerParams, bodyParams, ApiUrls.readOrderUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                MyOderBean bean;
                try {
                    bean = gson.fromJson(jsonStr, MyOderBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else {
                    MyOderBean.HeaderEntity header = bean.getHeader();

                    if (header.getCode() != 0) {
                        AppToast.show(header.getMsg() + "");
                    } else {
                        // The whole body is handed over; splitting it into orders is left to the
                        // fragment.
                        fragment.ongetDataSuccess(bean.getBody());
                    }
                }
            }

            @Override
            public void onFaile(Object ex) {
                // Transport failures reach onGetDataError, while parse errors and nonzero codes
                // only toast.
                fragment.onGetDataError();
            }
        });
    }

    /**
     * action is final because the callback passes it back to makeOderSuccess, so the fragment can
     * tell which action finished.
     */
    public void updateOrder(String orderSn, String orderId, final int action) {
        Map<Object, Object> headerParams = new HashMap<>();
        headerParams.put("userid", PhoneLiveApplication.userId);
        headerParams.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyParams = new HashMap<>();
        bodyParams.put("order_sn", orderSn);
        bodyParams.put("order_id", orderId);

        // url stays null for any action other than 1, 2 or 3, and the request below is still sent
        // with it.
        String url = null;

        if (1 == action) {
            url = ApiUrls.qxOrderUrl;
        } else if (2 == action) {
            url = ApiUrls.removeOrderUrl;
        } else if (3 == action) {
            url = ApiUrls.qrOrderUrl;
        }

        requester.requestForResult(headerParams, bodyParams, url, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                CommenBean bean;
                try {
                    bean = gson.fromJson(jsonStr, CommenBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else {
                    CommenBean.HeaderEntity header = bean.getHeader();

                    if (header.getCode() != 0) {
                        AppToast.show(header.getMsg() + "");
                    } else {
                        // Success always reports true; this method has no path that reports false.
                        fragment.makeOderSuccess(true, action);
                    }
                }

            }

            // Left empty, so a failed action gives no toast and no fragment callback.
            @Override
            public void onFaile(Object ex) {

            }
        });
    }
}
