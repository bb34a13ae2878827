package com.valtara.com.adapter.liveadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.valtara.com.R;

/**
 * Holder for the top image; its constructor passes a null item view to the superclass.
 */
public class LiveTopPicHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgv_live_top)
    ImageView imgv_live_top;
    protected LiveTopPicHolder() {
        super(null);
    }
}
