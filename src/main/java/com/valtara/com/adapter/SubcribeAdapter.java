/*
 * Shows a RecyclerView list of subscribe entries, each with a circular image, a name and a button
 * whose label depends on the entry's subscription state. Button clicks are not handled here. They
 * are forwarded to the OnSubscribeItemClickListener set through setListener, with the row position
 * and the clicked view.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.SubcribeBean;

import java.util.List;

public class SubcribeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SubcribeBean.BodyEntity.SubscribeListEntity> subscribeList;
    /**
     * Must be set with setListener before any button is clicked, since the click handler calls it
     * without a null check.
     */
    private OnSubscribeItemClickListener listener;

    public void setListener(OnSubscribeItemClickListener listener) {
        this.listener = listener;
    }

    public SubcribeAdapter(Context context, List<SubcribeBean.BodyEntity.SubscribeListEntity> subscribeList) {
        this.context = context;
        this.subscribeList = subscribeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubcirbeHolder(LayoutInflater.from(context).inflate(R.layout.item_subcibe_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubcirbeHolder subcirbeHolder = (SubcirbeHolder) holder;
        SubcribeBean.BodyEntity.SubscribeListEntity entity = subscribeList.get(position);
        //设置头像
        Glide.with(context).load(ApiUrls.apiRootUrl + entity.getImg()).into(subcirbeHolder.mHeaderSubcirbe);
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        subcirbeHolder.mTitleSubcribe.setText(entity.getName() + "");
        // Converting getIs_subscribe() to text lets the check match "1" whether the value is a
        // number or a string. Any other value, null included, gets the second label.
        if ("1".equals(entity.getIs_subscribe() + "")) {
            subcirbeHolder.mSubcirbeBtn.setText("关注");
        } else {
            subcirbeHolder.mSubcirbeBtn.setText("取消关注");
        }

        subcirbeHolder.mSubcirbeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                listener.onSubscribeClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subscribeList.size();
    }

    public class SubcirbeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_subcirbe)
        CircleImageView mHeaderSubcirbe;

        @BindView(R.id.title_subcribe)
        TextView mTitleSubcribe;
        @BindView(R.id.subcirbe_btn)
        TextView mSubcirbeBtn;

        public SubcirbeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSubscribeItemClickListener {
        /**
         * Receives the bound row position and the button view that was clicked.
         */
        public void onSubscribeClick(int postion, View view);
    }
}
