/*
 * Holds the title TextView of one agenda row; the constructor binds it from the row view through
 * ButterKnife.
 */
package com.valtara.com.adapter.sectionedadapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;

//创建条目ViewHolder、 view
public class AgendaItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title_agenda)
    TextView textView;

    protected AgendaItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
