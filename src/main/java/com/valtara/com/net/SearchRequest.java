/*
 * Backs a keyword search screen that is both a SearchKeywordView and a BaseActivity.
 * loadCategories fetches a list of keyword strings for a fixed category id and hands it to
 * onKeywordsLoaded. search sends a keyword with fixed paging values and reports through
 * onSearchResult whether anything came back. Both share one JsonRequest built at construction and
 * send the user id and token as headers. Parse errors, null replies and nonzero header codes end
 * without a view callback.
 */
package com.valtara.com.net;

import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.SearchKeywordView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SearchBean;
import com.valtara.com.bean.SearchKeyWordBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRequest {
    SearchKeywordView view;
    JsonRequest httpClient;
    BaseActivity activity;

    public SearchRequest(SearchKeywordView searchKeywordView) {
        this.view = searchKeywordView;
        // The cast requires the view to be a BaseActivity, or construction throws
        // ClassCastException.
        this.activity = (BaseActivity) searchKeywordView;
        httpClient = new JsonRequest(activity);
    }

    public void loadCategories() {
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        Map<Object, Object> map = new HashMap<>();//http 参数
        // The category id is fixed in code, so every call asks for the same keyword set.
        String cate_id = "166";
        map.put("cate_id", cate_id);
        httpClient.requestForResult(header, map, ApiUrls.kwordUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {
                // A failed request only calls onLoadFailed, with no error toast.
                view.onLoadFailed();
            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                SearchBean searchBean = null;
                try {
                    searchBean = gson.fromJson(data, SearchBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (searchBean == null) {
                    return;
                }
                SearchBean.HeaderEntity header = searchBean.getHeader();
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                // The list is passed on as Gson parsed it, so it is null if the reply has no body
                // array.
                List<String> body = searchBean.getBody();
                view.onKeywordsLoaded(body);
            }
        });
    }

    public void search(String key) {
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数
        map.put("keyword", key);
        map.put("vid ", "1111");
        // The paging values are fixed strings, perpage 20 and start 0, so each search asks for the
        // same window whatever was found before.
        map.put("perpage", "20");
        map.put("start", "0");

        httpClient.requestForResult(header, map, ApiUrls.vSearchUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {
                view.onLoadFailed();
            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                SearchKeyWordBean searchBean = null;
                try {
                    searchBean = gson.fromJson(data, SearchKeyWordBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (searchBean == null) {
                    return;
                }
                SearchKeyWordBean.HeaderEntity header = searchBean.getHeader();
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                SearchKeyWordBean.BodyEntity body = searchBean.getBody();
                // A result counts as empty only when both lists are null or empty. For example, an
                // empty category list with one video still gives true. The view receives the body
                // in both cases.
                if ((body.getCategroy() == null
                        || body.getCategroy().size() == 0)
                        && (body.getVideolist() == null
                        || body.getVideolist().size() == 0)) {
                    AppToast.show("没有搜到相关信息");
                    view.onSearchResult(false, body);
                } else {
                    view.onSearchResult(true, body);
                }
            }
        });
    }
}
