/*
 * Lists discovery videos through DiscoveryHolder, which fills each row from its position and video
 * bean. The source tag is given to the holder when it is created, and this adapter is handed over
 * on each bind. The adapter itself only inflates the row and supplies the list.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtara.com.R;
import com.valtara.com.bean.DiscoverylBean.BodyBean.VideolistBean;
import com.valtara.com.holder.DiscoveryHolder;

import java.util.List;

/**
 * 发现-视频
 */
public class DiscoveryVideoAdapter extends RecyclerView.Adapter{

	private List<VideolistBean> videos = null;
	private Context context = null;
	private String sourceTag;

	public DiscoveryVideoAdapter(Context context, List<VideolistBean> videos, String sourceTag)
	{
		this.videos = videos;
		this.context = context;
		this.sourceTag = sourceTag;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_discover, parent, false);
		return new DiscoveryHolder(context, view, sourceTag);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		DiscoveryHolder viewHolder = (DiscoveryHolder) holder;
		// The adapter is handed to the holder on every bind, before bind() runs, so the holder has
		// it while filling the row.
		viewHolder.setChildAdapter(this);
		viewHolder.bind(position, videos.get(position));
	}

	@Override
	public int getItemCount() {
		return videos.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row reports view type 1, so all rows share one holder pool.
		return 1;
	}

}
