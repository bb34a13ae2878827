/*
 * Shows groups of category tags, where each row holds a title and a nested four-column grid built
 * from that group's data list. Each bind creates a fresh CategoryTagAdapter for the inner grid.
 * The grid's span lookup asks that adapter for each tag's view type to decide whether the tag
 * takes two columns or one.
 */
package com.valtara.com.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.bean.CaiJingBean.BodyEntity.NumberEntity;
import com.valtara.com.utils.FullyGridLayoutManager;

import java.util.List;

/**
 * 资金流
 */
public class CategoryGroupAdapter extends RecyclerView.Adapter {

	private List<NumberEntity> categories;
	private BaseActivity activity;

	public CategoryGroupAdapter(BaseActivity activity, List<NumberEntity> numberEntities) {
		this.categories = numberEntities;
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CategoryGroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_caijing, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CategoryGroupViewHolder viewHolder = (CategoryGroupViewHolder) holder;
		viewHolder.titleView.setText(categories.get(position).getTitle());
		// No click listener is set on this inner adapter, so tapping an enabled tag opens
		// CompanyMainActivity.
		CategoryTagAdapter categoryTagAdapter = new CategoryTagAdapter(activity, categories.get(position).getData());
		viewHolder.recyclerView.setAdapter(categoryTagAdapter);
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	private class CategoryGroupViewHolder extends RecyclerView.ViewHolder {

		private RecyclerView recyclerView;
		private TextView titleView;

		public CategoryGroupViewHolder(View view) {
			super(view);
			titleView = (TextView) view.findViewById(R.id.type);
			recyclerView = (RecyclerView) view.findViewById(R.id.gr_caijing);
			// The layout manager and span lookup are built once per holder. The lookup reads
			// recyclerView.getAdapter() at layout time, so it follows whichever inner adapter the
			// latest bind attached.
			FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(activity, 4,
					LinearLayoutManager.VERTICAL, false);
			fullyGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// 名称较长的标签占两列
					if (recyclerView.getAdapter().getItemViewType(position) == 0) {
						// Type 0 comes from CategoryTagAdapter for names longer than four
						// characters. For example, a five-character name spans 2 of the 4 columns,
						// so two such tags fill a row.
						return 2;
					} else {
						return 1;
					}

				}
			});
			recyclerView.setLayoutManager(fullyGridLayoutManager);
		}
	}

}
