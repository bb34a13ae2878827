/*
 * Row holder for two-cover entries; bindImages loads the first two URLs into two image views with
 * Glide, each with the placeholder.
 */
package com.valtara.com.adapter.attentionadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;

import java.util.List;

public class TwoPicHolder extends BaseAttentionHolder {
    /**
     * Bound by TwoPicHolder$$ViewBinder through the base constructor.
     */
    @BindView(R.id.imgv1)   ImageView mImageView1;
    @BindView(R.id.imgv2)   ImageView mImageView2;

     public  TwoPicHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this,itemView);
     }

     /**
      * Needs at least two URLs and the context from bindItem.
      */
     public void bindImages(List<String> images){
        Glide.with(context).load(images.get(0))
                .placeholder(R.mipmap.pic_placeholder_x).into(mImageView1);
        Glide.with(context).load(images.get(1))
                .placeholder(R.mipmap.pic_placeholder_x).into(mImageView2);
     }
}
