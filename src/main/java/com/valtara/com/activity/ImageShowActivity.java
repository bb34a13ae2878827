package com.valtara.com.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;

/**
 * One goods picture, large (ShopImageAdapter puts its path in the "data" extra). A tap closes it.
 */
public class ImageShowActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void initData() {
        ImageView image = (ImageView) findViewById(R.id.iv_show);
        // The placeholder stays until the picture arrives.
        Glide.with(this).load(getIntent().getStringExtra("data")).placeholder(R.mipmap.pic_placeholder_x).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the picture closes the screen.
                finish();
            }
        });
    }
}
