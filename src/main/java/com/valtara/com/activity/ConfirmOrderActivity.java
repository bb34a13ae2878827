/*
 * Loads an order preview for the goods id passed in the Intent, shows receiver address, goods,
 * count and total, lets the user choose a delivery type and a payment method, then submits the
 * order and passes the server's payment data to Alipay or WeChat Pay. Control runs initData to
 * initView, then loadInitData, loadOrder and showOrder. The response body is kept in confirmBean,
 * which onTypeSelected and both submit methods read, so they depend on that first load having
 * succeeded. payType, set by the payment row clicks, picks the submit path. The delivery type
 * label text "自提" switches the screen and the request body to the pickup form.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.pop.DeliveryTypePop;
import com.valtara.com.adapter.MyOderItemAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.ApliPayBean;
import com.valtara.com.bean.ConfirmOderBean;
import com.valtara.com.bean.MyOderBean;
import com.valtara.com.bean.WXPayBean;
import com.valtara.com.bean.ZTAddressBean;
import com.valtara.com.event.IntCounter;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.wxapi.AlipayPayer;
import com.valtara.com.wxapi.WechatPayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/** 确认订单页面
 */

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener, DeliveryTypePop.DeliveryTypeListener {

    private TextView titleName, deliveryTypeText, receiverName,
            receiverPhone, receiverAddress, sumText, totalSumText, submitButton;
    private RecyclerView goodsRecyclerView;
    /**
     * Replaced by a new list on each showOrder call and shared with the adapter, so items added to
     * it are the ones the RecyclerView shows.
     */
    private List<MyOderBean.BodyEntity.DataEntity.GoodsEntity> goodsList;
    private RelativeLayout titleLayout, modifyAddressLayout, aliPayLayout, weixinLayout, unionPayLayout;
    private ImageView deliveryTypeImage, localImage, grayBackground, addressArrowImage;
    private EditText recomEdit;
    private LinearLayout loadingLayout;
    /**
     * Index 0 is Alipay, 1 is WeChat and 2 is the union pay row. These indexes are what
     * selectPayType takes, and they differ from the payType codes.
     */
    private RadioButton[] payRadioButtons;
    /**
     * 1 means WeChat and 2 means Alipay. submitOrder ignores any other value, and no click sets
     * one.
     */
    private int payType = 1; // 支付类型，默认是微信支付
    /**
     * Kept so the Alipay success callback can read order_sn after the submit callback returns.
     */
    private ApliPayBean.BodyEntity aliPayBean;
    /**
     * Kept so the WeChat success callback can read order_sn.
     */
    private WXPayBean.BodyEntity wxPayBody;
    /**
     * Null until loadPickupAddress succeeds. After that it is reused, so later switches to pickup
     * make no request.
     */
    private ZTAddressBean.BodyEntity pickupBean;
    /**
     * Set only by a successful loadOrder. showOrder, onTypeSelected and both submit methods read
     * it without a null check.
     */
    private ConfirmOderBean.BodyEntity confirmBean;
    /**
     * Read from the Intent with a default of 0 and posted as an IntCounter event just before a
     * payment starts.
     */
    private int goodsNum;
    private String goodsId;
    /**
     * Created in loadOrder and reused by loadPickupAddress, so loading the pickup address needs
     * loadOrder to have run first.
     */
    private JsonRequest httpClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        // Views must be bound before loadInitData writes titles and starts the load, so this order
        // matters.
        initView();
        loadInitData();
    }

    public void initView() {
        deliveryTypeImage = (ImageView) findViewById(R.id.imgv_delivery_type);
        loadingLayout = (LinearLayout) findViewById(R.id.pb_loading);
        sumText = (TextView) findViewById(R.id.sum);
        totalSumText = (TextView) findViewById(R.id.totle_sum);
        grayBackground = (ImageView) findViewById(R.id.gray_backgroudnd);
        titleName = (TextView) findViewById(R.id.title_name);
        recomEdit = (EditText) findViewById(R.id.edt_recom);
        deliveryTypeText = (TextView) findViewById(R.id.tv_type);
        aliPayLayout = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        weixinLayout = (RelativeLayout) findViewById(R.id.rl_weixin);
        unionPayLayout = (RelativeLayout) findViewById(R.id.rl_yinlian);
        // Array order fixes the indexes that selectPayType and onClick use.
        payRadioButtons = new RadioButton[3];
        payRadioButtons[0] = (RadioButton) findViewById(R.id.cb_zhifubao);
        payRadioButtons[1] = (RadioButton) findViewById(R.id.cb_weixin);
        // Pre-checking WeChat matches the default payType of 1, so the UI and the submit path
        // agree before any click.
        payRadioButtons[1].setChecked(true); // 微信支付默认选中
        payRadioButtons[2] = (RadioButton) findViewById(R.id.cb_yinlian);

        findViewById(R.id.back_per_info).setOnClickListener(this);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        receiverName = (TextView) findViewById(R.id.receiver_name);
        receiverAddress = (TextView) findViewById(R.id.receiver_address);
        receiverPhone = (TextView) findViewById(R.id.receiver_phone);
        localImage = (ImageView) findViewById(R.id.imgv_local);
        addressArrowImage = (ImageView) findViewById(R.id.imageView2);
        modifyAddressLayout = (RelativeLayout) findViewById(R.id.modify_receiver_address);
        goodsRecyclerView = (RecyclerView) findViewById(R.id.rv_googds);
        goodsRecyclerView.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false));
        findViewById(R.id.delivery_type).setOnClickListener(this);
        findViewById(R.id.clear_recom).setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.submit_order);
        modifyAddressLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        unionPayLayout.setOnClickListener(this);
        // Tapping the dimmed overlay hides it, the same as onDismissed does.
        grayBackground.setOnClickListener(this);
    }

    private void loadInitData() {
        titleName.setText("确认订单");
        submitButton.setText("提交订单");
        // Both extras come from the caller; a missing goods_num leaves goodsNum at 0.
        this.goodsId = getIntent().getStringExtra("goods_id");
        this.goodsNum = getIntent().getIntExtra("goods_num", 0);
        // 加载数据
        if (!"".equals(goodsId)) {
            // The guard only skips an empty string. A null goods_id is not equal to "", so it
            // still reaches loadOrder.
            loadOrder(goodsId);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_recom:
                recomEdit.setText("");
                break;
            case R.id.back_per_info: // 返回
                finish();
                break;
            case R.id.modify_receiver_address: // 查看所有地址
                // Request code 0 is what onActivityResult checks before reloading the order.
                startActivityForResult(new Intent(activity, AllRecevierAdressActivity.class), 0);
                break;
            case R.id.delivery_type:
                // The overlay is shown before the popup, and onDismissed hides it again. The
                // current label is passed in so the popup knows the active type.
                grayBackground.setVisibility(View.VISIBLE);
                DeliveryTypePop.show(this, findViewById(R.id.activity_confirm_order), this, deliveryTypeText.getText().toString());
                break;
            case R.id.rl_zhifubao:
                // Alipay uses payType 2 but radio index 0, so the two numbers must be kept apart.
                payType = 2;
                selectPayType(0);
                break;
            case R.id.rl_weixin:
                payType = 1;
                selectPayType(1);
                break;
            case R.id.rl_yinlian:
                // The union pay row only shows a toast and changes neither payType nor the radio
                // buttons.
                AppToast.show("暂未开通");
                break;
            case R.id.gray_backgroudnd:
                grayBackground.setVisibility(View.INVISIBLE);
                break;
            case R.id.submit_order:
                submitOrder();
                break;
        }
    }

    /**
     * Checks only the button at typeNum and unchecks every other one, so at most one stays
     * selected. An index outside 0 to 2 leaves all of them unchecked.
     */
    public void selectPayType(int typeNum) {
        for (int i = 0; i < payRadioButtons.length; i++) {
            if (i == typeNum) {
                payRadioButtons[i].setChecked(true);
            } else {
                payRadioButtons[i].setChecked(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 for request 0, from the address list, triggers a reload. The reload
        // uses the stored goodsId, so the new address comes from the server.
        if (resultCode == 111
                && requestCode == 0) {
            loadOrder(goodsId);
        }
    }

    /**
     * 加载订单信息
     */
    private void loadOrder(String goodsId) {
        loadingLayout.setVisibility(View.GONE);
        // Assigned to the field rather than a local so loadPickupAddress can reuse this client.
        httpClient = new JsonRequest(ConfirmOrderActivity.this);
        Map<Object, Object> headers = new HashMap<>();
        // Every request in this class sends the same userid and token headers, taken from the
        // application's static fields.
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("goods_id", goodsId);

        httpClient.requestForResult(headers, body, ApiUrls.virtualOrderUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                loadingLayout.setVisibility(View.GONE);
                ConfirmOderBean confirmOderBean = null;
                try {
                    // A JsonSyntaxException leaves the bean null, which falls through to the
                    // format-error toast below.
                    confirmOderBean = gson.fromJson(json, ConfirmOderBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (confirmOderBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                confirmBean = null;
                // The body is stored before showOrder, because showOrder reads the address from
                // the field, not from its parameter.
                confirmBean = confirmOderBean.getBody();
                showOrder(confirmBean);
            }

            @Override
            public void onFaile(Object faileMsg) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    private void showOrder(ConfirmOderBean.BodyEntity oderBean) {
        List<ConfirmOderBean.BodyEntity.GoodsEntity> goodsEntityList = oderBean.getGoods();
        ConfirmOderBean.BodyEntity.ShopingEntity shoping = oderBean.getShoping().get(0);
        // Read from the field. When called from loadOrder, this is the same object as oderBean.
        ConfirmOderBean.BodyEntity.AddressEntity address = confirmBean.getAddress();

        // 填充收货人信息
        if (!"".equals(address.getAddress())) {
            // A non-empty address string counts as a saved address. The line joins province, city,
            // district and address with no separators, so "Zhejiang", "Hangzhou", "Xihu" and "No.
            // 1" become "ZhejiangHangzhouXihuNo. 1".
            receiverName.setText("收货人：" + address.getAddress_name());
            receiverPhone.setText("" + address.getConsignee());
            String addressText = address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress();
            receiverAddress.setText(addressText);
        } else {
            // With no address, the labels are cleared and the last line prompts the user to tap
            // and add one.
            receiverName.setText("收货人：");
            receiverPhone.setText("");
            receiverAddress.setText("没有收货人信息，点击添加");
        }
        goodsList = new ArrayList<>();
        // The adapter gets the empty list first and shares it, so the goods are added to the list
        // it already holds.
        goodsRecyclerView.setAdapter(new MyOderItemAdapter(activity, goodsList, null, false));
        // Goods, count and total are filled in only when the list is non-empty and its first entry
        // is non-null. Otherwise the sum labels keep their previous text.
        if (goodsEntityList != null && goodsEntityList.size() != 0 &&  goodsEntityList.get(0) != null) {
            goodsList.addAll(goodsEntityList);
            sumText.setText(oderBean.getSum() + "");
            // The total is shown with a "¥" prefix. The count is shown as is.
            totalSumText.setText("¥" + oderBean.getTotal_sum());
        } else {
            return;
        }
    }

    @Override
    public void onTypeSelected(String typeName) {
        // The label text set here is what both submit methods later compare with "自提" to choose
        // pickup or delivery.
        deliveryTypeText.setText(typeName);
        if ("自提".equals(typeName)) {
            addressArrowImage.setVisibility(View.INVISIBLE);
            // For pickup, the address row stops opening the address list and its arrow is hidden.
            modifyAddressLayout.setClickable(false);
            if (pickupBean != null) {
                receiverName.setText("取货请联系：" + pickupBean.getName());
                receiverPhone.setText(pickupBean.getTel());
                receiverAddress.setText(pickupBean.getAddress());
            } else {
                // Only the first switch to pickup makes a request. Later switches reuse the cached
                // pickupBean.
                loadPickupAddress();
            }
        } else {
            // Switching back to delivery restores the click, the arrow and the receiver text from
            // confirmBean's address, using the same rules as showOrder.
            modifyAddressLayout.setClickable(true);
            ConfirmOderBean.BodyEntity.AddressEntity address = confirmBean.getAddress();
            addressArrowImage.setVisibility(View.VISIBLE);
            if (!"".equals(address.getAddress())) {
                receiverName.setText("收货人：" + address.getAddress_name());
                receiverPhone.setText("" + address.getConsignee());
                String addressText = address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress();
                receiverAddress.setText(addressText);
            } else {
                receiverName.setText("收货人：");
                receiverPhone.setText("");
                receiverAddress.setText("没有收货人信息，点击添加");
            }
        }
    }

    @Override
    public void onDismissed() {
        // Called when the delivery popup closes, so the overlay shown in onClick is removed.
        grayBackground.setVisibility(View.INVISIBLE);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Routes by payType: 1 goes to WeChat, 2 goes to Alipay.
        if (payType == 1) {
            submitWxPayOrder();
        } else if (payType == 2) {
            submitAliPayOrder();
        }
    }

    /**
     * 支付宝提交订单
     */

    private void submitAliPayOrder() {
        // Builds the Alipay order request. It shares the address and goods logic with
        // submitWxPayOrder and differs only in paymethod and the parsed response.
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        ConfirmOderBean.BodyEntity.AddressEntity address = confirmBean.getAddress();
        // Pickup sends every address field as an empty string. Delivery requires a non-empty
        // address and stops with a toast before any request is made.
        if ("自提".equals(deliveryTypeText.getText().toString())) {
            body.put("address_id", "");
            body.put("address_name", "");
            body.put("province", "");
            body.put("city", "");
            body.put("district", "");
            body.put("address", "");
            body.put("consignee", "");
        } else {
            if ("".equals(address.getAddress())) {
                AppToast.show("请完善收货信息");
                return;
            }
            body.put("address_id", address.getAddress_id());
            body.put("address_name", address.getAddress_name());
            body.put("province", address.getProvince());
            body.put("city", address.getCity());
            body.put("district", address.getDistrict());
            body.put("address", address.getAddress());
            body.put("consignee", address.getConsignee());
        }

        // Goods ids are joined with commas and the trailing comma is cut off, so ids 12 and 15
        // give "12,15," and then "12,15". The cut assumes at least one goods entry.
        StringBuilder goods_id = new StringBuilder();
        for (int i = 0; i < confirmBean.getGoods().size(); i++) {
            try {
                goods_id.append(confirmBean.getGoods().get(i).getGoods_id() + ",");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        body.put("goods_id", goods_id.toString().substring(0, goods_id.toString().length() - 1));
        // Sends "1" for pickup and "2" for delivery, the same code loadPickupAddress sends for
        // pickup.
        body.put("shoping_id", "自提".equals(deliveryTypeText.getText().toString().trim()) ? "1" : "2");
        body.put("msg_content", recomEdit.getText().toString().trim());
        body.put("total_sum", confirmBean.getTotal_sum());
        // "2" marks Alipay here, matching payType 2.
        body.put("paymethod", "2");   // 支付方式
        // checkstr applies SignUtil.sign to the signed user id placed inside a fixed literal.
        body.put("checkstr", SignUtil.sign("@++@uid++"+ SignUtil.sign(PhoneLiveApplication.userId) +"+&+"));

        // The loading view stays visible until either callback hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        request.requestForResult(headers, body, ApiUrls.submitOrderUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                loadingLayout.setVisibility(View.GONE);
                ApliPayBean aliPayBean = null;
                try {
                    aliPayBean = gson.fromJson(json, ApliPayBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (aliPayBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else if (aliPayBean != null) {
                    ApliPayBean.HeaderEntity header = aliPayBean.getHeader();
                    // A parsed response with a non-zero header code shows the server's message and
                    // does not start payment.
                    if (header.getCode() != 0) {
                        AppToast.show("" + header.getMsg());
                        return;
                    }
                }
                // The local variable shadows the field, so the qualified name is needed to store
                // the body where payByAlipay's callback can read order_sn.
                ConfirmOrderActivity.this.aliPayBean = aliPayBean.getBody();
                // The order string arrives with "&amp;" in place of "&", and it is restored to "&"
                // before it goes to the Alipay SDK.
                String info = ConfirmOrderActivity.this.aliPayBean.getInfo().replace("&amp;", "&");
                payByAlipay(info);
            }

            @Override
            public void onFaile(Object faileMsg) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 调起支付
     */
    private void payByAlipay(String payInfo) {
        // The IntCounter event is posted before the SDK call, so it fires whatever the payment
        // outcome.
        EventBus.getDefault().post(new IntCounter(goodsNum));
        AlipayPayer alipayPayer = new AlipayPayer(this, payInfo, new AlipayPayer.AlipayCallback() {
            @Override
            public void onPaySuccess() {
                loadingLayout.setVisibility(View.GONE);
                AppToast.show("支付成功");
                Intent intent = new Intent(ConfirmOrderActivity.this, PaySuccessActivity.class);
                // order_sn is passed on only when it is non-null and non-empty.
                if (ConfirmOrderActivity.this.aliPayBean.getOrder_sn() != null && !"".equals(ConfirmOrderActivity.this.aliPayBean.getOrder_sn())) {
                    intent.putExtra("order_sn", ConfirmOrderActivity.this.aliPayBean.getOrder_sn());
                }
                activity.startActivity(intent);
                finish();
            }

            @Override
            public void onPayConfirming() {
                // A pending confirmation is only logged, and the user stays on this screen.
                System.out.println("支付结果因为支付渠道原因或者系统原因还在等待支付结果确认");
            }

            @Override
            public void onPayFailure(int payState) {
                // A failure is only logged, and the user stays on this screen.
                System.out.println("支付错误--->" + payState);
            }

            @Override
            public void onPayCancel() {
                // A cancel shows a toast and leaves this screen open, unlike the WeChat path.
                AppToast.show("支付取消");
            }
        });
        alipayPayer.pay();
    }

    /**
     * 微信提交订单
     */

    private void submitWxPayOrder() {
        // 初始化微信支付
        WechatPayManager.init(this, "YOUR_WECHAT_APP_ID");
        // WechatPayManager.init runs on every WeChat submit, before the request is built.
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        ConfirmOderBean.BodyEntity.AddressEntity address = confirmBean.getAddress();
        if ("自提".equals(deliveryTypeText.getText().toString())) {
            body.put("address_id", "");
            body.put("address_name", "");
            body.put("province", "");
            body.put("city", "");
            body.put("district", "");
            body.put("address", "");
            body.put("consignee", "");
        } else {
            // A delivery order with no address stops here, and no request is made.
            if ("".equals(address.getAddress())) {
                AppToast.show("请完善收货信息");
                return;
            }
            body.put("address_id", address.getAddress_id());
            body.put("address_name", address.getAddress_name());
            body.put("province", address.getProvince());
            body.put("city", address.getCity());
            body.put("district", address.getDistrict());
            body.put("address", address.getAddress());
            body.put("consignee", address.getConsignee());
        }

        StringBuilder goods_id = new StringBuilder();
        for (int i = 0; i < confirmBean.getGoods().size(); i++) {
            try {
                goods_id.append(confirmBean.getGoods().get(i).getGoods_id() + ",");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same comma join and trailing-comma cut as the Alipay path, so it needs at least one
        // goods entry.
        body.put("goods_id", goods_id.toString().substring(0, goods_id.toString().length() - 1));
        body.put("shoping_id", "自提".equals(deliveryTypeText.getText().toString().trim()) ? "1" : "2");
        body.put("msg_content", recomEdit.getText().toString().trim());
        body.put("total_sum", confirmBean.getTotal_sum());
        // "1" marks WeChat here, matching payType 1.
        body.put("paymethod", "1");   // 支付方式
        body.put("checkstr", SignUtil.sign("@++@uid++"+ SignUtil.sign(PhoneLiveApplication.userId) +"+&+"));

        loadingLayout.setVisibility(View.VISIBLE);
        request.requestForResult(headers, body, ApiUrls.submitOrderUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                loadingLayout.setVisibility(View.GONE);
                WXPayBean wxPayBean = null;
                try {
                    wxPayBean = gson.fromJson(json, WXPayBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (wxPayBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else if (wxPayBean != null) {
                    WXPayBean.HeaderEntity header = wxPayBean.getHeader();
                    // A parsed response with a non-zero header code shows the server's message and
                    // does not start payment.
                    if (header.getCode() != 0) {
                        AppToast.show("" + header.getMsg());
                        return;
                    }
                }
                // Stored in the field so the success callback can read order_sn.
                wxPayBody = wxPayBean.getBody();
                payByWeChat(wxPayBody.getPayinfo().getData());
            }

            @Override
            public void onFaile(Object faileMsg) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 调起微信支付
     */
    private void payByWeChat(WXPayBean.BodyEntity.PayinfoEntity.DataEntity payData) {
        // The event is posted and the loading view shown before handing off; each of the three
        // callbacks hides it again.
        EventBus.getDefault().post(new IntCounter(goodsNum));
        loadingLayout.setVisibility(View.VISIBLE);
        // The server's prepay data is copied into string keys for WechatPayManager. The numeric
        // timestamp becomes a string by concatenation.
        Map<String, String> wxPayInfo = new HashMap<>();
        wxPayInfo.put("appId", payData.getAppid());
        wxPayInfo.put("partnerId", payData.getPartnerid());
        wxPayInfo.put("prepayId", payData.getPrepayid());
        wxPayInfo.put("packageValue", payData.getPackageX());
        wxPayInfo.put("nonceStr", payData.getNoncestr());
        wxPayInfo.put("timeStamp", payData.getTimestamp() + "");
        wxPayInfo.put("sign", payData.getSign());
        WechatPayManager.getInstance().pay(wxPayInfo, new WechatPayManager.WechatPayCallback() {

            @Override
            public void onPaySuccess() {
                loadingLayout.setVisibility(View.GONE);
                AppToast.show("支付成功");
                Intent intent = new Intent(ConfirmOrderActivity.this, PaySuccessActivity.class);
                // order_sn is passed on only when it is non-null and non-empty.
                if (wxPayBody.getOrder_sn() != null && !"".equals(wxPayBody.getOrder_sn())) {
                    intent.putExtra("order_sn", wxPayBody.getOrder_sn());
                }
                activity.startActivity(intent);
                finish();
            }

            @Override
            public void onPayFailure(int payState) {
                // On WeChat, both failure and cancel open the order list and close this screen.
                loadingLayout.setVisibility(View.GONE);
                AppToast.show("支付失败");
                activity.startActivity(new Intent(activity, MyOderActivity.class));
                finish();
            }

            @Override
            public void onPayCancel() {
                loadingLayout.setVisibility(View.GONE);
                AppToast.show("支付取消");
                activity.startActivity(new Intent(activity, MyOderActivity.class));
                finish();
            }
        });
    }


    /**
     * 加载自提地址信息
     */
    public void loadPickupAddress() {
        // Fetches the pickup point for shoping_id "1" and shows it in the receiver fields.
        loadingLayout.setVisibility(View.GONE);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("shoping_id", "1");

        // Reuses the client created in loadOrder, which only runs when goods_id is not an empty
        // string.
        httpClient.requestForResult(headers, body, ApiUrls.getZtUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                loadingLayout.setVisibility(View.GONE);
                ZTAddressBean ztAddressBean = null;
                try {
                    ztAddressBean = gson.fromJson(json, ZTAddressBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (ztAddressBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                } else if (ztAddressBean != null) {
                    ZTAddressBean.HeaderEntity header = ztAddressBean.getHeader();
                    // A non-zero header code shows the server's message and leaves pickupBean
                    // null, so the next switch to pickup tries again.
                    if (header.getCode() != 0) {
                        AppToast.show("" + header.getMsg());
                        return;
                    }
                }
                // Cached here so onTypeSelected can show the pickup contact later without another
                // request.
                pickupBean = ztAddressBean.getBody();
                receiverName.setText("取货请联系:" + pickupBean.getName());
                receiverPhone.setText(pickupBean.getTel());
                receiverAddress.setText(pickupBean.getAddress());
            }

            @Override
            public void onFaile(Object faileMsg) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

}
