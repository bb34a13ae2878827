/*
 * Shows each type as a row with an image loaded by Glide and the type's name. Tapping a row opens
 * TopicListActiivity with that type's id in the "type" extra.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.TopicListActiivity;
import com.valtara.com.bean.PufaBean;

import java.util.List;

public class SocialSecurityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Used as passed in, not copied; items are read by position when binding and again when a row
     * is clicked.
     */
    List<PufaBean.BodyEntity.PufaInfoEntity.TypeEntity> types;

    public SocialSecurityAdapter(Context context, List<PufaBean.BodyEntity.PufaInfoEntity.TypeEntity> types) {
        this.context = context;
        this.types = types;
    }

    class SocialSecurityAdapterHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as the inherited itemView, which this field hides inside the holder.
         */
        View itemView;
        @BindView(R.id.item_imgv)
        AppCompatImageView mItemImgv;
        @BindView(R.id.item_name)
        TextView mItemName;

        public SocialSecurityAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public SocialSecurityAdapterHolder createHolder(ViewGroup parent, int viewType) {
        return new SocialSecurityAdapterHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_social_security, parent, false));
    }

    public void bindHolder(final SocialSecurityAdapterHolder holder, final int position) {
        Glide.with(context).load(types.get(position).getImg()).into(holder.mItemImgv);
        holder.mItemName.setText(types.get(position).getName());
        // The row's position is also stored as its tag, but the click handler below uses the
        // captured position and reads types again at click time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, TopicListActiivity.class);
                intent.putExtra("type", types.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((SocialSecurityAdapterHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
