/*
 * Gives FragmentPagerAdapter the fragment at each position of the constructor's list and reports
 * the list size as the page count.
 */
package com.valtara.com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtara.com.fragment.BaseFragment;

import java.util.List;

/**
 * Pages a fixed list of fragments in list order.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list reference is kept, not copied, so the same fragment instances come back for
        // their positions.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
