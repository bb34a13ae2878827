/*
 * Callbacks that deliver market index data and watch-list stock data to a stock screen.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.SerirtyIndexBean;
import com.valtara.com.bean.ZXStockBean;

public interface StockIndexView {
    /**
     * 大盘指数展示成功
     * @param result
     */
    void onStockIndexLoaded(SerirtyIndexBean result);

    /**
     * 自选股展示成功
     * @param result
     */
    void onZxStockLoaded(ZXStockBean result);
}
