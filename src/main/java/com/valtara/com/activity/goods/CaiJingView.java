package com.valtara.com.activity.goods;

import com.valtara.com.bean.AdBean;
import com.valtara.com.bean.CaiJingBean;

import java.util.List;

/**
 * Callback receiving remaining prize counts together with banner ads in one call.
 */
public interface CaiJingView {
    /**
     * 彩金剩余展示
     * @param surplus
     * @param homeBannerList
     */
    void onCaiJingLoaded(List<CaiJingBean.BodyEntity.NumberEntity> surplus, List<AdBean.BodyEntity.ListAllDataEntity> homeBannerList);


    /**
     * Called when loading the prize counts or the banner ads fails.
     */
    void onLoadFailed();
}
