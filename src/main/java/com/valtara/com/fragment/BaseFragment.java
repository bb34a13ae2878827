/*
 * Abstract base for fragments: subclasses supply the view through getLayout and their setup
 * through init. onCreateView inflates the view via getLayout, onViewCreated binds Butter Knife to
 * it and then calls init, and onDestroy releases the binding and any immersion bar. The class also
 * offers shared helpers for starting activities, showing toasts and logging.
 */
package com.valtara.com.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.valtara.com.Views.ImageDialog;
import com.valtara.com.utils.LogUtils;
import com.valtara.com.utils.SharedPrefs;
import com.valtara.com.utils.ToastUtils;

public abstract class BaseFragment extends Fragment implements IFragment {
	protected Activity mContext;
	private Unbinder unbinder;
	protected SharedPrefs spUtil;
	protected final int DATA_SUCCEED = 0;
	protected ImmersionBar mImmersionBar;
	public String mTag = getClass().getSimpleName();
	public View mLoadingLayout;
	public View rootView;
	public RelativeLayout mRelativeLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = getLayout(inflater);
		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast assumes the host is an Activity; any other Context throws ClassCastException
		// here.
		mContext = (Activity) context;

	}

	protected boolean isImmersionBarEnabled() {
		return true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		unbinder = ButterKnife.bind(this, view);
		// init runs only when isImmersionBarEnabled returns true, which is the default. A subclass
		// that overrides it to return false gets no init call.
		if (isImmersionBarEnabled()) {
			init();
		}
	}

	/**
	 * The base class never calls this. mImmersionBar stays null unless a subclass calls it, and
	 * onDestroy and onHiddenChanged skip the bar while it is null.
	 */
	protected void initImmersionBar() {
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.keyboardEnable(true)
				.navigationBarWithKitkatEnable(false)
				.init();
	}

	public abstract View getLayout(LayoutInflater inflater);

	protected abstract void init();


	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
		if (mImmersionBar != null) {
			mImmersionBar.destroy();
		}
	}


	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			// Hiding the fragment closes the shared image dialog; showing it again re-applies the
			// immersion bar settings.
			ImageDialog.dismiss();
		}
		if (!hidden && mImmersionBar != null) {
			mImmersionBar.init();
		}
	}

	protected void startActivity(Class<?> clz) {
		startActivity(clz, null);
	}

	protected void startActivity(Class<?> clz, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), clz);
		// Extras are copied only when a bundle is given; startActivity(clz) passes null.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void showLongToast(String text) {
		ToastUtils.showLong(mContext, text);
	}

	public void showShortToast(String text) {
		ToastUtils.showShort(mContext, text);
	}

	public void showLog(String text) {
		LogUtils.log(mTag, text);
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
