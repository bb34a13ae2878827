/*
 * Fetches one category's data for a CompanyMainFragment and reports the outcome back to that
 * fragment. loadCompany sends the application's user id and token as headers and the category id
 * as cate_id. The callback parses the reply with Gson into a HomeDefaultBean. It then calls either
 * onGetDataSuccess with the body or onGetDataError.
 */
package com.valtara.com.net;

import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.HomeDefaultBean;
import com.valtara.com.fragment.CompanyMainFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class CompanyRequest {
    CompanyMainFragment fragment;
    JsonRequest httpClient;

    public CompanyRequest(CompanyMainFragment fragment) {
        this.fragment = fragment;
        // getActivity is read once here, so the client keeps whatever activity the fragment had
        // when this object was built.
        httpClient = new JsonRequest(fragment.getActivity());

    }

    public void loadCompany(String cateId) {

        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数
        map.put("cate_id", cateId);
        httpClient.requestForResult(header, map, ApiUrls.videoSecAltUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                HomeDefaultBean companyBean = null;
                try {
                    companyBean = gson.fromJson(data, HomeDefaultBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    AppToast.show("");
                    e.printStackTrace();
                }
                // A parse exception leaves companyBean null, so a malformed reply and an empty one
                // both end in onGetDataError.
                if (companyBean == null) {
                    fragment.onGetDataError();
                    return;
                }
                HomeDefaultBean.HeaderEntity header = companyBean.getHeader();
                // Any nonzero header code counts as failure: the server's message is shown and the
                // fragment gets the error callback, not the body.
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    fragment.onGetDataError();
                    return;
                }
                fragment.onGetDataSuccess(companyBean.getBody());

            }

            @Override
            public void onFaile(Object s) {
                fragment.onGetDataError();
            }
        });
    }
}
