package com.valtara.com.adapter.sectionedadapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.valtara.com.R;

//创建条目ViewHolder、 view
public class AgendaItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Has no effect unless a binder assigns it; the constructor binds nothing.
     */
    @BindView(R.id.title_agenda)
    TextView textView;

    protected AgendaItemViewHolder() {
        super(null);
    }
}
