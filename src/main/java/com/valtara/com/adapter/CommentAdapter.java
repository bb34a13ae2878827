/*
 * Binds top-level comments to WholeHolder rows, each with a nested list of its replies. Whether a
 * comment's replies are unfolded is stored in the comment bean (isShow), so the state survives
 * recycling. The arrow flips that flag and rebinds just that row. A tap on the comment body passes
 * the row position and the comment's pid to the hosting context, but only when that context
 * implements ResultListener.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.bean.NewVideoCommentBean;
import com.valtara.com.callback.ResultListener;
import com.valtara.com.holder.WholeHolder;
import com.valtara.com.holder.WholeReplyHolder;

import java.util.List;

/**
 * Comments of a video or article, each with its replies folded under it (the arrow unfolds them).
 * A tap on a comment tells the screen, when it is a ResultListener, to reply to that comment.
 */
public class CommentAdapter extends RecyclerView.Adapter<WholeHolder> {

    private final Context context;
    private final List<NewVideoCommentBean.BodyBean.CommentListBean> comments;

    public CommentAdapter(Context context, List<NewVideoCommentBean.BodyBean.CommentListBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public WholeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WholeHolder holder = new WholeHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_whole, parent, false), context);
        // The inner list gets its layout manager once per holder. Nested scrolling is turned off
        // so the inner list sizes and scrolls with the outer one.
        holder.rvCommentList.setLayoutManager(new LinearLayoutManager(context));
        holder.rvCommentList.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(final WholeHolder holder, int position) {
        final NewVideoCommentBean.BodyBean.CommentListBean comment = comments.get(position);
        Glide.with(context).load(comment.getHeader()).placeholder(R.mipmap.perhead_portrait).into(holder.ivCommenticon);
        holder.tvCommentname.setText(comment.getUname());
        holder.tvCommentdate.setText(comment.getP_time());
        holder.commentContext.setText(comment.getContent());

        final List<NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean> replies = comment.getPpdata();
        // The arrow is hidden when there are no replies, so a comment without replies cannot be
        // unfolded.
        boolean hasReplies = replies != null && replies.size() > 0;
        holder.ivDown.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        if (hasReplies && comment.isShow()) {
            holder.rvCommentList.setVisibility(View.VISIBLE);
            // A fresh ReplyAdapter is built on every bind of an unfolded row, so it always shows
            // this comment's current replies.
            holder.rvCommentList.setAdapter(new ReplyAdapter(replies));
        } else {
            holder.rvCommentList.setVisibility(View.GONE);
        }
        holder.ivDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment.setShow(!comment.isShow());
                // Only this row is rebound, and that rebind shows or hides the reply list
                // according to the flipped flag.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other contexts get no reply callback; the tap is then ignored.
                if (context instanceof ResultListener) {
                    ((ResultListener) context).onResult(holder.getAdapterPosition(), comment.getPid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * An inner (non-static) class, so it can use the outer adapter's context for inflating and
     * image loading.
     */
    private class ReplyAdapter extends RecyclerView.Adapter<WholeReplyHolder> {
        private final List<NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean> replies;

        ReplyAdapter(List<NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean> replies) {
            this.replies = replies;
        }

        @Override
        public WholeReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WholeReplyHolder(LayoutInflater.from(context).inflate(R.layout.item_commentlist, parent, false), context);
        }

        @Override
        public void onBindViewHolder(WholeReplyHolder holder, int position) {
            NewVideoCommentBean.BodyBean.CommentListBean.PpdataBean reply = replies.get(position);
            Glide.with(context).load(reply.getHeader()).placeholder(R.mipmap.perhead_portrait).into(holder.ivCommenticon);
            holder.tvCommentname.setText(reply.getUname());
            holder.tvCommentdate.setText(reply.getP_time());
            holder.commentContext.setText(reply.getContent());
        }

        @Override
        public int getItemCount() {
            return replies.size();
        }
    }
}
