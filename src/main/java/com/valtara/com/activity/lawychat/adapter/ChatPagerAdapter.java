/*
 * Serves a fixed list of fragments to a pager. Page n is the list's nth fragment, and the page
 * count is the list's size.
 */
package com.valtara.com.activity.lawychat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of the panel under the chat input. */
public class ChatPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ChatPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount(), or List.get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
