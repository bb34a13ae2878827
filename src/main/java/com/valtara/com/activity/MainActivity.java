package com.valtara.com.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valtara.com.R;
import com.valtara.com.app.AppConstants;
import com.valtara.com.event.StringBox;
import com.valtara.com.fragment.DiscoveryFragment;
import com.valtara.com.fragment.LawyerFragment;
import com.valtara.com.fragment.MeFragment;
import com.valtara.com.fragment.SocialSecurityFragment;
import com.valtara.com.fragment.SuperShopFragment;
import com.valtara.com.fragment.homeFragment.HomeFragment;
import com.valtara.com.fragment.liveFragment.LiveFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: the tab fragments in one container, switched with show/hide from a bottom bar.
 * The selected tab is kept in AppConstants.tabIndex, so a MainActivity started again from a
 * screen's back path opens on the same tab.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The order of this array sets each tab's index: createTab, the "tab" + index tags,
     * AppConstants.tabIndex and onBackPressed all use it.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_discovery, R.id.rb_live,
            R.id.rb_social, R.id.rb_lawyer, R.id.rb_shop, R.id.rb_me};

    private RadioGroup mTabGroup;
    /** Created on first selection, then reused. */
    private Fragment[] mFragments = new Fragment[TAB_IDS.length];
    /**
     * -1 matches no tab, so the first showTab always runs.
     */
    private int mCurrent = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The main screen must not close on the swipe-back gesture.
        setSwipeBackEnable(false);
        // EventBus rejects a second registration of the same subscriber, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTabGroup = (RadioGroup) findViewById(R.id.rg_main);
        mTabGroup.setOnCheckedChangeListener(this);
        // After recreation the fragment manager restores the added tabs; finding them by tag lets
        // showTab hide and show them instead of adding copies.
        for (int i = 0; i < TAB_IDS.length; i++) {
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // An out-of-range saved index falls back to the home tab. Checking its button fires
        // onCheckedChanged, which shows the tab.
        int index = AppConstants.tabIndex;
        if (index < 0 || index >= TAB_IDS.length) {
            index = 0;
        }
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not in TAB_IDS are ignored.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
                return;
            }
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            // The cases must follow TAB_IDS order; the default covers index 6.
            case 0:
                return new HomeFragment();
            case 1:
                return DiscoveryFragment.newInstance("");
            case 2:
                return new LiveFragment();
            case 3:
                return SocialSecurityFragment.newInstance("");
            case 4:
                return LawyerFragment.newInstance("");
            case 5:
                return SuperShopFragment.newInstance("");
            default:
                return new MeFragment();
        }
    }

    private void showTab(int index) {
        // Selecting the current tab again does nothing.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every created tab is hidden, the target included, and the target is then shown in the
        // same transaction.
        for (Fragment fragment : mFragments) {
            if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // Created on first use and tagged "tab" + index so that initData finds it again after
        // recreation.
        if (mFragments[index] == null) {
            mFragments[index] = createTab(index);
            ft.add(R.id.fl_main, mFragments[index], "tab" + index);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        // The selected tab's text is red, the others grey.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((RadioButton) findViewById(TAB_IDS[i])).setTextColor(i == index ? 0xFFE60012 : 0xFF666666);
        }
        mCurrent = index;
        // Kept static so that a new MainActivity opens on this tab.
        AppConstants.tabIndex = index;
    }

    /**
     * A channel title or keyword posts its name for HomeFragment to select; the home tab is
     * brought forward so that the chosen channel is seen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChannelJump(StringBox column) {
        ((RadioButton) findViewById(TAB_IDS[0])).setChecked(true);
    }

    /**
     * mCurrent 1 or 5 means that tab was shown, so its fragment exists and has the type createTab
     * gives it.
     */
    @Override
    public void onBackPressed() {
        // The video tabs leave fullscreen playback first.
        if (mCurrent == 1 && ((DiscoveryFragment) mFragments[1]).onBackPressed()) {
            return;
        }
        if (mCurrent == 5 && ((SuperShopFragment) mFragments[5]).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
