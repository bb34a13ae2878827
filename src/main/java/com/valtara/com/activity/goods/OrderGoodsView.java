/*
 * Callback that gives an order screen the list of goods within an order.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.MyOderBean;

import java.util.List;

public interface OrderGoodsView {
    /**
     * 订单东西展示
     *
     * @param orderModelList
     */
    void onGoodsLoaded(List<MyOderBean.BodyEntity.DataEntity.GoodsEntity> orderModelList);
}
