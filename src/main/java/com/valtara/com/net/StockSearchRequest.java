/*
 * Drives a stock search screen that is both a SearchStockView and a BaseActivity. loadHotStocks
 * fetches a hot-stock list with no parameters and passes its result list to onHotStocksLoaded.
 * searchStocks first calls HttpManager's cancelAll, then sends the search string and reports
 * through onSearchStockResult whether any match came back. Both use one JsonRequest built at
 * construction and send the user id and token as headers. Only transport failures reach
 * onLoadFailed; parse errors, null replies and nonzero codes stop without a view callback.
 */
package com.valtara.com.net;

import com.valtara.com.activity.BaseActivity;
import com.valtara.com.activity.goods.SearchStockView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SearchStockBean;
import com.valtara.com.bean.SearchStockHotBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class StockSearchRequest {
    SearchStockView view;
    JsonRequest httpClient;
    BaseActivity activity;

    public StockSearchRequest(SearchStockView stockSearchKeywordView) {
        this.view = stockSearchKeywordView;
        // The cast requires the view to be a BaseActivity, or construction throws
        // ClassCastException.
        this.activity = (BaseActivity) stockSearchKeywordView;
        httpClient = new JsonRequest(activity);
    }

    public void loadHotStocks() {
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数
        httpClient.requestForResult(header, map, ApiUrls.hotStockUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {
                view.onLoadFailed();
            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                SearchStockHotBean searchBean = null;
                try {
                    searchBean = gson.fromJson(data, SearchStockHotBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (searchBean == null) {
                    return;
                }
                SearchStockHotBean.HeaderBean header = searchBean.getHeader();
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                // A code-0 reply must carry a body, since getResult is read from it directly. The
                // result list itself is passed on unchecked.
                view.onHotStocksLoaded(searchBean.getBody().getResult());
            }
        });
    }

    public void searchStocks(String key, boolean isShowAlert) {
        // cancelAll runs before the new request is queued, so whatever it clears does not include
        // this search.
        HttpManager.getInstance(activity).cancelAll();
        Map<Object, Object> header = new HashMap<>();//http 头部
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> map = new HashMap<>();//http 参数
        map.put("search_str", key);
        httpClient.requestForResult(header, map, ApiUrls.searchStockUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object s) {
                view.onLoadFailed();
            }

            @Override
            public void onSuccess(String data, com.google.gson.Gson gson) {
                SearchStockBean searchBean = null;
                try {
                    searchBean = gson.fromJson(data, SearchStockBean.class);//解析数据
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (searchBean == null) {
                    return;
                }
                SearchStockBean.HeaderBean header = searchBean.getHeader();
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                    return;
                }
                SearchStockBean.BodyBean body = searchBean.getBody();
                // A null or empty result list counts as no match.
                if (body.getResult() == null || body.getResult().size() == 0) {
                    // isShowAlert only controls the toast. The view gets
                    // onSearchStockResult(false, body) either way.
                    if (isShowAlert) {
                        AppToast.show("没有搜到相关信息");
                    }
                    view.onSearchStockResult(false, body);
                } else {
                    view.onSearchStockResult(true, body);
                }
            }
        });
    }


}
