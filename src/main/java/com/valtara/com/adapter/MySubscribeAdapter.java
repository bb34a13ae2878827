/*
 * Lists subscriptions as rows with an avatar, a name and a time text, and reports row taps by
 * position to a SubscribeClickListener. The caller's list is read on every bind, and the listener
 * comes from setListener.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.MySubscribeListBean;

import java.util.List;

public class MySubscribeAdapter extends BaseActivityAdapter {

    /**
     * Held by reference, so getItemCount and each bind read the caller's list directly.
     */
    private List<MySubscribeListBean.BodyBean.MysubListBean> items;
    private SubscribeClickListener listener;

    public MySubscribeAdapter(Context context, List<MySubscribeListBean.BodyBean.MysubListBean> items){
        super(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new MySubscribeHolder(inflater.inflate(R.layout.sb_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        MySubscribeHolder holder = (MySubscribeHolder) viewHolder;
        MySubscribeListBean.BodyBean.MysubListBean item = items.get(i);
        // The bean's img is joined to ApiUrls.apiRootUrl by plain concatenation with no separator
        // added, so it must carry any slash the root lacks.
        Glide.with(activity).load(ApiUrls.apiRootUrl+item.getImg()).into(holder.mItemHeadSub);
        holder.mMediaName.setText(item.getName());
        // The introduction view shows the item's addtime rather than any description field.
        holder.mMediaIntroduction.setText(item.getAddtime());

        // The root view takes the tap so the whole row is clickable; i is the position at the time
        // of binding.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(i);
            }
        });


    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(SubscribeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inner class whose constructor binds the four annotated fields, all of which the sb_item
     * layout must provide.
     */
    public class MySubscribeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_head_sub)
        CircleImageView mItemHeadSub;
        @BindView(R.id.media_name)
        TextView mMediaName;
        @BindView(R.id.media_introduction)
        TextView mMediaIntroduction;
        @BindView(R.id.rootView)
        RelativeLayout mRootView;

        public MySubscribeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    public interface SubscribeClickListener{
        void onItemClick( int i);
    }
}
