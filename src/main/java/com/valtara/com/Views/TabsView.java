package com.valtara.com.Views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * A row of text tabs, one per map entry in the map's order. The selected tab is shown in red; a
 * tapped tab becomes selected and is reported with its position.
 */
public class TabsView extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#e60012");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private OnTabsItemClickListener listener;
    /**
     * -1 means no tab is selected.
     */
    private int selected = -1;

    public interface OnTabsItemClickListener {
        void onClick(View view, int position);
    }

    public TabsView(Context context) {
        this(context, null);
    }

    public TabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabsItemClickListener(OnTabsItemClickListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the tabs from the map's values; the selection is kept while its tab exists. */
    public void setTabs(Map<Integer, String> tabs) {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        int position = 0;
        // Positions count the values in the map's iteration order; the keys are not used.
        for (String name : tabs.values()) {
            TextView tab = new TextView(getContext());
            tab.setText(name);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, padding, padding, padding);
            // A selection set before the rebuild stays coloured if that position still has a tab.
            tab.setTextColor(position == selected ? COLOR_SELECTED : COLOR_NORMAL);
            final int tabPosition = position;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated before the listener runs, so the listener sees the
                    // new state.
                    selectTab(tabPosition, true);
                    if (listener != null) {
                        listener.onClick(view, tabPosition);
                    }
                }
            });
            addView(tab);
            position++;
        }
    }

    /** Marks the tab at position as selected (the others unselected), or clears its selection. */
    public void selectTab(int position, boolean select) {
        if (select) {
            // A position with no tab is still stored; it just colours nothing.
            selected = position;
        } else if (selected == position) {
            selected = -1;
        }
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
