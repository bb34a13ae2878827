/*
 * Fetches a category's video data for a PersonalView and hands the parsed body back to that view.
 * The constructor casts the view to BaseFragment and builds one JsonRequest from its activity, and
 * every later load reuses that request. loadCategoryData first checks connectivity. It then sends
 * the user id and token as headers and the category id as the body. The reply is parsed as a
 * PersonalBean and routed to onGetDataSuccess, a toast, or onError.
 */
package com.valtara.com.net;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.valtara.com.activity.goods.PersonalView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.PersonalBean;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class CategoryLoader {



    /**
     * Overwritten by every loadCategoryData call that reaches the request, so it always holds the
     * endpoint of the latest request sent.
     */
    private String url;
        PersonalView view;
        BaseFragment fragment;
        JsonRequest requester;


        public CategoryLoader(PersonalView view) {
            this.view = view;
            // The view must also be a BaseFragment; any other PersonalView throws
            // ClassCastException here at construction.
            this.fragment = (BaseFragment) view;
            requester = new JsonRequest(fragment.getActivity());
        }
    public void loadCategoryData(boolean isRefresh, String title, String cateId) {
        // The offline branch runs only when isRefresh is false; with isRefresh true the request
        // goes out even with no network.
        if (!NetworkUtil.isNetworkAvailable(PhoneLiveApplication.appContext) && !isRefresh) {
            AppToast.show("网络不可用");
            // The offline path shows the no-network view and sends no request, so no view callback
            // follows.
            view.getNoNetStateView().setVisibility(View.VISIBLE);
        } else {
            //准备访问数据
            Map<Object, Object> headerParams = new HashMap<>();
            headerParams.put("userid", PhoneLiveApplication.userId);
            headerParams.put("token", PhoneLiveApplication.token);


            Map<Object, Object> bodyParams = new HashMap<>();
            bodyParams.put("cate_id", cateId);


            // The endpoint is picked by the display title, not by cateId; any title not listed
            // here falls through to videoSecUrl.
            if ("一带一路".equals(title)) {
                url = ApiUrls.videoYdylUrl;
            } else if ("廉洁".equals(title)) {
                url = ApiUrls.videoLjUrl;
            } else if ("艺术".equals(title)) {
                url = ApiUrls.videoArtUrl;
            } else {
                url = ApiUrls.videoSecUrl;
            }

            Log.e("mTitleCode",title);


            requester.requestForResult(headerParams, bodyParams, url, new JsonRequest.ResultCallback() {
                @Override
                public void onSuccess(String jsonStr, Gson gson) {
                    PersonalBean bean;
                    try {
                        // A JsonSyntaxException is turned into a null bean, so a malformed body
                        // and a null Gson result both end in the same format toast.
                        bean = gson.fromJson(jsonStr, PersonalBean.class);
                    } catch (com.google.gson.JsonSyntaxException e) {
                        bean = null;
                        e.printStackTrace();
                    }

                    if (bean == null) {
                        AppToast.show("服务器数据格式错误");
                        return;
                    } else {
                        PersonalBean.HeaderBean header = bean.getHeader();

                        if (header.getCode() != 0) {
                            // Appending "" turns a null msg into the text "null" rather than
                            // passing null to the toast.
                            AppToast.show(header.getMsg() + "");
                        } else {
                            view.onGetDataSuccess(bean.getBody());
                        }
                    }

                }

                @Override
                public void onFaile(Object ex) {
                    // Only transport failures reach onError; format errors and nonzero codes toast
                    // without telling the view.
                    view.onError();
                }
            });
        }
    }
    }
