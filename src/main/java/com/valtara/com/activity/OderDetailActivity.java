/*
 * Shows one order fetched from the server by the order_sn extra, and lets the user cancel it, pay,
 * view tracking info or confirm receipt. initData binds the views, stops both lists from scrolling
 * on their own, and creates the JsonRequest. It then issues the detail request and the
 * recommended-goods load. A successful detail response fills orderData, which showOrderDetail
 * renders. Every action button except back reads orderData, so those buttons need the detail
 * request to have succeeded first. Cancel and confirm each post to their own endpoint and close
 * the screen on success. Recommended goods arrive separately through onGoodsLoaded.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.activity.goods.OrderGoodsView;
import com.valtara.com.adapter.MyOderItemAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.CommenBean;
import com.valtara.com.bean.MyOderBean;
import com.valtara.com.bean.OderDetailBean;
import com.valtara.com.net.GoodsListLoader;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As an OrderGoodsView, this screen receives the recommended goods through onGoodsLoaded after
 * passing itself to GoodsListLoader.
 */
public class OderDetailActivity extends BaseActivity implements OrderGoodsView {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.buy_state)
    TextView mBuyState;
    @BindView(R.id.transport_state)
    TextView mTransportState;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone_num)
    TextView mPhoneNum;
    @BindView(R.id.receiver_adress)
    TextView mReceiverAdress;
    @BindView(R.id.rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.tansport_price)
    TextView mTansportPrice;
    @BindView(R.id.order_price)
    TextView mOrderPrice;
    @BindView(R.id.real_pay_price)
    TextView mRealPayPrice;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.pay_method)
    TextView mPayMethod;
    @BindView(R.id.buy_time)
    TextView mBuyTime;
    @BindView(R.id.pay_time)
    TextView mPayTime;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    /**
     * Bound to rl_wl. It is made visible for status "8", hidden for "1", and left at its layout
     * default for any other status.
     */
    @BindView(R.id.rl_wl)
    RelativeLayout mLinearNotPay;

    @BindView(R.id.cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.to_pay)
    TextView mToPay;
    @BindView(R.id.tv_fukuan)
    TextView mTvFukuan;
    /**
     * Created in initData, and all three server requests in this class go through it.
     */
    private JsonRequest requester;
    private String orderSn;
    /**
     * Stays null until a detail response parses and has at least one data entry. The cancel, pay,
     * tracking and confirm handlers all dereference it.
     */
    private OderDetailBean.BodyEntity.DataEntity orderData;
    /**
     * Numeric copy of the status, set only for "8", "1" and "2". Any other status leaves the
     * previous value, which is 0 at first.
     */
    private int orderStatus;
    /**
     * Bound to rl_w2, and made visible only for status "1".
     */
    @BindView(R.id.rl_w2)
    RelativeLayout mPayedLayout;
    @BindView(R.id.trance_info)
    TextView mTranceInfo;
    @BindView(R.id.confirm_goods)
    TextView mConfirmGoods;
    /**
     * Goods of the loaded order, taken from orderData before showOrderDetail copies them into the
     * goods adapter.
     */
    private List<OderDetailBean.BodyEntity.DataEntity.GoodsEntity> goodsList;

    @Override
    protected void initData() {
        // This call must come first, because every @BindView field stays null until bind fills it.
        ButterKnife.bind(this);
        mTitleName.setText("订单详细");
        // getStringExtra returns null when the extra is missing, and that value is then sent
        // unchanged in the detail request body.
        orderSn = getIntent().getStringExtra("order_sn");
        // canScrollVertically returns false, so neither list scrolls by itself. The same override
        // is applied to the recommended list below.
        mRvGoods.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRecommend.setLayoutManager(new FullyLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The requester must exist before loadOrderDetail, which sends through it straight away.
        requester = new JsonRequest(this);
        // The detail load and the recommended-goods load fill different views, so neither depends
        // on the other.
        loadOrderDetail();
        GoodsListLoader.loadGoodsList(this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * A single handler serves all five clickable views and branches on the view id. The binder's
     * listeners call it directly.
     */
    @OnClick({R.id.back_per_info, R.id.cancel_order, R.id.to_pay, R.id.trance_info, R.id.confirm_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.cancel_order:
                cancelOrder(orderData.getOrder_sn(), orderData.getOrder_id());
                break;
            case R.id.to_pay:
                Intent intent = new Intent(activity, ToPayActivity.class);
                intent.putExtra("order_price",orderData.getOrder_price());
                intent.putExtra("order_sn",orderData.getOrder_sn());
                startActivity(intent);
                break;
            case R.id.trance_info:
                Intent intent2 = new Intent(activity, TranceInfoActivity.class);
                // The whole order entity travels as an extra, so putExtra only accepts it if
                // DataEntity is Serializable or Parcelable.
                intent2.putExtra("mDataEntity",orderData);
                activity.startActivity(intent2);
                break;
            case R.id.confirm_goods:
                confirmReceipt(orderData.getOrder_sn(), orderData.getOrder_id());
                break;
        }
    }
    // 确认收货
    public void confirmReceipt(String oderSn,String oderId){

        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("order_sn", oderSn);
        body.put("order_id", oderId);
        requester.requestForResult(header, body, ApiUrls.qrOrderUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                // Starting from null lets both a JsonSyntaxException and a response that parses to
                // null fall through to the same format-error toast.
                CommenBean dataBean = null;
                try {
                    dataBean = gson.fromJson(json, CommenBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (dataBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                CommenBean.HeaderEntity dataHeader = dataBean.getHeader();
                // A nonzero code means the server refused the request. The + "" turns a null msg
                // into the text "null" rather than passing null on.
                if (dataHeader.getCode() != 0) {
                    AppToast.show(dataHeader.getMsg() + "");
                    return;
                }
                AppToast.show("收货成功");
                finish();
            }

            @Override
            public void onFaile(Object errorCode) {

            }
        });
    }

    // 获取页面信息
    private void loadOrderDetail() {
        // Uses the same userid and token header as the other two requests, with only order_sn in
        // the body.
        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("order_sn", orderSn);
        requester.requestForResult(header, body, ApiUrls.readOrderDesUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                OderDetailBean dataBean = null;
                try {
                    dataBean = gson.fromJson(json, OderDetailBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (dataBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                OderDetailBean.HeaderEntity dataHeader = dataBean.getHeader();
                if (dataHeader.getCode() != 0) {
                    AppToast.show(dataHeader.getMsg() + "");
                    return;
                }
                // get(0) throws on a null body, null data or an empty list. The catch turns each
                // of these into a silent return, leaving orderData null and the page unfilled.
                // Only the first entry is ever used.
                try {
                    orderData = dataBean.getBody().getData().get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // goodsList must be set before showOrderDetail runs, because that method copies it
                // into the goods adapter.
                goodsList = orderData.getGoods();

                showOrderDetail();

            }

            @Override
            public void onFaile(Object errorCode) {

            }
        });
    }

    // 取消订单
    public void cancelOrder(String oderSn,String oderId){

        // Mirrors confirmReceipt except for the endpoint and the success toast, and likewise
        // finishes the screen on success.
        Map<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("order_sn", oderSn);
        body.put("order_id", oderId);
        requester.requestForResult(header, body, ApiUrls.qxOrderUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                CommenBean dataBean = null;
                try {
                    dataBean = gson.fromJson(json, CommenBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (dataBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                CommenBean.HeaderEntity dataHeader = dataBean.getHeader();
                if (dataHeader.getCode() != 0) {
                    AppToast.show(dataHeader.getMsg() + "");
                    return;
                }
                AppToast.show("取消成功");
                finish();
            }

            @Override
            public void onFaile(Object errorCode) {

            }
        });
    }

    // 展示页面信息
    private void showOrderDetail() {
        // Status arrives as a string, and calling equals on the literal means a null status
        // matches nothing instead of throwing. Only "8", "1" and "2" change the status views.
        if ("8".equals(orderData.getOrder_status())) {
            mTvFukuan.setText("应付款：");
            orderStatus = 8;
            mLinearNotPay.setVisibility(View.VISIBLE);
            mBuyState.setText("还未付款");
            mPayMethod.setVisibility(View.GONE);
            mPayTime.setVisibility(View.GONE);
            mBuyTime.setText("下单时间：" + orderData.getAdd_time());
            mTransportState.setVisibility(View.GONE);
        } else if ("1".equals(orderData.getOrder_status())) {
            orderStatus = 1;
            mBuyState.setText("买家已付款");
            mTransportState.setText("您的包裹正整装待发");
            mPayedLayout.setVisibility(View.VISIBLE);
            mLinearNotPay.setVisibility(View.GONE);
        }else if ("2".equals(orderData.getOrder_status())){
            orderStatus = 2;
            mBuyState.setText("交易已完成");
            mTransportState.setVisibility(View.GONE);
        }
        // Runs for every status, so the pay time text is written even when status "8" has hidden
        // its view.
        mBuyTime.setText("下单时间：" + orderData.getAdd_time());
        mPayTime.setText("付款时间：" + orderData.getPay_time());

        // One hard-coded recipient name gets a fixed prefix before it, and any other name is shown
        // as it is.
        if(orderData.getAddress_name().equals("张女士")){
            mName.setText("自提收货请联系: " + orderData.getAddress_name());
        }else {
            mName.setText(orderData.getAddress_name());
        }

        // The consignee value fills the phone view, and the + "" shows "null" when it is absent.
        mPhoneNum.setText(orderData.getConsignee() + "");
        // The address joins province, city, district and street with no separators, so parts "A",
        // "B", "C" and "D" display as "ABCD".
        mReceiverAdress.setText(orderData.getProvince() + orderData.getCity() + orderData.getDistrict() + orderData.getAdress());
        List<MyOderBean.BodyEntity.DataEntity.GoodsEntity> goodsList2 = new ArrayList<>();
        goodsList2.addAll(goodsList);
        mRvGoods.setAdapter(new MyOderItemAdapter(activity, goodsList2, null, false));
        // Goods total, order total and paid total all show the same order_price with a ¥ prefix.
        // For example, a price of "12.50" displays as "¥12.50" in all three views.
        mGoodsPrice.setText("¥" + orderData.getOrder_price());
        mOrderPrice.setText("¥" + orderData.getOrder_price());
        mRealPayPrice.setText("¥" + orderData.getOrder_price());
        mOrderNum.setText("订单编号：" + orderData.getOrder_sn());
    }

    @Override
    public void onGoodsLoaded(List<MyOderBean.BodyEntity.DataEntity.GoodsEntity> goodsList) {
        // The recommended list is handed to the adapter directly, unlike the order's goods, which
        // showOrderDetail first copies into a new list.
        mRvRecommend.setAdapter(new MyOderItemAdapter(activity, goodsList, null, false));
    }
}
