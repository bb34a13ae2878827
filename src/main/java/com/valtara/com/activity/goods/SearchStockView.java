/*
 * Callbacks for a stock search screen: the search result with a success flag, the list of hot
 * stocks, and a load failure.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.SearchStockBean;
import com.valtara.com.bean.SearchStockHotBean;

import java.util.List;

public interface SearchStockView {
    /**
     * 搜索股票
     *
     * @param isSuccess
     * @param body
     */
    void onSearchStockResult(boolean isSuccess, SearchStockBean.BodyBean body);

    void onHotStocksLoaded(List<SearchStockHotBean.BodyBean.ResultBean> hotStockBodyList);

    void onLoadFailed();


}
