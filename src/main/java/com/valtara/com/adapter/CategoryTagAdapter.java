/*
 * Renders category tags as text cells. A tag whose isclick flag is 0 is shown enabled with dark
 * text, and any other value shows it greyed, with a dotted background, and not clickable. Tapping
 * an enabled tag calls the listener if one is set; otherwise it opens CompanyMainActivity with the
 * tag's id and name. The view type marks names longer than four characters, which the enclosing
 * grid uses for the column span.
 */
package com.valtara.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.activity.CompanyMainActivity;
import com.valtara.com.bean.CaiJingBean.BodyEntity.NumberEntity.DataEntity;

import java.util.List;

/**
 * 资金流分类
 */
public class CategoryTagAdapter extends RecyclerView.Adapter {

	private List<DataEntity> items;
	private Context context;
     /**
      * Optional; while it is null, clicks start CompanyMainActivity instead of calling back.
      */
     private OnCategoryClickListener listener;

	public void setListener(OnCategoryClickListener listener) {
		this.listener = listener;
	}

	public CategoryTagAdapter(Context context, List<DataEntity> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CategoryTagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_caijiing, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		CategoryTagViewHolder viewHolder = (CategoryTagViewHolder) holder;
		viewHolder.nameView.setText(items.get(position).getCate_name());
		if (items.get(position).getIsclick() == 0) {
			viewHolder.nameView.setClickable(true);
			viewHolder.nameView.setBackgroundResource(R.drawable.bg_nothing);
			viewHolder.nameView.setTextColor(Color.parseColor("#1e1e1e"));
			// The handler reads items at the position captured when binding, so it uses whatever
			// list entry sits at that index when the tap happens.
			viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v)
				{
					String cateId = items.get(position).getCate_id();
					String cateName = items.get(position).getCate_name();
					String parentId = items.get(position).getParent_id();
					if(listener == null) {
						Intent intent = new Intent(context, CompanyMainActivity.class);
						intent.putExtra("cate_id", cateId);
						intent.putExtra("cate_name", cateName);
						context.startActivity(intent);
					}else {
						listener.onCategoryClick(items.get(position));
					}
				}
			});
		} else {
			viewHolder.nameView.setBackgroundResource(R.drawable.dottedline);
			viewHolder.nameView.setTextColor(Color.parseColor("#a4a4a4"));
			// A recycled view may still carry the click listener from an earlier enabled bind;
			// turning clickable off keeps the disabled tag from responding.
			viewHolder.nameView.setClickable(false);
		}

	}

	@Override
	public int getItemViewType(int position)
	{
		int id = 1;
		// Length counts chars: "ABCD" gives type 1 and "ABCDE" gives type 0.
		if (items.get(position).getCate_name().length() > 4)
			id = 0;
		return id;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class CategoryTagViewHolder extends RecyclerView.ViewHolder {

		private TextView nameView;

		public CategoryTagViewHolder(View view) {
			super(view);
			nameView = (TextView) view.findViewById(R.id.tv_zhengjuan);
		}
	}

	public interface OnCategoryClickListener {

		void onCategoryClick(DataEntity item);
	}
}
