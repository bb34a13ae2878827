/*
 * Shows a list of video entries as a two-column grid nested inside a row of an outer RecyclerView.
 * The constructor binds the inner list and sets up its layout manager, spacing and LiveGridAdapter
 * once per holder. bindData then hands each new list to that same adapter and redraws it.
 */
package com.valtara.com.adapter.liveadapter.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.Views.ScrollGridLayoutManager;
import com.valtara.com.Views.SpaceItemDecoration;
import com.valtara.com.adapter.liveadapter.LiveGridAdapter;
import com.valtara.com.bean.NewLiveBean;

import java.util.List;

public class LiveAmazingPersonHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.rv_live_amazing_people)
    RecyclerView rvLiveAmazingPeople;
    LiveGridAdapter adapter;
    List<NewLiveBean.BodyBean.NowListBean.VideoListBean> videoList ;
    Context context ;

    public LiveAmazingPersonHolder(View view, Context context){
        super(view);
        ButterKnife .bind(this,view);
        // videoList is still unassigned at this point, so the adapter starts without data and gets
        // its rows later through setVideos in bindData.
        adapter = new LiveGridAdapter(context,videoList);
        this .context = context ;
        // The grid has two spans, runs vertically and is not reversed. Vertical scrolling is
        // switched off, so the grid never scrolls by itself and scroll gestures go to the
        // enclosing list.
        ScrollGridLayoutManager linearLayoutManager = new ScrollGridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLiveAmazingPeople.setLayoutManager(linearLayoutManager);
        rvLiveAmazingPeople.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.common)));
        rvLiveAmazingPeople.setAdapter(adapter);
    }

    public void bindData(Context context, List<NewLiveBean.BodyBean.NowListBean.VideoListBean> videoList ){
          this.videoList = videoList ;
          adapter.setVideos(videoList);
          // A full refresh is used because the whole list is replaced, not single items.
          adapter.notifyDataSetChanged();
    }
}
