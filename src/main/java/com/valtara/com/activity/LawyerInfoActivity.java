/*
 * Shows one lawyer's profile and service prices, fetched from the server by the uid passed in the
 * intent, and lets the user pick one of four service types and start the matching order screen.
 * initData sets up the tab array, reads the uid and starts loadLawyerInfo. A successful response
 * fills the views, stores lawyerInfo, sets the online flag and selects tab 0. Taps on the four tab
 * layouts update both the radio buttons and serviceType through checkTab. The pay button requires
 * login, then opens the order screen directly when the lawyer is online, or behind a confirmation
 * dialog when offline.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.Views.dialog.LawyerConfirmDialog;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.LawyerInfoBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

public class LawyerInfoActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.laywer_head)
    CircleImageView mLaywerHead;
    @BindView(R.id.status_text)
    TextView mStatusText;
    @BindView(R.id.status_icon)
    ImageView mStatusIcon;
    @BindView(R.id.lawyer_name)
    TextView mLawyerName;
    @BindView(R.id.lawyer_work_age)
    TextView mLawyerWorkAge;
    @BindView(R.id.lawyer_address)
    TextView mLawyerAddress;
    @BindView(R.id.lawyer_com)
    TextView mLawyerCom;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.certificate)
    TextView mCertificate;
    @BindView(R.id.lawyer_info_view)
    LinearLayout mLawyerInfoView;
    @BindView(R.id.praise_rate)
    TextView mPraiseRate;
    @BindView(R.id.ask_num)
    TextView mAskNum;
    @BindView(R.id.rb_tuwen)
    RadioButton mRbTuwen;
    @BindView(R.id.rl_tuwen)
    RelativeLayout mRlTuwen;
    @BindView(R.id.rb_phone)
    RadioButton mRbPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.rb_txt_pic)
    RadioButton mRbTxtPic;
    @BindView(R.id.rl_txt_pic)
    RelativeLayout mRlTxtPic;
    @BindView(R.id.rb_case_enstrus)
    RadioButton mRbCaseEnstrus;
    @BindView(R.id.rl_case_enstrus)
    RelativeLayout mRlCaseEnstrus;
    @BindView(R.id.price_tuwen)
    TextView mPriceTuwen;
    @BindView(R.id.price_phone)
    TextView mPricePhone;
    @BindView(R.id.price_txt_pic)
    TextView mPriceTxtPic;
    @BindView(R.id.price_case_enstrus)
    TextView mPriceCaseEntrus;
    @BindView(R.id.pay_sub)
    TextView mPaySub;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    /**
     * Read from the intent extra uid; sent to the server as userid and forwarded to every order
     * screen as laywer_id.
     */
    private String lawyerUid;
    /**
     * Created on the first offline pay press and reused after that.
     */
    private LawyerConfirmDialog payDialog;
    /**
     * Stays false until a successful response reports the lawyer as online, so a failed or pending
     * load always takes the dialog path.
     */
    private boolean online = false;
    /**
     * Null until a profile response succeeds with code 0. Confirming an order before then does
     * nothing.
     */
    private LawyerInfoBean.BodyEntity.MysubListEntity lawyerInfo;
    /**
     * Ranges 0 to 3 and matches the index into tabButtons chosen by the last checkTab call; 0 is
     * the default.
     */
    private int serviceType;
    /**
     * The order here fixes the index each service type uses in checkTab and serviceType.
     */
    private RadioButton[] tabButtons;

    @Override
    protected void initData() {
        // Built from bound fields, so binding must already have happened when initData runs.
        tabButtons = new RadioButton[]{mRbTuwen, mRbPhone, mRbTxtPic, mRbCaseEnstrus};
        mTitleName.setText("详细资料");
        lawyerUid = getIntent().getStringExtra("uid");
        mLawyerInfoView.setVisibility(View.VISIBLE);
        // The loading view is shown again inside loadLawyerInfo, so this line only makes it
        // visible earlier.
        mPbLoading.setVisibility(View.VISIBLE);
        loadLawyerInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawyer_info;
    }

    /**
     * All six clickable views land here, and the view id chooses the action.
     */
    @OnClick({R.id.back_per_info, R.id.rl_tuwen, R.id.rl_phone, R.id.rl_txt_pic, R.id.rl_case_enstrus, R.id.pay_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.rl_tuwen:
                checkTab(0);
                serviceType = 0;
                break;
            case R.id.rl_phone:
                checkTab(1);
                serviceType = 1;
                break;
            case R.id.rl_txt_pic:
                checkTab(2);
                serviceType = 2;
                break;
            case R.id.rl_case_enstrus:
                checkTab(3);
                serviceType = 3;
                break;
            case R.id.pay_sub:
                // Nothing happens on the pay button unless this login check returns true.
                boolean canSub = PhoneLiveApplication.checkLogin(activity, true);
                if (canSub) {
                    if (online) {
                        // lawyerInfo cannot be null on this path, because online is only set true
                        // right after lawyerInfo is assigned in onSuccess.
                        if (serviceType == 0) {
                            // Types 0 and 1 convert the price with Integer.valueOf before putting
                            // it in the intent; types 2 and 3 pass the getter's value as is, so
                            // the receiving screens read different extra types.
                            Intent intent = new Intent(activity, LawyerPayActivity.class);
                            intent.putExtra("service_price", Integer.valueOf(lawyerInfo.getGraphic_price()));
                            intent.putExtra("type", 3);
                            intent.putExtra("urgent", 0);
                            intent.putExtra("laywer_id", lawyerUid);
                            activity.startActivity(intent);
                        } else if (serviceType == 1) {
                            Intent intent = new Intent(activity, TelephoneInterviewActivity.class);
                            intent.putExtra("service_price", Integer.valueOf(lawyerInfo.getTel_price()));
                            intent.putExtra("laywer_id", lawyerUid);
                            activity.startActivity(intent);
                        } else if (serviceType == 2) {
                            Intent intent = new Intent(activity, TextServiceActivity.class);
                            // Text service and case entrust use the graphic price as well; the
                            // server response only provides graphic and telephone prices here.
                            intent.putExtra("service_price", lawyerInfo.getGraphic_price());
                            intent.putExtra("laywer_id", lawyerUid);
                            activity.startActivity(intent);
                        } else if (serviceType == 3) {
                            Intent intent = new Intent(activity, CaseEntrustActivity.class);
                            intent.putExtra("service_price", lawyerInfo.getGraphic_price());
                            intent.putExtra("laywer_id", lawyerUid);
                            activity.startActivity(intent);
                        }
                    } else {
                        // lawyer is offline: ask for confirmation before ordering
                        if (payDialog == null) {
                            payDialog = new LawyerConfirmDialog(this, R.style.custom_dialog2);
                        }
                        // The listener is attached after show, but it is only called on confirm,
                        // so it is in place before the user can press anything.
                        payDialog.show();
                        if (payDialog != null) {
                            // Each offline pay press replaces the listener. serviceType and
                            // lawyerInfo are read when confirm is pressed, not when the dialog
                            // opened.
                            payDialog.setConfirmListener(new LawyerConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    if (lawyerInfo == null) {
                                        return;
                                    }
                                    // Same four branches as the online path, so a change to one
                                    // order screen's extras must be made in both places.
                                    if (serviceType == 0) {
                                        Intent intent = new Intent(activity, LawyerPayActivity.class);
                                        intent.putExtra("service_price", Integer.valueOf(lawyerInfo.getGraphic_price()));
                                        intent.putExtra("type", 3);
                                        intent.putExtra("urgent", 0);
                                        intent.putExtra("laywer_id", lawyerUid);
                                        activity.startActivity(intent);
                                    } else if (serviceType == 1) {
                                        Intent intent = new Intent(activity, TelephoneInterviewActivity.class);
                                        intent.putExtra("service_price", Integer.valueOf(lawyerInfo.getTel_price()));
                                        intent.putExtra("laywer_id", lawyerUid);
                                        activity.startActivity(intent);
                                    } else if (serviceType == 2) {
                                        Intent intent = new Intent(activity, TextServiceActivity.class);
                                        intent.putExtra("service_price", lawyerInfo.getGraphic_price());
                                        intent.putExtra("laywer_id", lawyerUid);
                                        activity.startActivity(intent);
                                    } else if (serviceType == 3) {
                                        Intent intent = new Intent(activity, CaseEntrustActivity.class);
                                        intent.putExtra("service_price", lawyerInfo.getGraphic_price());
                                        intent.putExtra("laywer_id", lawyerUid);
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks only the button at position and unchecks the rest, so exactly one tab is selected. A
     * position outside 0 to 3 would leave all four unchecked.
     */
    public void checkTab(int position) {
        for (int i = 0; i < tabButtons.length; i++) {
            RadioButton button = tabButtons[i];
            if (i == position) {
                button.setChecked(true);
            } else {
                button.setChecked(false);
            }
        }
    }

    // Loads the lawyer's profile and service prices
    private void loadLawyerInfo() {
        // The request runs asynchronously. Until one of the callbacks fires, lawyerInfo stays as
        // it was (null on first load) and online stays false.
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> params = new HashMap<>();
        params.put("userid", lawyerUid);
        HashMap<Object, Object> header = new HashMap<>();
        mPbLoading.setVisibility(View.VISIBLE);
        jsonRequest.requestForResult(params, header, ApiUrls.lawyerInfoUrl, new JsonRequest.ResultCallback() {

            @Override
            public void onSuccess(String result, Gson gson) {
                // mPbLoading is nulled when the bindings are cleared, so this guard skips hiding
                // it if the response arrives after that.
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                }
                LawyerInfoBean lawyerInfoBean = null;
                try {
                    // A JSON syntax error is caught and leaves lawyerInfoBean null, which the next
                    // check reports as bad server data.
                    lawyerInfoBean = gson.fromJson(result, LawyerInfoBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (lawyerInfoBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                LawyerInfoBean.HeaderEntity headerEntity = lawyerInfoBean.getHeader();
                // Any nonzero code means failure. The server's message is shown, and the
                // empty-string concatenation turns a null message into text rather than passing
                // null.
                if (headerEntity.getCode() != 0) {
                    AppToast.show("" + headerEntity.getMsg());
                    return;
                }
                // Assigned before any view is filled, and kept for later pay presses.
                lawyerInfo = lawyerInfoBean.getBody().getMysub_list();
                Glide.with(activity).load(lawyerInfo.getImgatt()).error(R.mipmap.icon).into(mLaywerHead);
                mLawyerName.setText(lawyerInfo.getRealname());
                mLawyerWorkAge.setText(lawyerInfo.getDiff());
                mLawyerAddress.setText(lawyerInfo.getPriCode());
                mLawyerCom.setText(lawyerInfo.getCompany());
                mPraiseRate.setText(lawyerInfo.getRate());
                mAskNum.setText(lawyerInfo.getAsk());
                // Only 0 means offline; any other is_zx value is treated as online.
                if (lawyerInfo.getIs_zx() == 0) {
                    online = false;
                    mStatusText.setText("离线");
                    Glide.with(activity).load(R.drawable.fk_close).into(mStatusIcon);
                } else {
                    online = true;
                    mStatusText.setText("在线");
                    Glide.with(activity).load(R.drawable.online).into(mStatusIcon);
                }
                // Prices are shown as the raw server value between the currency sign and the
                // per-time suffix, e.g. a graphic price of 50 gives ￥50/次 in four of these five
                // views.
                mPrice.setText("￥" + lawyerInfo.getGraphic_price() + "/次");
                mPriceTuwen.setText("￥" + lawyerInfo.getGraphic_price() + "/次");
                mPricePhone.setText("￥" + lawyerInfo.getTel_price() + "/次");
                mPriceTxtPic.setText("￥" + lawyerInfo.getGraphic_price() + "/次");
                mPriceCaseEntrus.setText("￥" + lawyerInfo.getGraphic_price() + "/次");
                // Every successful load resets the selection to the first tab, overriding any tab
                // tapped while the request was in flight.
                checkTab(0);
                serviceType = 0;
            }

            @Override
            public void onFaile(Object result) {
                // On failure only the spinner is hidden. lawyerInfo stays null and online false,
                // so pay opens the dialog, and confirming it does nothing.
                mPbLoading.setVisibility(View.GONE);
            }
        });
    }
}
