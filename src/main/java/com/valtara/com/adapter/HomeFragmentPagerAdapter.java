/*
 * Supplies the home screen's pages to a ViewPager. The page count and titles come from the nav
 * items, while the fragments come from a second list at the same index and are cast to
 * BaseFragmentHome. Returning POSITION_NONE makes every page count as changed when the data set
 * changes.
 */
package com.valtara.com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtara.com.bean.HomeBannerBean.BodyEntity.NavEntity;
import com.valtara.com.fragment.BaseFragmentHome;
import com.valtara.com.fragment.IFragment;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fragmentManager;
	private List<IFragment> fragments;
	private List<NavEntity> navItems;

	public HomeFragmentPagerAdapter(FragmentManager fragmentManager, List<IFragment> fragments,
			List<NavEntity> navItems) {
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
		this.fragments = fragments;
		this.navItems = navItems;
	}

	@Override
	public Fragment getItem(int position) {
		return getFragment(position);
	}

	public BaseFragmentHome getFragment(int position) {
		// The fragments list must hold a BaseFragmentHome at every index below navItems.size();
		// otherwise the get or the cast throws.
		return (BaseFragmentHome) fragments.get(position);
	}

	@Override
	public int getCount() {
		return navItems.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return navItems == null ? "" : navItems.get(position).getCate_name();
	}
}
