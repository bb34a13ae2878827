/*
 * A reply row holder whose four views are bound by Butter Knife in the constructor. It also holds
 * the context and a reply text supplied through a setter.
 */
package com.valtara.com.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class WholeReplyHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_commenticon)
    public CircleImageView ivCommenticon;
    @BindView(R.id.tv_commentname)
    public TextView tvCommentname;
    @BindView(R.id.tv_commentdate)
    public TextView tvCommentdate;
    @BindView(R.id.comment_context)
    public TextView commentContext;

    private String replyContent;
    private final Context context;

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public WholeReplyHolder(View itemView,Context context) {
        super(itemView);
        // Binding happens here, so the view fields are filled as soon as construction ends.
        ButterKnife.bind(this, itemView);
        this.context = context;

    }
}
