/*
 * A comment row holder. Its constructor fills the annotated view fields through Butter Knife, and
 * it keeps the context, user id, date and a page counter alongside those views.
 */
package com.valtara.com.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class WholeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_commenticon)
    public CircleImageView ivCommenticon;
    @BindView(R.id.iv_down)
    public ImageView ivDown;
    @BindView(R.id.tv_commentname)
    public TextView tvCommentname;
    @BindView(R.id.tv_commentdate)
    public TextView tvCommentdate;
    @BindView(R.id.comment_context)
    public TextView commentContext;
    @BindView(R.id.rl_comment)
    public RelativeLayout  rlComment;
    @BindView(R.id.rv_reply_list)
    public RecyclerView rvCommentList;
    private String commentUserId;
    private String commentDate;
    private int pageNumber = 1;
    private final Context context;
    /**
     * Butter Knife binds the views before the constructor returns, so callers can use the view
     * fields as soon as the holder exists.
     */
    public WholeHolder(View itemView, Context context) {
        super(itemView);
        // If the item layout lacks any of the seven ids, this call throws and the holder is never
        // created.
        ButterKnife.bind(this, itemView);
        this.context= context;
    }
    public void setCommentUserId(String commentUserId){
        this.commentUserId = commentUserId;
    }
    public void setCommentDate(String commentDate){
        this.commentDate = commentDate;
    }
}
