package com.valtara.com.divider;

import com.choices.divider.DividerItemDecoration;

public class DividerDecoration extends DividerItemDecoration {

	/**
	 * Every position shares one DividerProvider, so color and size are fixed for the
	 * decoration's life.
	 */
	public DividerDecoration(int color, int size) {
		setDividerLookup(new DividerProvider(color, size));
	}

	public static DividerDecoration create(int color, int size) {
		return new DividerDecoration(color, size);
	}
}
