package com.valtara.com.divider;

import com.choices.divider.a_2;
import com.choices.divider.b_2;

public class DividerProvider implements b_2.b_3 {

	/**
	 * Passed to the divider builder unchanged; units are whatever that builder expects.
	 */
	private final int spacing;
	private final int margin;

	public DividerProvider(int spacing, int margin) {
		this.spacing = spacing;
		this.margin = margin;
	}

	@Override
	public a_2 a(int i) {
		a_2.a_3 builder = new a_2.a_3();
		return builder.a();
	}

	@Override
	public a_2 b(int i) {
		a_2.a_3 builder = new a_2.a_3().b(margin).a(spacing);
		return builder.a();
	}
}
