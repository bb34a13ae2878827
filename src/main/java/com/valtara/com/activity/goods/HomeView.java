/*
 * Callbacks for the home screen: the first page and further pages of data, errors, the end of
 * data, and its no-network view.
 */
package com.valtara.com.activity.goods;

import android.widget.RelativeLayout;

import com.valtara.com.bean.HomeDefaultBean;

public interface HomeView {
    void onGetDataSuccess(HomeDefaultBean.BodyEntity body);

    void onError();

    RelativeLayout getNoNetStateView();

    void onGetDataMoreSuccess(HomeDefaultBean.BodyEntity body);

    void noHaveMoreData();
}
