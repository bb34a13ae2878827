/*
 * Tabbed screen whose radio group switches a shared container between two fragments. initData
 * binds the views, recovers any fragments the manager already holds under tags "block0" and
 * "block1", registers the change listener and checks the first tab. Checking that tab shows the
 * first fragment through onCheckedChanged and showFragment. showFragment hides whichever fragments
 * exist, then shows or lazily adds the selected one in a single transaction.
 */
package com.valtara.com.activity;

import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtara.com.R;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.fragment.blockfragment.BlockOneFragment;
import com.valtara.com.fragment.blockfragment.BlockTwoFragment;


public class BlockChainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.fl_block_chain)
    FrameLayout flBlockChain;
    @BindView(R.id.rb_wg)
    RadioButton rbWg;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_block)
    RadioGroup rgBlock;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    BlockOneFragment blockOneFragment;
    BlockTwoFragment blockTwoFragment;
    /**
     * Records whether checkLogin passed when the screen was initialised; nothing here refreshes it
     * afterwards.
     */
    public boolean loggedIn;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Reusing fragments found by tag after the activity is recreated keeps showFragment from
        // adding a second copy of each one.
        blockOneFragment = (BlockOneFragment) getSupportFragmentManager().findFragmentByTag("block0");
        blockTwoFragment = (BlockTwoFragment) getSupportFragmentManager().findFragmentByTag("block1");
        // The listener is registered before the first tab is checked, so that check triggers
        // onCheckedChanged and shows tab 0.
        rgBlock.setOnCheckedChangeListener(this);
        rbWg.setChecked(true);
        if (!PhoneLiveApplication.checkLogin(PhoneLiveApplication.appContext, false)) {
            loggedIn = false;
        } else {
            loggedIn = true;
        }
    }

    public void setTabVisible(boolean visible) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_wg:
                setTabVisible(true);
                showFragment(0);
                break;
            case R.id.rb_mine:
                setTabVisible(false);
                showFragment(1);
                break;
        }
    }


    private void hideFragments(FragmentTransaction transaction) {
        if (blockOneFragment != null) {
            transaction.hide(blockOneFragment);
        }
        if (blockTwoFragment != null) {
            transaction.hide(blockTwoFragment);
        }
    }

    private void showFragment(int clickId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hiding both fragments first means only the selected one is visible after commit. A null
        // fragment has not been created yet and is skipped.
        hideFragments(fragmentTransaction);
        switch (clickId) {
            case 0:
                if (blockOneFragment != null) {
                    fragmentTransaction.show(blockOneFragment);
                } else {
                    blockOneFragment = new BlockOneFragment();
                    fragmentTransaction.add(R.id.fl_block_chain, blockOneFragment, "block0");
                }
                break;

            case 1:
                if (blockTwoFragment != null) {
                    fragmentTransaction.show(blockTwoFragment);
                } else {
                    blockTwoFragment = BlockTwoFragment.newInstance("6");
                    fragmentTransaction.add(R.id.fl_block_chain, blockTwoFragment, "block1");
                }
                break;
        }
        fragmentTransaction.commit();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_block_chain;
    }
}
