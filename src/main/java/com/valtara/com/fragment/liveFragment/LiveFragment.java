/*
 * Hosts two LiveTitleFragment tabs in the vp container and switches them with a RadioGroup. init
 * binds the views, gets the child FragmentManager and registers the listener, and getData then
 * creates or reuses both tabs and checks the first button, which can lead onCheckedChanged to
 * changeShow. changeShow adds a tab on first use, shows it and hides the other. Video playback is
 * resumed or released as this fragment is shown, hidden or made invisible.
 */
package com.valtara.com.fragment.liveFragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valtara.com.R;
import com.valtara.com.fragment.BaseFragment;

import ijkvideoplayer.IJKVideoPlayer;
import ijkvideoplayer.VideoPlayerManager;

public class LiveFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_finance)
    RadioButton rbFinance;
    @BindView(R.id.rb_art)
    RadioButton rbArt;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    FrameLayout vp;
    Unbinder unbinder1;
    @BindView(R.id.title_name)
    TextView mTextView;
    @BindView(R.id.back_per_info)
    RelativeLayout mBasePerinfo;

    /**
     * Index 0 is the rb_finance tab (tag "sLiveFragment"), index 1 the rb_art tab (tag
     * "sReoverFragment"); both are filled in getData before any switch.
     */
    private BaseFragment[] mBaseFragment = new BaseFragment[2];
    private FragmentManager mSupportFragmentManager;

    @Override
    public View getLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_live_play, null);
    }

    @Override
    protected void init() {
        unbinder1 = ButterKnife.bind(this, rootView);
        mTextView.setText("直播");
        mBasePerinfo.setVisibility(View.GONE);
        // Must be set before getData, which looks tabs up through it.
        mSupportFragmentManager = getChildFragmentManager();
        // Registered before getData so that the check made there, when it changes the selection,
        // reaches onCheckedChanged.
        rg.setOnCheckedChangeListener(this);
        getData();
    }

    private void getData() {
        // Reusing a fragment that the child manager already holds under this tag keeps changeShow
        // from adding a second copy.
        mBaseFragment[0] = (BaseFragment) mSupportFragmentManager.findFragmentByTag("sLiveFragment");
        if (mBaseFragment[0] == null) {
            mBaseFragment[0] = LiveTitleFragment.newInstance("101");
        }
        mBaseFragment[1] = (BaseFragment) mSupportFragmentManager.findFragmentByTag("sReoverFragment");
        if (mBaseFragment[1] == null) {
            mBaseFragment[1] = LiveTitleFragment.newInstance("104");
        }
        // Selecting the first button is what first puts a tab on screen.
        rbFinance.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: checking rb_art calls changeShow with mBaseFragment[1], which on first use adds
        // it under "sReoverFragment", shows it and hides mBaseFragment[0].
        switch (checkedId) {
            case R.id.rb_finance:
                changeShow(mBaseFragment[0], "sLiveFragment");
                break;
            case R.id.rb_art:
                changeShow(mBaseFragment[1], "sReoverFragment");
                break;
        }
    }

    /**
     * Each step commits its own transaction, so the add, the show and every hide are queued in
     * this order.
     */
    public void changeShow(BaseFragment baseFragment, String show) {
        if (!baseFragment.isAdded()) {
            addFrag(R.id.vp, baseFragment, show);
        }

        showFrag(baseFragment);
        for (BaseFragment fragment : mBaseFragment) {
            if (baseFragment != fragment) {
                hideFrag(fragment);
            }
        }
    }

    /**
     * 添加一个frag
     *
     * @param viewId   viewid
     * @param fragment fragment
     * @param tag      tag
     */
    public void addFrag(int viewId, BaseFragment fragment, String tag) {
        FragmentTransaction ft = mSupportFragmentManager.beginTransaction();
        ft.add(viewId, fragment, tag);
        // commit is asynchronous, so isAdded may still be false right after this call.
        ft.commit();
    }

    /**
     * 隐藏一个frag
     *
     * @param fragment fragment
     */
    public void hideFrag(BaseFragment fragment) {
        FragmentTransaction ft = mSupportFragmentManager.beginTransaction();
        ft.hide(fragment);
        ft.commit();
    }

    /**
     * 显示一个frag
     *
     * @param fragment fragmetn
     */
    public void showFrag(BaseFragment fragment) {
        FragmentTransaction ft = mSupportFragmentManager.beginTransaction();
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("onHiddenChanged", "" + hidden);
        // Playback resumes when this fragment is shown again and all IJK videos are released when
        // it is hidden.
        if (! hidden) {
            VideoPlayerManager.resume();
        } else {
            IJKVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("fragment", "" + isVisibleToUser);
        // Only the hidden case is handled here; becoming visible does not resume playback.
        if (! isVisibleToUser) {
            Log.e("fragment", "" + isVisibleToUser);
            IJKVideoPlayer.releaseAllVideos();
        }
    }
}
