/*
 * Loads the current live-stream list for AllLiveFragment, sending the user's id and token. The
 * JsonRequest is created on first use and then kept, so it stays bound to the Activity the
 * fragment had at that time. A reply with code zero passes the whole bean to the fragment, and
 * other codes show a toast. A transport failure calls onError.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.NewLiveBean;
import com.valtara.com.fragment.liveFragment.AllLiveFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class LiveRequest {
    JsonRequest client;
    private AllLiveFragment fragment;

    public LiveRequest(AllLiveFragment fragment) {
        this.fragment = fragment;
    }

    public void loadLiveList() {

        // Created once and reused by every later load.
        if (client == null) {
            client = new JsonRequest(fragment.getActivity());
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("userid", PhoneLiveApplication.userId);
        map.put("token", PhoneLiveApplication.token);

        HashMap<Object, Object> body = new HashMap<>();
        client.requestForResult(map, body, ApiUrls.nowIndexUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String jsonString, Gson gson) {
                NewLiveBean bean;
                bean = gson.fromJson(jsonString, NewLiveBean.class);

                int code = bean.getHeader().getCode();
                if (code == 0) {
                    fragment.onGetDataSuccess(bean);
                } else {
                    AppToast.show(bean.getHeader().getMsg());
                }
            }

            @Override
            public void onFaile(Object error) {
                fragment.onError();
            }
        });
    }
}
