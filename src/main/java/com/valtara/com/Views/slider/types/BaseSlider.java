package com.valtara.com.Views.slider.types;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of a SliderLayout: a picture with an optional title. The setters can be chained; the
 * page's view comes from getView() of the concrete slider.
 */
public abstract class BaseSlider {
    protected final Context mContext;
    private String title;
    private String imageUrl;
    /**
     * A page stretches its picture unless another scale type is set before the page view is built.
     */
    private ScaleType scaleType = ScaleType.Fit;
    private Bundle bundle;
    private OnSliderClickListener onSliderClickListener;
    private ItemCallback callback;

    public enum ScaleType {
        /** The picture is stretched to fill the page. */
        Fit
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSlider slider);
    }

    /** Told when a slider's content changes. */
    public interface ItemCallback {
        void onSliderChanged(BaseSlider item);
    }

    protected BaseSlider(Context context) {
        mContext = context;
    }

    public BaseSlider setTitle(String title) {
        this.title = title;
        // Only title and url changes reach the callback; scale type, listener and bundle changes
        // are never reported.
        notifyChanged();
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BaseSlider setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyChanged();
        return this;
    }

    /**
     * Applies to page views built after the call; it tells no callback.
     */
    public BaseSlider setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSlider setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
        return this;
    }

    /** Extra data carried with the slider. */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    /** The page view shown by the slider layout. */
    public abstract View getView();

    /** Loads the picture into target and makes the page view report clicks. */
    protected void bindImageAndClick(View page, ImageView target) {
        // The listener is read at click time, so one set after the view was built still gets the
        // clicks.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(BaseSlider.this);
                }
            }
        });
        if (scaleType == ScaleType.Fit) {
            target.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // With no url nothing is loaded, and target keeps what it already shows.
        if (imageUrl != null) {
            Glide.with(mContext).load(imageUrl).into(target);
        }
    }

    /**
     * Without a callback, changes go unreported.
     */
    private void notifyChanged() {
        if (callback != null) {
            callback.onSliderChanged(this);
        }
    }
}
