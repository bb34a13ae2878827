/*
 * Callbacks for a news list screen: one page of entries with the total count, or an error.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.HomeBannerBean;

import java.util.List;

public interface NewsListView {

    /**
     * 获取新闻列表数据成功
     * @param pagerList
     * @param total
     */
    void onGetNewsListSuccess(List<HomeBannerBean.BodyEntity.NavEntity> pagerList, int total);

    /**
     * 获取新闻列表数据错误
     */
    void onError();
}
