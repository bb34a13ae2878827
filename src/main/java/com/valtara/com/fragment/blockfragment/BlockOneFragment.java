/*
 * Shows two ranking pages in a tabbed pager under a scrollable header, and sends header clicks to
 * other screens. init builds one ranking fragment per title and hands the list to BlockVpAdapter.
 * It then links the tab strip to the pager, keeps the header label matched to the selected tab,
 * and fades a text view in as the content scrolls. It also creates a CoinWaterPresenter with this
 * fragment, which exposes the water view and two text views through the IBlockOneFragmentView
 * getters. init dereferences the bound view fields, so they must already be set.
 */
package com.valtara.com.fragment.blockfragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valtara.com.R;
import com.valtara.com.Views.ChildViewPager;
import com.valtara.com.Views.WaterView;
import com.valtara.com.activity.GetWaterActivity;
import com.valtara.com.activity.WebActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.Water;
import com.valtara.com.fragment.BaseFragment;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.fragment.IFragment;
import com.valtara.com.net.CoinWaterPresenter;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.List;

public class BlockOneFragment extends BaseFragment implements IBlockOneFragmentView {

    @BindView(R.id.wv_water)
    WaterView mWaterView;
    @BindView(R.id.lookover_water)
    AppCompatTextView lookoverWater;
    @BindView(R.id.lookover_wgb)
    AppCompatTextView lookoverWgb;
    @BindView(R.id.lookover_secret)
    AppCompatTextView lookoverSecret;
    @BindView(R.id.get_water)
    AppCompatTextView getWater;
    @BindView(R.id.action_wgb)
    AppCompatTextView actionWgb;
    @BindView(R.id.vp_block)
    ChildViewPager vpBlock;
    @BindView(R.id.tb_rang)
    TabLayout tbRang;
    @BindView(R.id.name_table_block_one)
    TextView mNameTableBlockOne;
    @BindView(R.id.qkl_back_block_one)
    ImageView mQklBlockOneBack;
    @BindView(R.id.nestedScorll_block_one)
    NestedScrollView mNestedScorllBlockOne;

    @BindView(R.id.tiltle_bar_layout_one)
    RelativeLayout mTitleBarLayout;
    @BindView(R.id.alp_tv_block_one)
    TextView mAlpTvBlockOne;
    CoinWaterPresenter mBlockOneFragmentPreter;
    Unbinder unbinder;


    /**
     * Pager pages, one per entry in titles, filled in init. Index i here must match index i in
     * titles, because the adapter reads both lists with the same position.
     */
    private List<IFragment> mFragments = new ArrayList<>();

    private List<Water> mWaters = new ArrayList<>();
    private BlockVpAdapter mTitlePagerAdapter;
    //顶部区域高度
    private int mHeight;
    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_block_one, null);
    }

    /**
     * Tab titles in page order. Their count sets how many ranking fragments init creates and how
     * many pages the adapter reports.
     */
    private List<String> titles = new ArrayList<String>() {
        {
            add("网高币排行");
            add("水滴排行");
        }
    };

    @Override
    protected void init() {
        mBlockOneFragmentPreter = new CoinWaterPresenter(this);
        for (int i = 0; i < titles.size(); i++) {
            // i + 1 + "" adds before it concatenates, so the first page gets "1" and the second
            // "2", not "01".
            mFragments.add(RankingFragment.newInstance(i + 1 + ""));
        }
        mTitlePagerAdapter = new BlockVpAdapter(getChildFragmentManager(), mFragments, titles);
        vpBlock.setAdapter(mTitlePagerAdapter);
        tbRang.setupWithViewPager(vpBlock);
        tbRang.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the second title. Every other position, which with two tabs means
                // 0, shows the first label, so the header names the ranking currently on screen.
                if (tab.getPosition() == 1) {
                    mNameTableBlockOne.setText("水滴");
                } else {
                    mNameTableBlockOne.setText("网高币");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpBlock.setCurrentItem(0);


        mHeight = mTitleBarLayout.getHeight();
        mNestedScorllBlockOne.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Alpha grows linearly with the scroll offset in pixels: scrollY 0 gives 0
                // (invisible), 250 gives 0.25, and 1000 gives fully opaque.
                float alp = scrollY / 1000f;
                mAlpTvBlockOne.setAlpha(alp);

            }
        });

    }


    /**
     * One handler serves all seven bound click views and branches on the clicked view's id.
     */
    @OnClick({R.id.lookover_water, R.id.lookover_wgb, R.id.lookover_secret, R.id.get_water, R.id.action_wgb,R.id.qkl_back_block_one,R.id.tiltle_bar_layout_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.lookover_secret:
                // Opens the in-app web screen, passing a fixed URL and page title as extras.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", ApiUrls.coinDescrpUrl);
                intent.putExtra("title", "网高新大陆");
                startActivity(intent);
                break;
            case R.id.get_water:
                startActivity(new Intent(getActivity(), GetWaterActivity.class));

                break;
            case R.id.action_wgb:
                AppToast.show("敬请期待");
                break;
            case R.id.qkl_back_block_one:
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;

            case R.id.tiltle_bar_layout_one:
                // Tapping the title bar scrolls the content back to the top.
                mNestedScorllBlockOne.fullScroll(View.FOCUS_UP);
                break;
        }
    }


    /**
     * These getters fulfil IBlockOneFragmentView by returning the bound fields, so after the
     * binder's unbind they return null.
     */
    @Override
    public WaterView getWaterView() {
        return mWaterView;
    }

    @Override
    public TextView getLookoverWater() {
        return lookoverWater;
    }

    @Override
    public TextView getLookover_wgb() {
        return lookoverWgb;
    }

    /**
     * Feeds the pager its pages from a fragment list and their titles from a parallel list. Both
     * lists are held by reference, not copied.
     */
    public static class BlockVpAdapter extends FragmentStatePagerAdapter {

        private List<IFragment> fragments;
        private List<String> mChannels;
        private final FragmentManager mFm;

        public BlockVpAdapter(FragmentManager fm, List<IFragment> fragments, List<String> channels) {
            super(fm);
            this.mFm = fm;
            this.fragments = fragments;
            this.mChannels = channels;
        }

        @Override
        public BaseFragmentHome getItem(int position) {
            // Each stored IFragment must also be a BaseFragmentHome; otherwise this cast throws
            // ClassCastException when the pager asks for that page.
            return (BaseFragmentHome) fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so fragments must hold at least as many entries.
            return mChannels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mChannels == null ? "" : mChannels.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale on notifyDataSetChanged, so the pager drops
            // and recreates all of them.
            return POSITION_NONE;
        }
    }
}
