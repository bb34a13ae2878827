/*
 * Shows a live room's comment stream with two row types, chosen by each comment's comment_tyle
 * value. A value of 1 gives a full comment row with avatar, name and text, and anything else gives
 * a short join row with name and text only. getItemViewType is used both by RecyclerView to choose
 * the layout and inside binding to pick the matching holder cast, so the two stay in step. Layouts
 * are inflated and images loaded with the application context rather than the adapter's context.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.Views.pop.CopyPop;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.CommenListBean;

import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Held by reference; binding reads the item at each position, and a null list is counted as
     * zero rows.
     */
    List<CommenListBean.BodyBean.CommentListBean>comments;

    public LiveCommentAdapter(Context context,List<CommenListBean.BodyBean.CommentListBean>comments){
        this.context = context;
        this.comments = comments;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The values follow getItemViewType: 1 for comments and 0 for join notices. Since that
        // method returns only 0 or 1, the null branch is not reached.
        if(viewType == 1){
            holder = new LiveCommentViewHolder(LayoutInflater.from(PhoneLiveApplication.getAppContext()).inflate(R.layout.item_commentlist_live, parent, false));
    }else if(viewType == 0){
            holder = new JoinCommentViewHolder(LayoutInflater.from(PhoneLiveApplication.getAppContext()).inflate(R.layout.item_commentlist_live_jion, parent, false));
    }else {
    holder = null;
    }
        return holder;

 }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final CommenListBean.BodyBean.CommentListBean comment = comments.get(position);
        // Asking getItemViewType again keeps the cast matched to the holder created for the same
        // type; for example, comment_tyle 1 yields a LiveCommentViewHolder here.
        if(getItemViewType(position) == 1){
            LiveCommentViewHolder commentViewHolder = (LiveCommentViewHolder) holder;
            // A missing or empty header shows the bundled app icon instead of a remote image.
            if(comment.getHeader() == null||"".equals(comment.getHeader())){
                Glide.with(PhoneLiveApplication.getAppContext()).load(R.mipmap.icon).into(commentViewHolder.avatar);
            }else{
                Glide.with(PhoneLiveApplication.getAppContext()).load(comment.getHeader()).into(commentViewHolder.avatar);
            }
            // A name such as "user" becomes "user:" before the comment text.
            commentViewHolder.userName.setText(comment.getUname() + ":");
            commentViewHolder.content.setText(comment.getContent());
            // A long press on the whole row opens CopyPop with the comment text, anchored at the
            // pressed view. Returning false leaves the long click unconsumed.
            commentViewHolder.itemContent.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override public boolean onLongClick(View v)
                {
                  CopyPop.show(PhoneLiveApplication.getAppContext(), v, comment.getContent());
                    return false;
                }
            });
        }
        else{
            JoinCommentViewHolder joinCommentViewHolder = (JoinCommentViewHolder) holder;
            joinCommentViewHolder.userName.setText(comment.getUname());
            joinCommentViewHolder.content.setText(comment.getContent());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact 1 gives a full comment row; 0, 2 or any other value becomes a join row.
        if(comments.get(position).getComment_tyle() == 1)
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        return comments != null ? comments.size() : 0;
    }

    private class LiveCommentViewHolder extends RecyclerView.ViewHolder{
        private CircleImageView avatar;
        private TextView userName;
        private TextView content;
        private RelativeLayout itemContent;

        public LiveCommentViewHolder(View view) {
            super(view);
            avatar = (CircleImageView) view.findViewById(R.id.face_url);
            content = (TextView) view.findViewById(R.id.content);
            userName = (TextView) view.findViewById(R.id.user_name);
            itemContent =(RelativeLayout)view.findViewById(R.id.item_content);
        }
    }
    private class JoinCommentViewHolder extends RecyclerView.ViewHolder{
        private TextView content;
        private TextView userName;


        public JoinCommentViewHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.content_jion);
            userName = (TextView) view.findViewById(R.id.user_name_jion);
        }
    }
}
