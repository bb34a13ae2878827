/*
 * Callbacks for a keyword search screen: the search result with a success flag, a load failure,
 * and the list of history keywords.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.SearchKeyWordBean;

import java.util.List;

public interface SearchKeywordView {
    /**
     * 搜索请求结果
     *
     * @param isSuccess
     * @param body
     */
    void onSearchResult(boolean isSuccess, SearchKeyWordBean.BodyEntity body);

    void onLoadFailed();

    void onKeywordsLoaded(List<String> historyList);

}
