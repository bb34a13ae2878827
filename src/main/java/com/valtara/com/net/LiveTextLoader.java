/*
 * Fetches the text messages for the live broadcast named by zb_pid and passes them to a
 * LiveTextView fragment. The reply carries code, msg and data at its top level rather than inside
 * a header object. A parse error toasts and stops. A nonzero code or a transport failure reaches
 * onGetDataError.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.goods.LiveTextView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.LiveTextBean;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class LiveTextLoader {
    LiveTextView view;
    BaseFragment fragment;
    JsonRequest requester;

    public LiveTextLoader(LiveTextView view) {
        fragment = (BaseFragment) view;
        this.view = view;
    }

    public void loadLiveText(final String zb_pid) {
        // Built from the fragment's current activity on every call, so the fragment must be
        // attached when this runs.
        requester = new JsonRequest(fragment.getActivity());

        // No user id or token is added, so the request goes out with an empty header map.
        HashMap<Object, Object> headerParams = new HashMap<>();


        Map<Object, Object> body_params = new HashMap<>();
        body_params.put("zb_pid", zb_pid);
        requester.requestForResult(headerParams, body_params, ApiUrls.getGroupsInfoUrl, new JsonRequest.ResultCallback() {


            @Override
            public void onSuccess(String jsonStr, Gson gson) {
                LiveTextBean liveTextEntity;
                try {
                    liveTextEntity = gson.fromJson(jsonStr, LiveTextBean.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    AppToast.show("解析数据错误");
                    e.printStackTrace();
                    liveTextEntity = null;
                }

                // After the parse toast nothing else is called, so the view gets neither data nor
                // an error callback.
                if (liveTextEntity == null) return;

                if (liveTextEntity.getCode() != 0) {
                    AppToast.show(liveTextEntity.getMsg());
                    // Unlike LiveNowLoader, a nonzero code both toasts and calls the view's error
                    // handler.
                    view.onGetDataError();
                } else {
                    // A null or empty data list reaches showNothing.
                    if (liveTextEntity.getData() != null && liveTextEntity.getData().size() > 0) {
                        view.onLiveTextListSuccess(liveTextEntity.getData());       //把消息传递给直播界面
                    } else {
                        view.showNothing();
                    }
                }
            }

            @Override
            public void onFaile(Object ex) {
                view.onGetDataError();
            }
        });
    }
}
