/*
 * Shows up to three market index rows and a watch-list of stocks, and keeps both refreshed while
 * the screen is visible. initData builds the list and an IndexRequest that is given the activity
 * as its StockIndexView, and results come back through onStockIndexLoaded and onZxStockLoaded.
 * onResume turns polling on and fires both loads; each callback, on a success code while polling
 * is on and either isInTimeRange check passes, posts a delayed Handler message whose what value
 * picks which load to repeat. onPause and onDestroy drop pending messages, and the refresh button
 * restarts only the watch-list chain.
 */
package com.valtara.com.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.activity.goods.StockIndexView;
import com.valtara.com.adapter.StockAdapter;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SerirtyIndexBean;
import com.valtara.com.bean.ZXStockBean;
import com.valtara.com.net.IndexRequest;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.TimeUtils;
import com.valtara.com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class StockActivity extends BaseActivity  implements StockIndexView{
    /**
     * Fields are package-private so the view binder's InnerUnbinder can assign and later null
     * them; they hold views only between binding and unbind.
     */
    @BindView(R.id.back_search)
    ImageView backSearch;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.iv_stockkh)
    ImageView ivStockkh;
    @BindView(R.id.search_title)
    RelativeLayout searchTitle;
    @BindView(R.id.tv_zsnamea)
    TextView tvZsnamea;
    @BindView(R.id.tv_zsa1)
    TextView tvZsa1;
    @BindView(R.id.tv_zsa2)
    TextView tvZsa2;
    @BindView(R.id.tv_zsa3)
    TextView tvZsa3;
    @BindView(R.id.tv_zsnameb)
    TextView tvZsnameb;
    @BindView(R.id.tv_zsb1)
    TextView tvZsb1;
    @BindView(R.id.tv_zsb2)
    TextView tvZsb2;
    @BindView(R.id.tv_zsb3)
    TextView tvZsb3;
    @BindView(R.id.tv_zsnamec)
    TextView tvZsnamec;
    @BindView(R.id.tv_zsc1)
    TextView tvZsc1;
    @BindView(R.id.tv_zsc2)
    TextView tvZsc2;
    @BindView(R.id.tv_zsc3)
    TextView tvZsc3;
    @BindView(R.id.iv_refreach)
    ImageView ivRefreach;
    @BindView(R.id.rv_stocklist)
    RecyclerView rvStocklist;
    @BindView(R.id.ll_addstock)
    LinearLayout llAddstock;
    @BindView(R.id.pb_loading)
    LinearLayout pbLoading;

    /**
     * Created in initData; every load and every polling message uses it, so initData must have run
     * before onResume or any handler message.
     */
    private IndexRequest dataLoader;
    /**
     * The same list instance lives as long as the activity; onZxStockLoaded refills it in place so
     * the adapter built from it can be refreshed with notifyDataSetChanged.
     */
    private List<ZXStockBean.BodyBean.ResultBean> stockList;
    private StockAdapter stockAdapter;
    /**
     * True until the first successful watch-list response creates and attaches the adapter.
     */
    public boolean isFirstLoad = true;
    /**
     * Set in onResume and cleared in onPause; callbacks check it before scheduling, so responses
     * arriving after onPause do not restart the loop.
     */
    private boolean isPolling = false;



    /**
     * Created on the thread that constructs the activity, so messages run on that thread's looper;
     * what 0 repeats the index load, what 1 the watch-list load, other values do nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dataLoader.loadSeriesIndex();
                    break;
                case 1:
                    dataLoader.loadZxStock();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void initData() {
        stockList=new ArrayList<>();
        // Stays visible until the first callback hides it.
        pbLoading.setVisibility(View.VISIBLE);
        rvStocklist.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        dataLoader=new IndexRequest(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_stock;
    }

    @Override
    public void onZxStockLoaded(ZXStockBean resultBean) {
        // Only a header code of 0 updates the list and schedules the next poll; any other code
        // just hides the indicator, keeps the old rows and ends this polling chain until onResume
        // or a refresh starts it again.
        if (resultBean.getHeader().getCode() == 0) {
            stockList.clear();
            stockList.addAll(resultBean.getBody().getResult());
            // The adapter is built once and later successes only notify it, since stockList is the
            // same instance each time.
            if (isFirstLoad) {
                Log.e("stock","isFirst");
                stockAdapter = new StockAdapter(this, stockList);
                rvStocklist.setAdapter(stockAdapter);
                isFirstLoad = false;
            } else {
                Log.e("stock","noisFirst");
                stockAdapter.notifyDataSetChanged();
            }

            //判断时间发送消息
            if (isPolling && (TimeUtils.isInTimeRange(9, 15, 11, 35)
                    || TimeUtils.isInTimeRange(12, 55, 15, 5))) {
                // What 1 maps to loadZxStock; 10 * 1000 = 10000 ms, so while the time check keeps
                // passing, a new request goes out about ten seconds after each successful response
                // rather than on a fixed clock.
                handler.sendEmptyMessageDelayed(1, 10 * 1000);
            }
        }
        // Hidden on every response, successful or not, so a failed refresh does not leave the
        // indicator showing.
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Fills a row for each of the first three sinfo entries that arrive, each with a non-empty
     * updown; an empty updown makes substring(0, 1) throw.
     */
    @Override
    public void onStockIndexLoaded(SerirtyIndexBean resultBean) {
        // Any other header code skips all row updates and the next poll.
        if (resultBean.getHeader().getCode() == 0) {
            SerirtyIndexBean.BodyEntity body = resultBean.getBody();
            // Row a always reads entry 0, so an empty sinfo list makes get(0) throw.
            SerirtyIndexBean.BodyEntity.SinfoEntity sinfoEntity = body.getSinfo().get(0);
            // An updown starting with '-' gives all three values of the row the first color;
            // anything else, such as '+' or a digit, gives the second.
            if ("-".equals(sinfoEntity.getUpdown().substring(0, 1))) {
                tvZsa1.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                tvZsa2.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                tvZsa3.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
            } else {
                tvZsa1.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                tvZsa2.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                tvZsa3.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
            }
            tvZsnamea.setText(sinfoEntity.getSname());
            tvZsa1.setText(sinfoEntity.getLprice());
            tvZsa2.setText(sinfoEntity.getUpdown());
            tvZsa3.setText(sinfoEntity.getZhangfu() + "%");
            // With sinfo of size 2, rows a and b are filled and row c keeps whatever text and
            // colors it had before.
            if (body.getSinfo().size() > 1) {
                SerirtyIndexBean.BodyEntity.SinfoEntity sinfoEntity1 = body.getSinfo().get(1);
                if ("-".equals(sinfoEntity1.getUpdown().substring(0, 1))) {
                    tvZsb1.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                    tvZsb2.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                    tvZsb3.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                } else {
                    tvZsb1.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                    tvZsb2.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                    tvZsb3.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                }
                tvZsnameb.setText(sinfoEntity1.getSname());
                tvZsb1.setText(sinfoEntity1.getLprice());
                tvZsb2.setText(sinfoEntity1.getUpdown());
                tvZsb3.setText(sinfoEntity1.getZhangfu() + "%");
            }
            if (body.getSinfo().size() > 2) {
                SerirtyIndexBean.BodyEntity.SinfoEntity sinfoEntity2 = body.getSinfo().get(2);
                if ("-".equals(sinfoEntity2.getUpdown().substring(0, 1))) {
                    tvZsc1.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                    tvZsc2.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                    tvZsc3.setTextColor(Color.argb(0xff, 0x00, 0x8f, 0x2f));
                } else {
                    tvZsc1.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                    tvZsc2.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                    tvZsc3.setTextColor(Color.argb(0xff, 0xe6, 0x00, 0x12));
                }
                tvZsnamec.setText(sinfoEntity2.getSname());
                tvZsc1.setText(sinfoEntity2.getLprice());
                tvZsc2.setText(sinfoEntity2.getUpdown());
                tvZsc3.setText(sinfoEntity2.getZhangfu() + "%");
            }

            pbLoading.setVisibility(View.GONE);

            //判断时间发送消息
            if (isPolling && (TimeUtils.isInTimeRange(9, 15, 11, 35)
                    || TimeUtils.isInTimeRange(12, 55, 15, 5))) {
                // What 0 maps to loadSeriesIndex, so this chain runs apart from the watch-list
                // chain and each one reschedules only itself.
                handler.sendEmptyMessageDelayed(0, 10 * 1000);
            }
        }

        pbLoading.setVisibility(View.GONE);
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Turning polling off stops later responses from posting new messages, and removing both
        // what values drops any already queued.
        isPolling = false;
        handler.removeMessages(0);
        handler.removeMessages(1);
    }


    /**
     * Reached through the debouncing listeners the view binder installs, one per listed id.
     */
    @OnClick({R.id.back_search, R.id.tv_search_content, R.id.iv_stockkh, R.id.iv_refreach, R.id.ll_addstock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_search:
                finish();
                break;
            case R.id.tv_search_content:
                navigateTo(SeachStockActivity.class);
                break;
            case R.id.iv_refreach:
                // Refresh needs a logged-in user; otherwise a short toast saying the user is not
                // logged in is shown and nothing loads.
                if (!PhoneLiveApplication.checkLogin(activity,false)) {
                    ToastUtils.showShort(activity, "您还未登录");
                    return;
                }
                pbLoading.setVisibility(View.VISIBLE);
                // Dropping the pending what 1 message before loading keeps a single watch-list
                // chain, because this load's response posts the next message itself.
                handler.removeMessages(1);
                dataLoader.loadZxStock();
                break;
            case R.id.ll_addstock:
                navigateTo(SeachStockActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Polling must be on before the loads go out so their responses schedule the next round;
        // clearing both what values first leaves only the chains started here.
        isPolling = true;
        handler.removeMessages(0);
        handler.removeMessages(1);
        dataLoader.loadSeriesIndex();
        dataLoader.loadZxStock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes queued polls so the handler holds no pending work that would call dataLoader
        // after destruction.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

}
