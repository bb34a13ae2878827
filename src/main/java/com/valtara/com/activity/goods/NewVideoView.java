package com.valtara.com.activity.goods;

import com.valtara.com.bean.NewVideoBean;
import com.valtara.com.bean.NewVideoCommentBean;

import java.util.List;

/**
 * Callback for a video page: details, follow results and comments.
 */
public interface NewVideoView {
    void onNewVideoLoaded(NewVideoBean.BodyBean newVideoInfo);

    /**
     * reloadUserInfo tells the view whether to refresh the author info after following.
     */
    void onFollowResult(String actionStatus,boolean reloadUserInfo);

    void onLoadMoreComplete();

    /**
     * Called after the server confirms a favorite toggle.
     */
    void onCollectResult();

    /**
     * 评论列表展示
     *  @param commentListBeanList
     */
    void onCommentsLoaded( List<NewVideoCommentBean.BodyBean.CommentListBean> commentListBeanList);

    void onVoteSuccess();
}
