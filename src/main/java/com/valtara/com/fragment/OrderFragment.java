/*
 * Fragment that inflates a fixed order layout and stores its index argument under ARG_INDEX; init
 * does nothing, and the index is not read anywhere in this class.
 */
package com.valtara.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.valtara.com.R;

public class OrderFragment extends BaseFragment {
	private static final String ARG_INDEX = "arg_index";

	@Override
	public View getLayout(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.activity_orderfragment, null);
		return view;
	}

	public static Fragment newInstance(int index) {
		Bundle args = new Bundle();
		args.putInt(ARG_INDEX, index);
		OrderFragment fragment = new OrderFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void init() {

	}

}
