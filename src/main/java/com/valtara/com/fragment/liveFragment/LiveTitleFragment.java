/*
 * Holds two child pages, a LiveListFragment and a LiveTextFragment built with the same vid, in a
 * ViewPager kept in step with a fixed TabLayout. init binds the views and rebuilds fragmentList.
 * It then adds the tabs itself and links tab and pager both ways before setting the adapter. The
 * adapter serves pages straight from fragmentList through the child fragment manager.
 */
package com.valtara.com.fragment.liveFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtara.com.R;
import com.valtara.com.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveTitleFragment extends BaseFragment {
    @BindView(R.id.tl_live_title)
    TabLayout tlLiveTitle;
    @BindView(R.id.vp_live)
    ViewPager vpLive;

    List<BaseFragment> fragmentList = new ArrayList<>();
    Unbinder unbinder;

    public static LiveTitleFragment newInstance(String param) {
        LiveTitleFragment fragment = new LiveTitleFragment();
        Bundle args = new Bundle();
        args.putString("vid", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_title, null);
    }

    @Override
    protected void init() {
        unbinder = ButterKnife.bind(this, rootView);
        // Clearing first means a second init, when the view is rebuilt, does not append two more
        // pages and end up with four.
        fragmentList.clear();
        fragmentList.add(LiveListFragment.newInstance(getArguments().getString("vid")));
        fragmentList.add(LiveTextFragment.newInstance(getArguments().getString("vid")));
        // The tab labels come from these calls, not from the adapter's getPageTitle, because the
        // tabs are filled in by hand.
        tlLiveTitle.addTab(tlLiveTitle.newTab().setText("视频直播"));
        tlLiveTitle.addTab(tlLiveTitle.newTab().setText("直播回顾"));
        // With only two pages, a limit of 2 keeps both pages alive, so swiping back does not
        // rebuild the list page.
        vpLive.setOffscreenPageLimit(2);
        tlLiveTitle.setTabMode(TabLayout.MODE_FIXED);
        // Each listener passes one side's changes to the other. Without this pair, swiping would
        // leave the wrong tab selected, or a tab tap would not turn the page.
        vpLive.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlLiveTitle));
        tlLiveTitle.setOnTabSelectedListener(
                new TabLayout.ViewPagerOnTabSelectedListener(vpLive));
        // The child fragment manager nests the pages in this fragment, so they follow its
        // lifecycle.
        vpLive.setAdapter(new LiveFragmentAdapter(getChildFragmentManager(), fragmentList));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class LiveFragmentAdapter extends FragmentPagerAdapter {
        private final List<BaseFragment> fragmentLists;
        /**
         * getPageTitle uses position directly as an index into this two-entry array.
         */
        private String[] mTitles = new String[]{"视频直播", "文字直播"};

        public LiveFragmentAdapter(FragmentManager fragmentManager, List<BaseFragment> fragmentLists) {
            super(fragmentManager);
            this.fragmentLists = fragmentLists;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in init rather than creating new pages per position.
            return fragmentLists.get(position);
        }

        @Override
        public int getCount() {
            return fragmentLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }
}
