/*
 * Stock search screen that searches as the user types and shows hot stocks until results arrive.
 * initData registers with EventBus, focuses the search box with the keyboard forced visible, asks
 * StockSearchRequest for hot stocks and adds a SearchStockFragment to the container. Every
 * non-empty text change starts a search whose answer comes back in onSearchStockResult, which
 * swaps keyLayout for the fragment on success; emptying the text swaps them back.
 * dispatchTouchEvent hides the keyboard when a touch lands outside the focused EditText, and a
 * UserInfo event with enabled set reloads the hot stocks.
 */
package com.valtara.com.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtara.com.R;
import com.valtara.com.activity.goods.SearchStockView;
import com.valtara.com.adapter.SearchAdapter;
import com.valtara.com.adapter.SearchStockAdapter;
import com.valtara.com.bean.SearchStockBean;
import com.valtara.com.bean.SearchStockHotBean;
import com.valtara.com.event.UserInfo;
import com.valtara.com.fragment.SearchStockFragment;
import com.valtara.com.net.StockSearchRequest;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SeachStockActivity extends BaseActivity implements View.OnClickListener, SearchStockView, SearchAdapter.OnItemClickListener {

    private EditText searchEditText;
    private ImageView backButton;
    private ImageView deleteButton;
    private RecyclerView hotRecyclerView;
    private StockSearchRequest searchStockPresenter;
    private SearchAdapter adapter;
    private SearchStockFragment searchFragment;
    private FrameLayout fragmentContainer;

    /**
     * historyList collects tapped keywords, each at most once, and backs adapter; it lives only in
     * memory in this class.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private Set<String> historySet = new HashSet<>();

    private LinearLayout loadingLayout;
    private RelativeLayout keyLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_seach_stock;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so UserInfo events reach
        // onEventMainThread from setup until the activity is destroyed.
        EventBus.getDefault().register(this);
        keyLayout = (RelativeLayout) findViewById(R.id.rl_key);
        deleteButton = (ImageView) findViewById(R.id.delete);
        loadingLayout = (LinearLayout) findViewById(R.id.pb_loading);
        backButton = (ImageView) findViewById(R.id.back_search);
        searchEditText = (EditText) findViewById(R.id.edt_search_content);
        // Focus is requested and the window is told to keep the soft keyboard shown, so the screen
        // opens ready for typing.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        fragmentContainer = (FrameLayout) findViewById(R.id.fl);
        hotRecyclerView = (RecyclerView) findViewById(R.id.rv_search_hot);

        LinearLayoutManager hotLayoutManager = new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false);
        hotRecyclerView.setLayoutManager(hotLayoutManager);
        searchStockPresenter = new StockSearchRequest(this);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Hot stocks come back through onHotStocksLoaded or onLoadFailed, and both hide the
        // loading layout shown just below.
        searchStockPresenter.loadHotStocks();

        loadingLayout.setVisibility(View.VISIBLE);

        searchFragment = new SearchStockFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl, searchFragment, "").commit();
        // The first two callbacks only log. The work happens in afterTextChanged, which runs on
        // every edit, including setText calls made by this class.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("dev", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("dev", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box hides the results and shows keyLayout again. Any other text, even a
                // single character, starts a search at once, so typing "abc" sends three requests,
                // for "a", "ab" and "abc".
                String keyText = searchEditText.getText().toString();
                if (TextUtils.isEmpty(keyText)) {
                    if (fragmentContainer.getVisibility() == View.VISIBLE) {
                        fragmentContainer.setVisibility(View.GONE);
                        keyLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                } else {
                    // adapter is created only in onHotStocksLoaded, so it may still be null
                    // when typing starts before hot stocks load.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    searchStockPresenter.searchStocks(keyText, true);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_search:
                finish();
                break;
            case R.id.delete:
                // setText("") runs afterTextChanged at once, and its empty-text branch hides the
                // results and shows keyLayout again.
                searchEditText.setText("");
                if (fragmentContainer.getVisibility() == View.VISIBLE) {
                    fragmentContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The hot list gets a SearchStockAdapter over the results. adapter is built over historyList
     * and registered for item clicks here, and this is the only place it is created.
     */
    @Override
    public void onHotStocksLoaded(List<SearchStockHotBean.BodyBean.ResultBean> menuResultBean) {
        loadingLayout.setVisibility(View.GONE);
        SearchStockAdapter hotAdapter = new SearchStockAdapter(activity, menuResultBean, false);
        hotRecyclerView.setAdapter(hotAdapter);

        adapter = new SearchAdapter(activity, historyList, true);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Only the spinner is hidden; adapter stays null, which is why afterTextChanged checks it
     * before use.
     */
    @Override
    public void onLoadFailed() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * The loading layout is hidden either way. Success hides keyLayout and passes the body to the
     * fragment, and failure brings keyLayout back only if results were showing.
     */
    @Override
    public void onSearchStockResult(boolean isSuccess, SearchStockBean.BodyBean bodyEntity) {
        loadingLayout.setVisibility(View.GONE);
        if (isSuccess) {
            fragmentContainer.setVisibility(View.VISIBLE);
            keyLayout.setVisibility(View.GONE);

            searchFragment.setVideolist(bodyEntity);
        } else {
            if (fragmentContainer.getVisibility() == View.VISIBLE) {
                fragmentContainer.setVisibility(View.GONE);
                keyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reached from item clicks on adapter, which exists only after onHotStocksLoaded, so adapter
     * is set when this runs. setText runs the text watcher before the lines below continue, and
     * the keyword is added to historyList only if it is not already there.
     */
    @Override
    public void onItemClick(final String keyword) {
        loadingLayout.setVisibility(View.VISIBLE);
        searchEditText.setText("" + keyword);
        if (!historyList.contains(keyword)) {
            historyList.add(keyword);
        }
        adapter.notifyDataSetChanged();
        searchStockPresenter.searchStocks(keyword, true);
    }

    /**
     * 点击输入框以外的区域时收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs once per gesture, on ACTION_DOWN, and the event is then
        // dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            // isOutsideEditText returns true only when v is an EditText, so v is non-null inside
            // this branch.
            if (isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 非按下事件交给窗口分发
        if (getWindow().superDispatchTouchEvent(ev)) {
            // Other events skip the keyboard check: if a view in the window consumes one, dispatch
            // ends here; otherwise onTouchEvent gets it below.
            return true;
        }
        return onTouchEvent(ev);
    }

    // 判断触摸点是否在EditText区域之外
    public boolean isOutsideEditText(View v, MotionEvent ev) {
        // Builds the EditText's box in window coordinates and tests the touch point against it
        // with strict bounds. A box at left 40, top 200, 600 wide and 80 high spans x 40 to 640
        // and y 200 to 280. A touch at (100, 250) is inside and returns false, (100, 300) returns
        // true, and a touch exactly on x 40 also counts as outside. A null or non-EditText view
        // returns false, so the keyboard is left alone.
        int[] leftTop = {0, 0};
        // 获取输入框当前的location位置
        if (v != null && v instanceof EditText) {
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * ThreadMode.MAIN delivers this on the main thread. Only events whose getEnabled is true
     * reload the hot stocks, and the reload answers through onHotStocksLoaded with fresh adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfo s) {
        if (s.getEnabled()) {
            searchStockPresenter.loadHotStocks();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering further UserInfo events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
