package com.valtara.com.adapter.attentionadapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a.a.g_2;
import com.valtara.com.R;

import java.util.List;

public class TwoPicHolder extends BaseAttentionHolder {
    @BindView(R.id.imgv1)   ImageView mImageView1;
    @BindView(R.id.imgv2)   ImageView mImageView2;

     public  TwoPicHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this,itemView);
     }

     public void bindImages(List<String> images){
        g_2.b(context).a(images.get(0))
                .a(R.mipmap.pic_placeholder_x).a(mImageView1);
        g_2.b(context).a(images.get(0))
                .a(R.mipmap.pic_placeholder_x).a(mImageView2);
     }
}
