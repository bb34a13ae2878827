package com.valtara.com.divider;

import com.choices.divider.b_2;

public class DividerDecoration extends b_2 {

	/**
	 * Every position shares one DividerProvider, so spacing and margin are fixed for the
	 * decoration's life.
	 */
	public DividerDecoration(int spacing, int margin) {
		a(new DividerProvider(spacing, margin));
	}

	public static DividerDecoration create(int spacing, int margin) {
		return new DividerDecoration(spacing, margin);
	}
}
