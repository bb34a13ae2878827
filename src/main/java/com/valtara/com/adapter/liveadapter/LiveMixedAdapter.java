/*
 * RecyclerView adapter that flattens a live-page response into one list of mixed rows. setLiveData
 * walks the sections and appends to two parallel lists, a view type and its item, which the other
 * methods read back by position. getItemViewType picks the holder class in onCreateViewHolder, and
 * onBindViewHolder casts the item to the matching type. Types 3 and 4 are section headers, 5 a
 * single video and 6 a row holding a section's whole video list.
 */
package com.valtara.com.adapter.liveadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valtara.com.R;
import com.valtara.com.adapter.BaseActivityAdapter;
import com.valtara.com.adapter.liveadapter.holder.LiveAmazingPersonHolder;
import com.valtara.com.adapter.liveadapter.holder.LiveHeaderTitleHolder;
import com.valtara.com.adapter.liveadapter.holder.LiveNormalHolder;
import com.valtara.com.bean.NewLiveBean;

import java.util.ArrayList;
import java.util.List;

public class LiveMixedAdapter extends BaseActivityAdapter {

    /**
     * viewTypes and items are always appended together, so index i in both lists describes the
     * same row.
     */
    private List<Integer> viewTypes = new ArrayList<>();
    private List<Object> items = new ArrayList<>();

    private NewLiveBean liveData;


    public LiveMixedAdapter(Context context) {
        super(context);
    }

    /**
     * Rebuilds both lists from scratch but does not notify, so the caller must refresh the view.
     * Example: a section with forword "3", layout "1" and two videos yields types 3, 5, 5; one
     * with forword "2" and layout "2" yields 4, 6. Other forword or layout values add no header or
     * no rows.
     */
    public void setLiveData(NewLiveBean liveData) {
        this.liveData = liveData;
        viewTypes.clear();
        items.clear();
        for (int i = 0; i < liveData.getBody().getNowList().size(); i++) {
            // forword "3" and "2" each add a header row
            if ("3".equals(liveData.getBody().getNowList().get(i).getForword())) {
                viewTypes.add(3);
                items.add(liveData.getBody().getNowList().get(i));
            } else if ("2".equals(liveData.getBody().getNowList().get(i).getForword())) {
                viewTypes.add(4);
                items.add(liveData.getBody().getNowList().get(i));
            }
            String layout = liveData.getBody().getNowList().get(i).getLayout();
            // layout "1": one row per video; layout "2": the whole video list in one row
            if ("1".equals(layout)) {
                for (int j = 0; j < liveData.getBody().getNowList().get(i).getVideo_list().size(); j++) {
                    viewTypes.add(5);
                    items.add(liveData.getBody().getNowList().get(i).getVideo_list().get(j));
                }
            } else if ("2".equals(layout)) {
                viewTypes.add(6);
                items.add(liveData.getBody().getNowList().get(i).getVideo_list());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 3 and 4 share the header layout and holder; setLiveData only produces 3 to 6, so
        // the null return is not reached through this adapter's own data.
        if (viewType == 3) {
            return new LiveHeaderTitleHolder(inflater.inflate(R.layout.item_live_title, parent, false));
        } else if (viewType == 4) {
            return new LiveHeaderTitleHolder(inflater.inflate(R.layout.item_live_title, parent, false));
        } else if (viewType == 5) {
            return new LiveNormalHolder(inflater.inflate(R.layout.item_live_normal, parent, false));
        } else if (viewType == 6) {
            return new LiveAmazingPersonHolder(inflater.inflate(R.layout.item_live_amzaing_people_rv, parent, false), activity);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each cast relies on the pairing made in setLiveData, e.g. a type 6 row always holds a
        // section's video list.
        if (getItemViewType(position) == 3) {
            ((LiveHeaderTitleHolder) holder).bindData(activity, (NewLiveBean.BodyBean.NowListBean) items.get(position));
        } else if (getItemViewType(position) == 4) {
            ((LiveHeaderTitleHolder) holder).bindData(activity, (NewLiveBean.BodyBean.NowListBean) items.get(position));
        } else if (getItemViewType(position) == 6) {
            ((LiveAmazingPersonHolder) holder).bindData(activity, (List) items.get(position));
        } else if (getItemViewType(position) == 5) {
            ((LiveNormalHolder) holder).bindData(activity, (NewLiveBean.BodyBean.NowListBean.VideoListBean) items.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from viewTypes, which stays empty until setLiveData runs.
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }


}
