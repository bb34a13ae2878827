/*
 * Feeds two task lists into the sectioned RecyclerView adapter: section 0 shows regularTasks and
 * section 1 shows exclusiveTasks, each under a header taken from titles. The base class asks for
 * the section and item counts, then calls the create and bind methods here by section and by index
 * within the section. No section has a footer, so the base class never lays out a footer position
 * and never calls createFooterViewHolder or bindFooter.
 */
package com.valtara.com.adapter.sectionedadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtara.com.R;
import com.valtara.com.adapter.sectionedadapter.viewholders.CountFooterViewHolder;
import com.valtara.com.adapter.sectionedadapter.viewholders.CountHeaderViewHolder;
import com.valtara.com.adapter.sectionedadapter.viewholders.CountItemViewHolder;
import com.valtara.com.bean.BlockDutyBean;

import java.util.ArrayList;

public class SectionedAdapter extends SectionedAdapter2<CountHeaderViewHolder, CountItemViewHolder, CountFooterViewHolder> {
    protected Context context = null;
    /**
     * bindHeader indexes this array by section number, so it must hold an entry for every section
     * that getSectionCount reports.
     */
    protected String[] titles = {"定期任务", "独家任务"};

    private ArrayList<BlockDutyBean> regularTasks;
    private ArrayList<BlockDutyBean> exclusiveTasks;

    /**
     * The lists are kept by reference, not copied. After changing them, call one of the adapter's
     * notify methods so the base class rebuilds its position tables.
     */
    public SectionedAdapter(Context context, ArrayList<BlockDutyBean> regularTasks, ArrayList<BlockDutyBean> exclusiveTasks) {
        super();
        this.context = context;
        this.regularTasks = regularTasks;
        this.exclusiveTasks = exclusiveTasks;
    }
//数据分为两种 任务类别 任务 所以有两组
    @Override
    protected int getSectionCount() {
        return 2;
    }

    @Override
    protected int getSectionItemCount(int i) {
        // Any section other than 0 reads exclusiveTasks. For example, 3 regular and 2 exclusive
        // tasks give 5 items plus 2 headers, 7 positions in all.
        if (i == 0) {
            return regularTasks.size();
        } else {
            return exclusiveTasks.size();
        }
    }
    @Override
    protected boolean hasFooter(int section) {
        // With no footers, each section takes its item count plus one header position.
        return false;
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }
    //创建条目头view
    @Override
    protected CountHeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.view_count_header, parent, false);
        CountHeaderViewHolder vh = new CountHeaderViewHolder(itemView);
        return vh;
    }
   //创建尾
    @Override
    protected CountFooterViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.view_count_footer, parent, false);
        CountFooterViewHolder vh = new CountFooterViewHolder(itemView);
        return vh;
    }
//创建条目
    @Override
    protected CountItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.view_count_item, parent, false);
        // The context is passed on so the holder can load images and start an activity when a row
        // is clicked.
        CountItemViewHolder vh = new CountItemViewHolder(itemView, context);
        return vh;
    }

    //头绑定
    @Override
    protected void bindHeader(CountHeaderViewHolder vh, int section) {
        // Section 0 gets the first title and section 1 the second.
        vh.setTitle(titles[section]);
    }
  //条目绑定
    @Override
    protected void bindItem(CountItemViewHolder vh, int section, int j) {

        // j is the index within the section, not the adapter position; the base class's tables
        // supply it.
        if (section == 0) {
             BlockDutyBean bean = regularTasks.get(j);
            // The last argument becomes the reward label; for example, a Hnum of 5 gives "+5水滴".
            vh.bindRegularItem(bean.getLastnum(), bean.getDid(),
                    bean.getIco(),bean.getDname(), bean.getDecrtion(), "+" +bean.getHnum() + "水滴");
        } else {
            BlockDutyBean bean = exclusiveTasks.get(j);
            vh.bindExclusiveItem(bean.getIco(),bean.getDname(), bean.getDecrtion(), bean.getStatus());
        }
    }

    /**
     * Left empty because hasFooter returns false for every section.
     */
    @Override
    protected void bindFooter(CountFooterViewHolder vh, int section) {

    }

}
