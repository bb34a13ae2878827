// Stand-in for ColorTrackTabLayout (me.weyye.library.colortrackview), which is not served: a design
// TabLayout with settable tab padding and selection by index.
package me.weyye.library.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tab titles keep one plain colour here, unlike the library, which shades them as the pager
 * scrolls.
 */
public class ColorTrackTabLayout extends TabLayout {

    private int tabPaddingLeft = -1;
    private int tabPaddingRight = -1;

    public ColorTrackTabLayout(Context context) {
        this(context, null);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Left and right padding of each tab, in px, for the tabs there and those added later. */
    public void setTabPaddingLeftAndRight(int left, int right) {
        tabPaddingLeft = left;
        tabPaddingRight = right;
        for (int i = 0; i < getTabCount(); i++) {
            padTab(i);
        }
    }

    public void setCurrentItem(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        padTab(position);
    }

    private void padTab(int position) {
        if (tabPaddingLeft < 0) {
            return;
        }
        // The tab views are the children of the TabLayout's one child, the tab strip.
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(position);
        tabView.setPadding(tabPaddingLeft, tabView.getPaddingTop(), tabPaddingRight,
                tabView.getPaddingBottom());
    }
}
