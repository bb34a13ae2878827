/*
 * Base class for home-feed video row holders. The constructor finds the title, comment count,
 * time, length, pop and keyword-label views that all the video row layouts share, and gives the
 * label list a horizontal layout manager. Subclasses find their own image views and fill every
 * field in bindData.
 */
package com.valtara.com.adapter.homeadapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.bean.HomePageVideoBean;
import com.valtara.com.utils.FullyLinearLayoutManager;

public abstract class BaseVideoHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private like the view fields so subclasses can write it; each subclass's bindData
     * assigns it from its argument.
     */
    BaseActivity activity;
    TextView titleView;
    TextView commentView;
    TextView timeView;
    TextView lengthView;
    ImageView popView;
    RecyclerView labelList;
    LinearLayout fromLayout;
    TextView tagMoreView;

    public BaseVideoHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        commentView = (TextView) itemView.findViewById(R.id.comment);
        timeView = (TextView) itemView.findViewById(R.id.time);
        labelList = (RecyclerView) itemView.findViewById(R.id.label_rv);
        labelList.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        lengthView = (TextView) itemView.findViewById(R.id.length);
        popView = (ImageView) itemView.findViewById(R.id.pop);
        fromLayout = (LinearLayout) itemView.findViewById(R.id.from_ll);
        tagMoreView = (TextView) itemView.findViewById(R.id.tag_more);
    }

    /**
     * 更新数据
     */
    public abstract void bindData(HomePageVideoBean bean, BaseActivity activity);

}
