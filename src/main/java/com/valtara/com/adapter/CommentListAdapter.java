/*
 * Shows comments with avatar, name, date and text in one row layout. It reads from either the shop
 * comment list or the video comment list, depending on the shopMode flag. Both branches bind the
 * same fields, and when a comment's uid is null the avatar falls back to the application's stored
 * user head image. The item count follows the same flag and treats a null list as empty.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ShopCommentBean.BodyBean.GoodsCommentBean;
import com.valtara.com.bean.VideoCommentBean.BodyEntity.CommentListEntity;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListAdapter extends RecyclerView.Adapter
{
	private Context context;
	private List<GoodsCommentBean> shopComments;
	private List<CommentListEntity> videoComments;
	/**
	 * Set in the constructor and fixed for the adapter's life, it decides which list binding and
	 * counting read.
	 */
	private final boolean shopMode;

	public CommentListAdapter(Context context, List<GoodsCommentBean> comments, boolean shopMode)
	{
		// The flag is set to true here, so binding and counting use the shop list passed in.
		this.shopMode = true;
		this.context = context;
		this.shopComments = comments;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_commentlist, parent, false);
		return new CommentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (shopMode)
		{
			GoodsCommentBean bean = shopComments.get(position);
			CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
			// A null uid selects PhoneLiveApplication.userHead instead of the comment's own
			// header, so a comment without a uid shows that stored head image.
			if (bean.getUid() != null)
			{
				Glide.with(context).load(bean.getHeader()).into(commentViewHolder.avatar);
			} else
			{
				Glide.with(context).load(PhoneLiveApplication.userHead).into(commentViewHolder.avatar);
			}
			commentViewHolder.date.setText(bean.getP_time());
			commentViewHolder.name.setText(bean.getUname());
			commentViewHolder.content.setText(bean.getContent());
		} else
		{
			CommentListEntity bean = videoComments.get(position);
			CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
			if (bean.getUid() != null)
			{
				Glide.with(context).load(bean.getHeader()).into(commentViewHolder.avatar);
			} else
			{
				Glide.with(context).load(PhoneLiveApplication.userHead).into(commentViewHolder.avatar);
			}
			commentViewHolder.date.setText(bean.getP_time());
			commentViewHolder.name.setText(bean.getUname());
			commentViewHolder.content.setText(bean.getContent());
		}
	}

	@Override
	public int getItemCount()
	{
		// A null list yields 0 rows rather than throwing. For example, in shop mode with 5 shop
		// comments the count is 5, whatever videoComments holds.
		return shopMode ? (shopComments != null ? shopComments.size() : 0)
				: (videoComments != null ? videoComments.size() : 0);
	}

	static class CommentViewHolder extends RecyclerView.ViewHolder
	{
		CircleImageView avatar;
		TextView date, name, content;

		CommentViewHolder(View view)
		{
			super(view);

			avatar = (CircleImageView) view.findViewById(R.id.iv_commenticon);
			name = (TextView) view.findViewById(R.id.tv_commentname);
			date = (TextView) view.findViewById(R.id.tv_commentdate);
			content = (TextView) view.findViewById(R.id.comment_context);
		}
	}
}
