/*
 * Loads the first page and later pages of a home video list and hands the results to a HomeView,
 * which must also be a BaseFragmentHome. loadHome always asks for page 1 and checks connectivity
 * first. loadMore asks for the caller's page number without that check. Both pick the endpoint
 * from the category id, send the user id and token as headers and parse replies with Gson into
 * HomeDefaultBean. The view's success, more-data, no-more-data and error callbacks then decide
 * what the list shows.
 */
package com.valtara.com.net;

import android.view.View;

import com.valtara.com.activity.goods.HomeView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.HomeDefaultBean;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeListRequest {
    HomeView view;
    BaseFragmentHome fragment;
    JsonRequest httpClient;

    public HomeListRequest(HomeView homeView) {
        view = homeView;
        // The cast means the HomeView passed in has to be a BaseFragmentHome, or construction
        // throws ClassCastException. Its activity backs the single client that both loads share.
        fragment = (BaseFragmentHome) view;
        httpClient = new JsonRequest(fragment.getActivity());
    }

    public void loadHome(boolean isFromHomeCache, String cateId) {


        // With no network and isFromHomeCache false, the no-network view is shown and no request
        // is made. When the call comes from the cache path, the request is still sent while
        // offline.
        if (!NetworkUtil.isNetworkAvailable(PhoneLiveApplication.appContext)) {
            if (!isFromHomeCache) {
                AppToast.show("网络不可用");
                view.getNoNetStateView().setVisibility(View.VISIBLE);
                return;
            }
        }


        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        Map<Object, Object> map = new HashMap<>();//http 参数
        // loadHome always restarts at page 1; later pages go through loadMore with their own page
        // number.
        map.put("p", 1);
        String url;
        // The literal id selects the all-index endpoint and leaves cate_id out. Any other id, null
        // included, goes to the category endpoint with cate_id set to that id.
        if ("99999999".equals(cateId)) {
            url = ApiUrls.videoIndexAllUrl;
        } else {
            url = ApiUrls.videoNalUrl;
            map.put("cate_id", cateId);
        }
        httpClient.requestForResult(header, map, url, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {
                view.onError();
            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                HomeDefaultBean homeDefaultBean;
                // As in loadMore, a null bean or a nonzero header code is not passed on as data.
                try {
                    homeDefaultBean = gson.fromJson(data, HomeDefaultBean.class);//解析数据
                    if (homeDefaultBean == null) {
                        view.onError();
                        return;
                    }
                    HomeDefaultBean.HeaderEntity header = homeDefaultBean.getHeader();
                    if (header.getCode() != 0) {
                        AppToast.show("" + header.getMsg());
                        view.onError();
                        return;
                    }
                    view.onGetDataSuccess(homeDefaultBean.getBody());
                } catch (com.google.gson.JsonSyntaxException e) {
                    AppToast.show("服务器数据格式错误");
                    e.printStackTrace();
                }

            }
        });
    }

    public void loadMore(int p, String cateId) {

        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        Map<Object, Object> map = new HashMap<>();//http 参数
        // p is sent as given. For example, loadMore(3, "12") asks the category endpoint for page 3
        // with cate_id 12.
        map.put("p", p);
        String url;
        if ("99999999".equals(cateId)) {
            url = ApiUrls.videoIndexAllUrl;
        } else {
            url = ApiUrls.videoNalUrl;
            map.put("cate_id", cateId);
        }
        httpClient.requestForResult(header, map, url, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {
                view.onError();
            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {

                // A parse exception is caught here; only a null result counts as the end of the
                // list.
                HomeDefaultBean homeDefaultBean;
                try {
                    homeDefaultBean = gson.fromJson(data, HomeDefaultBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    AppToast.show("服务器数据格式错误");
                    e.printStackTrace();
                    return;
                }
                if (homeDefaultBean == null) {
                    view.noHaveMoreData();
                    return;
                }
                HomeDefaultBean.HeaderEntity header = homeDefaultBean.getHeader();
                // A nonzero code shows the server's message and returns without calling any view
                // method.
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                view.onGetDataMoreSuccess(homeDefaultBean.getBody());
            }
        });
    }

}
