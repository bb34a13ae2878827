/*
 * Callbacks for a subscription screen: the loaded subscription list and a count to display.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.SubcribeBean;

import java.util.List;

public interface SubscribeView {

    /**
     * 放数据进去
     *
     * @param subcribeList
     */
    void onSubscribeListLoaded(List<SubcribeBean.BodyEntity.SubscribeListEntity> subcribeList);


    void showCount(int count);
}
