/*
 * Lists programme entries as rows inflated from item_programme_list_live, each filled with three
 * texts from one ProgramBean.DataBean. Rows carry no click handling, and the line and dot views
 * are bound but left as the layout defines them.
 */
package com.valtara.com.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.bean.ProgramBean;

import java.util.List;

public class LiveProgrammeAdapter extends BaseActivityAdapter {
    private final List<ProgramBean.DataBean> items;

    public LiveProgrammeAdapter(Activity activity, List<ProgramBean.DataBean> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListLiveHolder(inflater.inflate(R.layout.item_programme_list_live, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListLiveHolder listLiveHolder = (ListLiveHolder) holder;
        // Go by what the code assigns, not by the field names: address gets the title, tvTimes
        // gets getTimes and time gets the description.
        listLiveHolder.address.setText(items.get(position).getTitle());
        listLiveHolder.tvTimes.setText(items.get(position).getTimes());
        listLiveHolder.time.setText(items.get(position).getDes());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }

    class ListLiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.line_vertical_white)
        TextView lineVerticalWhite;
        @BindView(R.id.imgv_dot)
        ImageView imgvDot;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.time)
        TextView time;
        public ListLiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
