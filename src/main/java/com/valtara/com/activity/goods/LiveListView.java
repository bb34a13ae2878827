/*
 * Callbacks for a live list screen: the loaded entries, a load error, an empty result, and no
 * further pages.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.LiveNowEntity;

import java.util.List;

public interface LiveListView {
    /**
     * 获取直播列表成功
     *
     * @param videoList
     */
    void onLiveListSuccess(List<LiveNowEntity.BodyEntity.NowListEntity> videoList);

    /**
     * 获取数据错误
     */
    void onGetDataError();

    void showNothing();

    void noLoadMoreDate();
}
