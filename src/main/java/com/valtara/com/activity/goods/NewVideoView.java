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
     * Called after a comment is posted. isTopLevel is true for a top-level comment and false for a
     * reply.
     */
    void onCommentPosted(String content,boolean isTopLevel);

    void onSubscribeResult();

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
