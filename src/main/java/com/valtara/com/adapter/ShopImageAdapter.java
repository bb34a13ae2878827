/*
 * Shows the gallery images of a shop item, each loaded by Glide from its path with a placeholder.
 * Tapping an image opens ImageShowActivity with that image's path under the "data" extra, so the
 * full-size view loads the same path.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.ImageShowActivity;
import com.valtara.com.bean.ShopDetailBean.BodyBean.ZsImgBean;

import java.util.List;

/**
 * 详情Gallery
 */
public class ShopImageAdapter extends RecyclerView.Adapter
{
	private Context context;
	private List<ZsImgBean> images;

	public ShopImageAdapter(Context context, List<ZsImgBean> images)
	{
		this.context = context;
		this.images = images;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_fidelitylist, parent, false);
		return new ImageViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
	{
		ImageViewHolder viewHolder = (ImageViewHolder) holder;
		// The placeholder shows while Glide loads the path.
		Glide.with(context).load(images.get(position).getPath()).placeholder(R.mipmap.pic_placeholder_x).into(viewHolder.icon);
		viewHolder.icon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Log.e("dialog","sasssss");
				// 图片主动点击放大
				Intent intent = new Intent(context, ImageShowActivity.class);
				// The position is fixed when the row is bound, so the click reads the list entry
				// at that index at tap time.
				intent.putExtra("data", images.get(position).getPath());
				context.startActivity(intent);
			}
		});

	}

	@Override
	public int getItemCount()
	{
		// A null list counts as no images.
		return images != null ? images.size() : 0;
	}

	static class ImageViewHolder extends RecyclerView.ViewHolder
	{
		ImageView icon;

		ImageViewHolder(View view)
		{
			super(view);
			icon = (ImageView) view.findViewById(R.id.list_icon);
		}
	}
}
