/*
 * Callbacks for a text list screen: the loaded entries, a load error, or nothing to show.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.LiveTextBean;

import java.util.List;

public interface LiveTextView {
    void onLiveTextListSuccess(List<LiveTextBean.DataEntity> pagerList);

    void onGetDataError();

    void showNothing();
}
