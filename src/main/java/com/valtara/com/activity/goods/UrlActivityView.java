package com.valtara.com.activity.goods;

import com.valtara.com.bean.UrlActivityBean;

/**
 * Callback for an activity page loaded from a URL and the results of actions on it.
 */
public interface UrlActivityView {
    void onUrlActivityLoaded(UrlActivityBean.BodyEntity body);

    void onCollectResult();
    /**
     * Called after a comment is posted. isTopLevel is true for a top-level comment and false for a
     * reply.
     */
    void onCommentPosted(String content,boolean isTopLevel);

    void onVoteSuccess();
}
