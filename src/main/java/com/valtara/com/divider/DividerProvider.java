package com.valtara.com.divider;

import com.choices.divider.Divider;
import com.choices.divider.DividerItemDecoration;

public class DividerProvider implements DividerItemDecoration.DividerLookup {

	/**
	 * Passed to the divider builder unchanged: spacing is the divider colour and margin its size
	 * in px, as the callers (e.g. TopicListActiivity) pass them.
	 */
	private final int spacing;
	private final int margin;

	public DividerProvider(int spacing, int margin) {
		this.spacing = spacing;
		this.margin = margin;
	}

	@Override
	public Divider getVerticalDivider(int i) {
		Divider.Builder builder = new Divider.Builder();
		return builder.build();
	}

	@Override
	public Divider getHorizontalDivider(int i) {
		Divider.Builder builder = new Divider.Builder().size(margin).color(spacing);
		return builder.build();
	}
}
