/*
 * Shows picture paths in a RecyclerView, loads each one with Glide, and reports add and delete
 * taps to a PicActionListener. In edit mode the caller keeps a drawable resource id, written as a
 * decimal string, in the last slot of the same pics list. That row becomes an add button that
 * opens the image picker. The adapter stores the caller's list rather than a copy, so the row
 * count and contents follow whatever the caller puts in it.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;

import java.util.ArrayList;

public class FKAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> pics;
    private PicActionListener listener;
    private LayoutInflater inflater;
    private boolean editMode;    // 图片添加模式


    // Adapter中的回调处理
    public interface PicActionListener {
        void initImagePicker();  // 调用图片选择器

        void onDeleteClick(int position);  // 点击删除
    }

    public class FKHOlder extends RecyclerView.ViewHolder {
        @BindView(R.id.fk_pic)
        ImageView mFkPic;
        @BindView(R.id.fk_pic_del)
        ImageView mFkPicDel;


        public FKHOlder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only sets the flag that onBindViewHolder reads, so rows already on screen change only after
     * the caller refreshes the adapter.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public FKAdapter(Context context, ArrayList<String> pics, PicActionListener listener) {
        this.context = context;

        this.inflater = LayoutInflater.from(context);
        this.pics = pics;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FKHOlder(inflater.inflate(R.layout.item_fk, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FKHOlder v = (FKHOlder) holder;
        if (editMode) {
            // With pics of size 3 in edit mode, positions 0 and 1 show pictures with a delete
            // icon. Position 2 is parsed as a resource id, and a non-numeric string there makes
            // parseInt throw NumberFormatException.
            if (position == pics.size() - 1) {
                v.mFkPicDel.setVisibility(View.GONE);
                // 最后一项存放的是添加按钮的图片资源id
                int add = Integer.parseInt(pics.get(position));
                Glide.with(context).load(add).into(v.mFkPic);
                v.mFkPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.initImagePicker();
                    }
                });
            } else {
                v.mFkPicDel.setVisibility(View.VISIBLE);
                Glide.with(context).load(pics.get(position)).into(v.mFkPic);
            }
        } else {
            v.mFkPicDel.setVisibility(View.VISIBLE);
            Glide.with(context).load(pics.get(position)).into(v.mFkPic);
        }
        // Set for every row, including the add button whose delete icon is hidden. It reports the
        // position this row had when it was bound.
        v.mFkPicDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return pics.size();
    }


}
