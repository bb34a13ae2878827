/*
 * Holds the header TextView of one section. The constructor binds it through ButterKnife, and
 * setTitle writes the section name into it each time the header is bound.
 */
package com.valtara.com.adapter.sectionedadapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;

//创建条目头viewholder、 view
public class CountHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.count_header)
    TextView textView;

    public CountHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTitle(String title) {
        textView.setText(title);
    }
}
