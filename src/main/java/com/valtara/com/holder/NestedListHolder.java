/*
 * A RecyclerView row holder that only stores an adapter handed to setChildAdapter; the holder
 * itself never attaches it to any view.
 */
package com.valtara.com.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NestedListHolder extends RecyclerView.ViewHolder {
	protected RecyclerView.Adapter childAdapter;

	public NestedListHolder(View itemView) {
		super(itemView);

	}

	public void setChildAdapter(RecyclerView.Adapter childAdapter) {
		this.childAdapter = childAdapter;

	}
}
