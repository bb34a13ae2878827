package com.valtara.com.activity.goods;

import com.valtara.com.bean.UrlActivityBean;

/**
 * Callback for an activity page loaded from a URL and the results of actions on it.
 */
public interface UrlActivityView {
    void onUrlActivityLoaded(UrlActivityBean.BodyEntity body);

    void onCollectResult();
    /**
     * reloadBanner tells the view whether to refresh its banner after the action.
     */
    void onActionResult(String actionStatus,boolean reloadBanner);

    void hideProgress();
}
