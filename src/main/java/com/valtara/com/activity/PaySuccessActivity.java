/*
 * Fills in the paid order's details: initData shows the order number from the "order_sn" extra at
 * once, then loadOrder asks the server for that order and overwrites the number and amount on a
 * valid reply. Any failure in that request leaves the screen as initData set it. The buttons close
 * the screen or replace it with the order list.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.PaySuccBean;
import com.valtara.com.net.http.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Shown after a goods order is paid (ConfirmOrderActivity, ToPayActivity). With an "order_sn"
 * extra, the paid order's number and amount come from paySuccPageUrl. "查看订单" opens the order
 * list.
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView mOrderSn;
    private TextView mOrderPrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_name)).setText("支付成功");
        mOrderSn = (TextView) findViewById(R.id.tv_order_sn);
        mOrderPrice = (TextView) findViewById(R.id.tv_order_price);
        findViewById(R.id.back_per_info).setOnClickListener(this);
        findViewById(R.id.btn_look_order).setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        String orderSn = getIntent().getStringExtra("order_sn");
        // Without an order number, null or empty, no request is made and both labels keep their
        // layout text.
        if (orderSn != null && !"".equals(orderSn)) {
            mOrderSn.setText("订单号：" + orderSn);
            loadOrder(orderSn);
        }
    }

    private void loadOrder(String orderSn) {
        Map<Object, Object> header = new HashMap<>();
        // Same userid and token header as the other signed-in requests in this app.
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("order_sn", orderSn);
        new JsonRequest(this).requestForResult(header, body, ApiUrls.paySuccPageUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                PaySuccBean bean;
                try {
                    bean = gson.fromJson(json, PaySuccBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // Bad JSON, a missing header, a non-zero code or a missing body all end here
                // silently, keeping the number already shown from the extra.
                if (bean == null || bean.getHeader() == null || bean.getHeader().getCode() != 0 || bean.getBody() == null) {
                    return;
                }
                mOrderSn.setText("订单号：" + bean.getBody().getOrder_sn());
                // The amount is shown as the server sends it, after a yuan sign; nothing here
                // formats or rounds it.
                mOrderPrice.setText("支付金额：¥" + bean.getBody().getOrder_price());
            }

            // A failed request changes nothing on screen.
            @Override
            public void onFaile(Object object) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_look_order:
                startActivity(new Intent(this, MyOderActivity.class));
                // Finishing after starting the order list means that back from that list skips
                // this screen.
                finish();
                break;
            case R.id.back_per_info:
            case R.id.btn_finish:
                finish();
                break;
        }
    }
}
