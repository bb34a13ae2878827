package com.valtara.com.divider;

import com.choices.divider.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {

	/**
	 * Every position shares one DividerProvider, so spacing and margin are fixed for the
	 * decoration's life.
	 */
	public DividerDecoration(int spacing, int margin) {
		setDividerLookup(new DividerProvider(spacing, margin));
	}

	public static DividerDecoration create(int spacing, int margin) {
		return new DividerDecoration(spacing, margin);
	}
}
