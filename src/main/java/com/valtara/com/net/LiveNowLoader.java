/*
 * Loads the list of live broadcasts for a LiveListView fragment, passing the caller's nowid as the
 * only body field. The parsed LiveNowEntity is routed to noLoadMoreDate, showNothing,
 * onLiveListSuccess or onGetDataError, depending on the list and the header code.
 */
package com.valtara.com.net;

import com.google.gson.Gson;
import com.valtara.com.activity.goods.LiveListView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LiveNowEntity;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveNowLoader {

    LiveListView view;
    BaseFragment fragment;
    JsonRequest requester;


    public LiveNowLoader(LiveListView view) {
        this.fragment = (BaseFragment) view;
        this.view = view;
    }

    /**
     * A new JsonRequest is built from the fragment's current activity on each call, so the
     * fragment must be attached when this runs. nowid is final because the callback reads it
     * later.
     */
    public void loadLiveNow(final String nowid) {
        requester = new JsonRequest(fragment.getActivity());
        Map<Object, Object> headerParams = new HashMap<>();
        headerParams.put("userid", PhoneLiveApplication.userId);
        headerParams.put("token", PhoneLiveApplication.token);

        Map<Object, Object> body_params = new HashMap<>();
        body_params.put("nowid", nowid);
        requester.requestForResult(headerParams,body_params, ApiUrls.nowListAltUrl, new JsonRequest.ResultCallback() {


            @Override
            public void onSuccess(String jsonStr, Gson gson) {


                LiveNowEntity liveNowEntity;
                try {
                    liveNowEntity = gson.fromJson(jsonStr, LiveNowEntity.class);
                } catch (com.google.gson.JsonSyntaxException e) {
                    AppToast.show("解析数据错误");
                    e.printStackTrace();
                    liveNowEntity = null;
                }


                // A parse failure has already shown its toast, so this returns without any view
                // callback.
                if (liveNowEntity == null) return;
                if (liveNowEntity.getHeader().getCode() != 0) {
                    AppToast.show(liveNowEntity.getHeader().getMsg());
                    return;
                }

                // "".endsWith(nowid) is true only for an empty nowid, so this fires for a
                // non-empty nowid with a null list. For example, nowid "12" with a null nowList
                // calls noLoadMoreDate and then, below, showNothing as well.
                if (!"".endsWith(nowid)&&liveNowEntity.getBody().getNowList()==null) {//是加载的时候没有更多数据了
                    view.noLoadMoreDate();
                }
                List<LiveNowEntity.BodyEntity.NowListEntity> nowList = liveNowEntity.getBody().getNowList();
                // A null list and an empty list are treated alike.
                if (nowList == null || nowList.size() == 0) {
                    view.showNothing();
                } else {
                    view.onLiveListSuccess(nowList);
                }
            }

            @Override
            public void onFaile(Object ex) {
                // Only transport failures reach onGetDataError; a nonzero header code only toasts.
                view.onGetDataError();

            }
        });
    }
}
