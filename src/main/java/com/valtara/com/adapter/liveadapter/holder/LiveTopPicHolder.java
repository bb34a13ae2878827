/*
 * Row holder around one ImageView that ButterKnife attaches during construction. It sets no image
 * itself, and its protected constructor limits creation to this package and subclasses.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;

/**
 * Holder for the top image.
 */
public class LiveTopPicHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgv_live_top)
    ImageView imgv_live_top;
    protected LiveTopPicHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
