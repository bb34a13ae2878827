package com.valtara.com.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lazy-loading base for the pages of the home, live and ranking pagers. The view comes from
 * initView, initPrepare finds and sets up its views, and initData loads the data only once the
 * page is first visible to the user. When the view is recreated, it is prepared and loaded again.
 */
public abstract class BaseFragmentHome extends Fragment implements IFragment {
    protected View mRootView;
    protected Activity mContext;
    // true between onActivityCreated and onDestroyView
    private boolean isPrepared;
    // true once initData ran for the current view
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context is not an Activity.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = initView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initPrepare and lazyLoad, since lazyLoad checks it.
        isPrepared = true;
        initPrepare();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; lazyLoad then does nothing and
        // onActivityCreated loads instead.
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Both are cleared; a stale isLoaded would skip initData for the recreated view.
        isLoaded = false;
    }

    // Pages outside a pager keep the default visible hint, so they load as soon as they are ready.
    private void lazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            // Set before initData, so a visibility change during loading does not load a second
            // time.
            isLoaded = true;
            initData();
        }
    }

    /** Finds and sets up the views of mRootView; runs before initData. */
    protected abstract void initPrepare();

    /** Loads the page's data; runs once the page is first visible. */
    protected abstract void initData();

    /** Creates the page's view, which becomes mRootView. */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called when the page stops being visible in its pager. */
    protected abstract void onInvisible();
}
