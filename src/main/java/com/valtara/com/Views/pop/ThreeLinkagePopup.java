/*
 * Shows a popup at the bottom of the screen for picking a nested area one level at a time: a tab
 * strip holds one tab per level and a list shows that level's areas. show() builds and dims the
 * window, then setupList() wires the clicks and loads the root level with id "0". Each item click
 * names the current tab and calls loadAreas() with the picked id. A zero response code caches the
 * new list in areaMap and addTab() appends a fresh tab, while any non-zero code hands tabNames to
 * the ResultCallback and closes the popup. Tab clicks reopen a cached level, and the next pick
 * drops every tab after it.
 */
package com.valtara.com.Views.pop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.TabsView;
import com.valtara.com.activity.BaseActivity;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.ThreeLinkageBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ThreeLinkagePopup {

    public BaseActivity activity;

    JsonRequest request;

    private PopupWindow popupWindow;

    private TabsView tabsView;

    private RecyclerView recyclerView;

    private int screenHeight;

    private View anchorView;

    /**
     * Live list the adapter displays; it is cleared and refilled in place so the adapter keeps
     * reading the same reference.
     */
    private List<ThreeLinkageBean.BodyEntity.AreasEntity> areas = new ArrayList<>();

    /**
     * Area lists keyed by the level that was current when they loaded, starting at -1 for the
     * root, so the list shown under tab n sits at key n - 1.
     */
    private Map<Integer, List<ThreeLinkageBean.BodyEntity.AreasEntity>> areaMap = new LinkedHashMap<>();

    private AreaAdapter adapter;

    /**
     * Tab labels by level in insertion order, which is also the order the result callback
     * receives.
     */
    private Map<Integer, String> tabNames = new LinkedHashMap<>();

    /**
     * Level being filled while no tab has been clicked; it starts at -1 so the first addTab()
     * raises it to 0.
     */
    private int currentLevel = -1;

    /**
     * Tab the user last clicked, advanced by addTab() once a tab has been clicked.
     */
    private int currentTab;

    private ResultCallback callback;

    /**
     * Set by the first tab click and never cleared here; from then on currentTab, not
     * currentLevel, decides which tab a pick renames and where new tabs go.
     */
    private boolean hasTabSelected;

    public ThreeLinkagePopup(BaseActivity activity, View anchorView, ResultCallback callback) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.callback = callback;
    }

    public void show() {
        screenHeight = ScreenUtils.getScreenHeight(activity);
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.three_linkage_pop, null);
        popupWindow = new PopupWindow(layout, ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with zero (unspecified) specs gives the content's natural height, which the
        // bottom offset below needs.
        popupWindow.getContentView().measure(0, 0);
        // Place the popup at the bottom of the screen
        int pop = screenHeight - popupWindow.getContentView().getMeasuredHeight();
        tabsView = (TabsView) layout.findViewById(R.id.tab_view);
        recyclerView = (RecyclerView) layout.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        layout.findViewById(R.id.dress_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // Dims the activity window to 70% opacity while the popup is open; the dismiss listener
        // restores it to full opacity.
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_deliverytype); //动画样式
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_nothing));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
                layout.removeAllViews();
            }
        });
        // The y offset is screen height minus content height, e.g. 1920 - 600 = 1320, so the
        // popup's bottom edge meets the screen's bottom edge.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, pop);

        setupList();
    }

    /**
     * popupWindow is nulled only when it was showing; dismissing fires the listener that restores
     * the window alpha.
     */
    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void setupList() {
        adapter = new AreaAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String areaName = areas.get(position).getDistrict_name();
                // After any tab click the pick belongs to the clicked tab, so both the rename and
                // the cache key in loadAreas() use that level.
                if (hasTabSelected) {
                    currentLevel = currentTab;
                }
                // Only an existing tab is renamed; the name stays if the next request ends the
                // selection, since the callback gets tabNames as it is.
                if (tabNames.containsKey(currentLevel)) {
                    tabNames.put(currentLevel, areaName);
                }
                tabsView.setTabs(tabNames);
                loadAreas(areas.get(position).getDistrict_id());
            }
        });

        tabsView.setOnTabsItemClickListener(new TabsView.OnTabsItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Shows the cached list that produced this tab: tab 0 uses the root list at key
                // -1, tab 2 the list at key 1.
                hasTabSelected = true;
                currentTab = position;
                areas.clear();
                areas.addAll(areaMap.get(position - 1));
                adapter.notifyDataSetChanged();
            }
        });
        loadAreas("0");
    }

    public void addTab() {
        // Drops the tabs after the clicked one before appending, so with tabs 0 to 3 and tab 1
        // clicked, tabs 2 and 3 go and a new tab 2 is added.
        if (hasTabSelected) {
            Iterator iterator = tabNames.keySet().iterator();
            while (iterator.hasNext()) {
                int k = (int) iterator.next();
                if (k > currentTab) {
                    iterator.remove();
                }
            }
            currentTab++;
            tabNames.put(currentTab, "请选择");
            tabsView.setTabs(tabNames);
            tabsView.selectTab(currentTab, true);
        } else {
            currentLevel++;
            tabNames.put(currentLevel, "请选择");
            tabsView.setTabs(tabNames);
            tabsView.selectTab(currentLevel, true);
        }

    }

    public void loadAreas(String id) {
        // A new request object is made per call; the handlers read the level fields as they stand
        // when the reply arrives.
        request = new JsonRequest(activity);
        Map<Object, Object> header = new HashMap<>();
        Map<Object, Object> body = new HashMap<>();
        body.put("district_id", id);
        request.requestForResult(header, body, ApiUrls.getAreasUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String data, Gson gson) {
                // A null parse shows an error toast and leaves the tabs and list unchanged.
                ThreeLinkageBean bean = gson.fromJson(data, ThreeLinkageBean.class);
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                if (bean.getHeader().getCode() != 0) {
                    // Trimming keys above currentTab keeps the result from carrying labels of
                    // deeper levels that were picked before the user went back to an earlier tab.
                    if (hasTabSelected) {
                        Iterator<Integer> it = tabNames.keySet().iterator();
                        while (it.hasNext()) {
                            if (it.next() > currentTab) {
                                it.remove();
                            }
                        }
                    }
                    callback.onResult(tabNames);
                    dismiss();
                    return;
                }

                // Cached under the level that was just picked, before addTab() advances it.
                areaMap.put(currentLevel, bean.getBody().getAreas());
                areas.clear();
                areas.addAll(bean.getBody().getAreas());
                adapter.notifyDataSetChanged();
                addTab();
            }

            @Override
            public void onFaile(Object msg) {

            }
        });
    }

    /**
     * Binds the outer areas list directly, so refilling that list and calling
     * notifyDataSetChanged() is how the shown content changes.
     */
    public class AreaAdapter extends RecyclerView.Adapter {

        private OnItemClickListener listener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.three_linkagepop_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.label.setText(areas.get(position).getDistrict_name());
            // The click reports the position captured at bind time; the outer listener then reads
            // areas at that index.
            viewHolder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return areas.size();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView label;

            public ItemViewHolder(View itemView) {
                super(itemView);
                label = (TextView) itemView.findViewById(R.id.item_tv);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the tab labels keyed by level from 0 upward.
     */
    public interface ResultCallback {
        void onResult(Map<Integer, String> tabNames);
    }
}
