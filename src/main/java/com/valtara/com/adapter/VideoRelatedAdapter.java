/*
 * Lists videos related to the current one, each with a title, its first cover image, a comment
 * count and an optional horizontal row of keyword tags. ButterKnife fills the holder's fields in
 * its constructor, which also gives the keyword list a horizontal layout manager once. Tapping a
 * row opens a screen chosen by the video's top_id and passes its vid.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.PlayVideoActivity;
import com.valtara.com.activity.ShopVideoPlayActivity;
import com.valtara.com.activity.UrlActivity;
import com.valtara.com.adapter.homeadapter.holder.KeywordAdapter;
import com.valtara.com.bean.NewVideoBean.BodyBean.AboutinfoBean;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.List;

/**
 * 相关视频
 */
public class VideoRelatedAdapter extends RecyclerView.Adapter
{
	private Context context;
	private List<AboutinfoBean> relatedVideos;

	public VideoRelatedAdapter(Context context, List<AboutinfoBean> relatedVideos)
	{
		this.context = context;
		this.relatedVideos = relatedVideos;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_related_list, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		final AboutinfoBean video = relatedVideos.get(position);
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.title.setText(video.getTitle());
		// The keyword container shows only for a non-null, non-empty keyword list; otherwise the
		// whole container is hidden.
		if(video.getKword_list() != null && video.getKword_list().size() > 0) {
			Log.e("qqqq", "onBindViewHolder: ");
			viewHolder.fromLl.setVisibility(View.VISIBLE);
			// A new KeywordAdapter is attached on every bind, replacing the one left on a recycled
			// holder.
			viewHolder.labelRv.setAdapter(new KeywordAdapter(context, video.getKword_list(), false));
		}else {
			viewHolder.fromLl.setVisibility(View.GONE);
		}
		// Only the first cover is used; an empty cover list loads nothing and keeps the placeholder.
		Glide.with(context).load(video.getCover().isEmpty() ? null : video.getCover().get(0)).placeholder(R.mipmap.pic_placeholder_x).into(viewHolder.imgv);
		// The count is joined with the label text; for example, a plnum of 12 shows as "12评论".
		viewHolder.comment.setText(video.getPlnum() + "评论");
		viewHolder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = null;
				// Top_id selects the target screen: "1" shop video, "2" URL page with title, "3"
				// video player. Any other value leaves the intent null and nothing is started.
				if ("1".equals(video.getTop_id()))
				{
					intent = new Intent(context, ShopVideoPlayActivity.class);
					intent.putExtra("vid", video.getVid());
				} else if ("2".equals(video.getTop_id()))
				{
					intent = new Intent(context, UrlActivity.class);
					intent.putExtra("title", video.getTitle());
					intent.putExtra("vid", video.getVid());
				} else if ("3".equals(video.getTop_id()))
				{
					intent = new Intent(context, PlayVideoActivity.class);
					intent.putExtra("vid", video.getVid());
					// When the list sits inside a PlayVideoActivity, that activity is finished
					// before the new player starts, so the current player closes and the new one
					// takes its place.
					if (context instanceof PlayVideoActivity)
					{
						((PlayVideoActivity) context).finish();
					}
				}
				if (intent != null)
				{
					context.startActivity(intent);
				}
			}
		});
	}

	@Override
	public int getItemCount()
	{
		// A null list counts as zero rows.
		return relatedVideos != null ? relatedVideos.size() : 0;
	}

	 class ViewHolder extends RecyclerView.ViewHolder
	 {

		 @BindView(R.id.imgv) ImageView imgv;
		 @BindView(R.id.web_lable) ImageView webLable;
		 @BindView(R.id.rl) RelativeLayout rl;
		 @BindView(R.id.title) TextView title;
		 @BindView(R.id.tag_more) TextView tagMore;
		 @BindView(R.id.label_rv) RecyclerView labelRv;
		 @BindView(R.id.from_ll) LinearLayout fromLl;
		 @BindView(R.id.comment) TextView comment;

		 ViewHolder(View view)
		{
			super(view);
			// ButterKnife.bind must run before labelRv is used on the next line, since it is what
			// assigns that field.
			ButterKnife.bind(this, view);
			labelRv.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		}
	}
}
