/*
 * Holds the TextView of a section footer row, filled from the row view through ButterKnife when
 * the holder is created.
 */
package com.valtara.com.adapter.sectionedadapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;

public class CountFooterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title_footer)
    TextView textView;

    public CountFooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
