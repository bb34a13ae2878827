/*
 * Callback a comment list screen implements to receive the loaded list of comment entries.
 */
package com.valtara.com.activity.goods;

import com.valtara.com.bean.NewVideoCommentBean;

import java.util.List;

public interface CommentListView {
    /**
     * 评论列表展示
     *
     * @param commentListBeanList
     */
    void onCommentListLoaded(List<NewVideoCommentBean.BodyBean.CommentListBean> commentListBeanList);

}
