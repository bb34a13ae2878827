/*
 * Callbacks for the personal screen: the loaded profile body, a failed request, and access to its
 * no-network view.
 */
package com.valtara.com.activity.goods;

import android.widget.RelativeLayout;

import com.valtara.com.bean.PersonalBean;

public interface PersonalView {
    /**
     * 请求成功
     *
     * @param mPersonalData
     */
    void onGetDataSuccess(PersonalBean.BodyBean mPersonalData);

    /**
     * 请求失败
     */
    void onError();

    /**
     * 获取无网界面的view
     *
     * @return
     */
    RelativeLayout getNoNetStateView();
}
