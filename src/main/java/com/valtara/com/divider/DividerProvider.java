package com.valtara.com.divider;

import com.choices.divider.Divider;
import com.choices.divider.DividerItemDecoration;

public class DividerProvider implements DividerItemDecoration.DividerLookup {

	/**
	 * Passed to the divider builder unchanged: the divider colour and its size in px, as the
	 * callers (e.g. TopicListActiivity) pass them.
	 */
	private final int color;
	private final int size;

	public DividerProvider(int color, int size) {
		this.color = color;
		this.size = size;
	}

	@Override
	public Divider getVerticalDivider(int i) {
		Divider.Builder builder = new Divider.Builder();
		return builder.build();
	}

	@Override
	public Divider getHorizontalDivider(int i) {
		Divider.Builder builder = new Divider.Builder().size(size).color(color);
		return builder.build();
	}
}
