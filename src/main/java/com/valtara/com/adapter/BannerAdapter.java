package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.ImageShowActivity;

import java.util.List;

/**
 * Goods images at the top of the product page. One blank page follows the last image: the page
 * listener collapses the app bar when it is reached and snaps back to the last image.
 */
public class BannerAdapter extends PagerAdapter {

    private final List<String> images;
    private final Context context;

    public BannerAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One more than the images: with 3 images pages 0-2 show them and page 3 is the blank one.
        // An empty list still gives the one blank page.
        return images.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The blank page is an empty ImageView with no tap handler.
        if (position < images.size()) {
            final String url = images.get(position);
            Glide.with(context).load(url).placeholder(R.mipmap.pic_placeholder_x).into(imageView);
            // As in the detail gallery, a tap shows the image full size.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("data", url);
                    context.startActivity(intent);
                }
            });
        }
        // The view itself is the page key, as isViewFromObject and destroyItem expect.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
