/*
 * Shows shipment tracking for one order. initData reads the order from the "mDataEntity" or the
 * "dataEntity" extra and calls loadTraces, which posts that order's serial number. The response
 * supplies the carrier code, the tracking number and the trace events. The events are reversed and
 * shown through the inner TranceInfoAdapter, which reads the activity's traces field directly, so
 * that field must be set before the adapter is attached. The first row is styled as the current
 * status and the rest as greyed history.
 */
package com.valtara.com.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.MyOderBean;
import com.valtara.com.bean.OderDetailBean;
import com.valtara.com.bean.TranceInfoBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TranceInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.title_name)
    TextView mTitle;

    @BindView(R.id.pic)
    ImageView mPic;
    @BindView(R.id.send_state)
    TextView mSendState;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.trance_sn)
    TextView mTranceSn;

    /**
     * Set only in the success callback; the adapter reads it by reference and calls size on it, so
     * no adapter may be attached while it is still null.
     */
    private ArrayList<TranceInfoBean.TracesEntity> traces;
    MyOderBean.BodyEntity.DataEntity myOrder;
    OderDetailBean.BodyEntity.DataEntity goodsDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trance_info;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {
        mTitle.setText("物流详情");
        mRvContent.setLayoutManager(new LinearLayoutManager(activity));
        // Both extras are read. loadTraces prefers goodsDetail and falls back to myOrder, so at
        // least one of them must be present for the order number lookup.
        myOrder = (MyOderBean.BodyEntity.DataEntity) getIntent().getSerializableExtra("dataEntity");
        goodsDetail = (OderDetailBean.BodyEntity.DataEntity) getIntent().getSerializableExtra("mDataEntity");

        loadTraces();
    }


    /**
     * Fetches tracking info for the order that opened this screen.
     */
    public void loadTraces() {
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headerMap = new HashMap<>();
        headerMap.put("userid", PhoneLiveApplication.userId);
        headerMap.put("token", PhoneLiveApplication.token);

        Map<Object, Object> bodyMap = new HashMap<>();
        // Order serial number taken from the detail entity when present, otherwise from the list
        // entity.
        bodyMap.put("order_sn", goodsDetail != null ? goodsDetail.getOrder_sn() : myOrder.getOrder_sn());

        request.requestForResult(headerMap, bodyMap, ApiUrls.tracesInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                TranceInfoBean tranceInfoBean;
                try {
                    // A JsonSyntaxException is turned into null, so malformed data gets the same
                    // format-error toast as a null result.
                    tranceInfoBean = gson.fromJson(json, TranceInfoBean.class);
                } catch (JsonSyntaxException e) {
                    tranceInfoBean = null;
                    e.printStackTrace();
                }
                if (tranceInfoBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }

                // Shows the carrier code and tracking number, joined by a "tracking number:"
                // label.
                mTranceSn.setText(tranceInfoBean.getShipperCode() + "快递单号:" + tranceInfoBean.getLogisticCode());
                // The picture is the image of the first goods item, from the same entity that
                // supplied the order number; get(0) needs at least one goods entry.
                if (goodsDetail != null) {
                    Glide.with(activity)
                            .load(goodsDetail.getGoods().get(0).getGoods_img())
                            .into(mPic);

                } else {
                    Glide.with(activity)
                            .load(myOrder.getGoods().get(0).getGoods_img())
                            .into(mPic);

                }
                traces = tranceInfoBean.getTraces();
                // Reverses the list in place, so the last event in the response becomes position
                // 0, the row that bindHolder highlights.
                Collections.reverse(traces);
                // A new adapter is created for each response and attached only after traces has
                // been assigned.
                mRvContent.setAdapter(new TranceInfoAdapter());
            }

            @Override
            public void onFaile(Object o) {

            }
        });
    }

    /**
     * Inner (non-static) class, so it reads traces and activity straight from the enclosing
     * screen.
     */
    public class TranceInfoAdapter extends RecyclerView.Adapter<TranceInfoAdapter.TranceInfoHolder> {

        @Override
        public TranceInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Inflates item_trance_info with the parent for layout params but with attach set to
         * false, since RecyclerView adds the view itself.
         */
        public TranceInfoHolder createHolder(ViewGroup parent, int viewType) {
            return new TranceInfoHolder(LayoutInflater.from(activity).inflate(R.layout.item_trance_info, parent, false));
        }

        @Override
        public void onBindViewHolder(TranceInfoHolder holder, int position) {
            bindHolder(holder, position);
        }

        /**
         * Position 0 gets dark text, a red dot and a hidden white line; every other row gets grey
         * text and a grey dot.
         */
        public void bindHolder(TranceInfoHolder holder, int position) {
            TranceInfoBean.TracesEntity tracesEntity = traces.get(position);
            // Row 0 is the last response entry, because loadTraces reversed the list.
            if (position == 0) {
                holder.mAddress.setTextColor(Color.argb(255, 30, 30, 30));
                holder.mTime.setTextColor(Color.argb(255, 30, 30, 30));
                holder.mLineVerticalWhite.setVisibility(View.INVISIBLE);
                holder.mDot.setImageResource(R.drawable.round_bit_red);
            } else {
                holder.mAddress.setTextColor(Color.argb(255, 130, 130, 130));
                holder.mTime.setTextColor(Color.argb(255, 130, 130, 130));
                holder.mDot.setImageResource(R.drawable.round_bit_grey);
            }
            holder.mAddress.setText(tracesEntity.getAcceptStation());
            holder.mTime.setText(tracesEntity.getAcceptTime());
        }


        @Override
        public int getItemCount() {
            // traces is non-null whenever this runs, because the adapter is created only after
            // traces is assigned.
            return traces.size();
        }

        public class TranceInfoHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.line_vertical_white)
            TextView mLineVerticalWhite;
            @BindView(R.id.address)
            TextView mAddress;
            @BindView(R.id.time)
            TextView mTime;
            @BindView(R.id.imgv_dot)
            ImageView mDot;

            public TranceInfoHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
