/*
 * Keyword search screen with hot keywords, a saved history and a results fragment. initData wires
 * the views, asks SearchRequest for hot keywords and restores history from SharedPreferences; the
 * presenter answers through onKeywordsLoaded, onLoadFailed and onSearchResult. A search from the
 * button or a tapped keyword adds the term to historyList, saves the list to preferences as a
 * string set and starts the request. A successful result swaps the history scroll view for the
 * fragment container. historyList is the list given to the history adapter, so each change to it
 * is followed by notifyDataSetChanged.
 */
package com.valtara.com.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.activity.goods.SearchKeywordView;
import com.valtara.com.adapter.SearchAdapter;
import com.valtara.com.app.AppConstants;
import com.valtara.com.bean.SearchKeyWordBean;
import com.valtara.com.fragment.SearchFragment;
import com.valtara.com.net.SearchRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SeachActivity extends BaseActivity implements View.OnClickListener, SearchKeywordView, SearchAdapter.OnItemClickListener {

    private EditText searchEditText;
    private TextView searchButton;
    private TextView clearButton;
    private ImageView backButton;
    private RecyclerView historyRecyclerView;
    private RecyclerView hotRecyclerView;
    private SearchRequest searchPresenter;
    private SearchAdapter historyAdapter;
    private NestedScrollView scrollView;
    private FrameLayout fragmentContainer;
    private SearchFragment searchFragment;

    /**
     * historyList is the ordered, duplicate-free list the history adapter shows; historySet is a
     * scratch copy rebuilt from it before each save, because preferences store a Set.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private Set<String> historySet = new HashSet<>();

    /**
     * Message 1 shows the soft keyboard for searchEditText and message 2 hides it; other codes are
     * ignored. Going through the handler lets initData delay the show.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    InputMethodManager inputManager = (InputMethodManager) SeachActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(searchEditText, 0);
                    break;

                case 2:
                    InputMethodManager inputMethodManager = (InputMethodManager) SeachActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    break;
            }
        }
    };
    private RelativeLayout keyLayout;
    private SharedPreferences preferences;
    private LinearLayout loadingLayout;
    private ImageView deleteButton;

    @Override
    public int getLayoutId() {
        return R.layout.search_activity;
    }

    @Override
    protected void initData() {
        clearButton = (TextView) findViewById(R.id.clear);
        keyLayout = (RelativeLayout) findViewById(R.id.rl_key);
        loadingLayout = (LinearLayout) findViewById(R.id.pb_loading);
        backButton = (ImageView) findViewById(R.id.back_search);
        searchEditText = (EditText) findViewById(R.id.edt_search_content);
        searchButton = (TextView) findViewById(R.id.imgv_search);
        deleteButton = (ImageView) findViewById(R.id.delete);
        scrollView = (NestedScrollView) findViewById(R.id.neste_scrollview);
        fragmentContainer = (FrameLayout) findViewById(R.id.fl);
        hotRecyclerView = (RecyclerView) findViewById(R.id.rv_search_hot);
        historyRecyclerView = (RecyclerView) findViewById(R.id.rv_search_history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(this);
        historyRecyclerView.setLayoutManager(layoutManager);
        hotRecyclerView.setLayoutManager(hotLayoutManager);
        // The presenter gets this activity as its SearchKeywordView, so its answers come back
        // through the callbacks below.
        searchPresenter = new SearchRequest(this);
        preferences = getSharedPreferences("preference", MODE_PRIVATE);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Shows the keyboard 300 ms after setup. The loading layout made visible next stays up
        // until onKeywordsLoaded or onLoadFailed hides it.
        handler.sendEmptyMessageDelayed(1, 300);
        loadingLayout.setVisibility(View.VISIBLE);

        searchPresenter.loadCategories();

        //加载历史记录
        loadHistory();

        // The fragment is added to the container once here and only toggled visible later, so
        // onSearchResult can hand it data without another transaction.
        searchFragment = new SearchFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl, searchFragment, "").commit();
    }

    /**
     * Copies the saved set into historyList. When nothing has been saved, the set is null and the
     * list stays empty. A Set has no defined order, so after a restart the history may be listed
     * in a different order than it was searched.
     */
    private void loadHistory() {
        Set<String> set = preferences.getStringSet(AppConstants.historySearchDataKey, null);
        if (set == null) {
            return;
        }
        for (String s : set) {
            historyList.add(s);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_search:
                finish();
                break;
            case R.id.imgv_search:
                // The raw text is checked, not a trimmed copy, so a search for "  " passes the
                // empty check and is saved as its own history entry.
                String keyText = searchEditText.getText().toString();
                if (TextUtils.isEmpty(keyText)) {
                    AppToast.show("请输入关键词");
                    return;
                }
                if (!historyList.contains(keyText)) {
                    historyList.add(keyText);
                }
                // historyAdapter is created only in onKeywordsLoaded, so it may still be null
                // before the hot keywords arrive.
                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }

                // The set is rebuilt from the list here, so a key removed by "clear" cannot come
                // back from historySet on the next search.
                historySet.clear();
                for (String s : historyList) {
                    historySet.add(s);
                }
                // commit writes synchronously, so the history is stored before the request starts.
                preferences.edit().putStringSet(AppConstants.historySearchDataKey, historySet).commit();
                loadingLayout.setVisibility(View.VISIBLE);
                // The answer comes back through onSearchResult, which hides the loading layout
                // again.
                searchPresenter.search(keyText);
                break;
            case R.id.clear:
                historyList.clear();
                if (historyAdapter != null) {
                    historyAdapter.notifyDataSetChanged();
                }
                // Removing the key makes the next loadHistory get null and start with an empty
                // list.
                preferences.edit().remove(AppConstants.historySearchDataKey).commit();
                break;

            case R.id.delete:
                // Clearing the box reopens the keyboard and switches from the results view back to
                // the hot-keyword and history view.
                handler.sendEmptyMessage(1);
                searchEditText.setText("");
                if (fragmentContainer.getVisibility() == View.VISIBLE) {
                    fragmentContainer.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Both adapters are built only when hot keywords arrive, and this is the only place the
     * activity registers itself for item clicks. historyAdapter is given historyList, the same
     * list that later searches add to.
     */
    @Override
    public void onKeywordsLoaded(List<String> menuList) {
        loadingLayout.setVisibility(View.GONE);
        SearchAdapter hotAdapter = new SearchAdapter(activity, menuList, false);
        hotAdapter.setOnItemClickListener(this);
        hotRecyclerView.setAdapter(hotAdapter);

        historyAdapter = new SearchAdapter(activity, historyList, true);
        historyAdapter.setOnItemClickListener(this);
        historyRecyclerView.setAdapter(historyAdapter);
    }

    /**
     * Only the spinner is hidden here; no adapters are created, so historyAdapter stays null and
     * the null checks in onClick guard its use.
     */
    @Override
    public void onLoadFailed() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSearchResult(boolean isSuccess, SearchKeyWordBean.BodyEntity bodyEntity) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        // Success hides the hot and history scroll view and passes the body to the fragment.
        // Failure restores that scroll view only if results were showing and otherwise leaves the
        // screen as it is.
        if (isSuccess) {
            fragmentContainer.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);


            searchFragment.setVideolist(bodyEntity);
        } else {
            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                fragmentContainer.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }
        }
        // The keyboard is hidden after every search result, whether it succeeded or failed.
        handler.sendEmptyMessage(2);
    }

    /**
     * Reached from taps in either adapter, which register this listener only in onKeywordsLoaded,
     * where historyAdapter is also created. The tapped keyword fills the box with the cursor at
     * its end, is added to history once, and is saved and searched just as on the search-button
     * path.
     */
    @Override
    public void onItemClick(final String keyword) {
        loadingLayout.setVisibility(View.VISIBLE);
        searchEditText.setText("" + keyword);
        searchEditText.setSelection(searchEditText.getText().length());
        if (!historyList.contains(keyword)) {
            historyList.add(keyword);
        }
        historyAdapter.notifyDataSetChanged();
        // Like the search button, this path rebuilds the set from the list, so it keeps cleared
        // history from returning.
        historySet.clear();
        historySet.addAll(historyList);
        preferences.edit().putStringSet(AppConstants.historySearchDataKey, historySet).commit();
        searchPresenter.search(keyword);

    }
}
