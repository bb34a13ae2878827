/*
 * Shows the review result of a certification of the kind given by the "type" extra, then routes
 * the user onward. initData shows the loader and calls loadCertStatus, which posts the user id,
 * token and type to the cert-info endpoint. A response with header code 0 passes body.status to
 * showStatus, which fills in the result image, text and button and sets nextAction. onViewClicked
 * reads nextAction when the button is pressed, and openCertifiPage maps type to the matching
 * submission page and closes this screen.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc:     审核结果
 */
public class CertifiResultActivity extends BaseActivity {

    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.imgv_reuslt)
    AppCompatImageView mImgvReuslt;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.modify_btn)
    TextView mModifyBtn;
    @BindView(R.id.certifi_layout)
    LinearLayout mCertifiLayout;

    /**
     * Read from the launching intent and 0 when absent; it is sent to the server and picks the
     * button label and the page that openCertifiPage opens.
     */
    private int type;
    private int nextAction;//下一步操作：0-不操作，1-跳转认证成功页面，2-跳转到相应认证页面
    @Override
    public int getLayoutId() {
        return R.layout.activity_certifi_resutl;
    }

    @Override
    protected void initData() {
        mTitleName.setText("审核状态");
        mPbLoading.setVisibility(View.VISIBLE);
        // This must be set before loadCertStatus, because the request carries it.
        type = getIntent().getIntExtra("type", 0);
        loadCertStatus();
    }

    @OnClick({R.id.back_per_info, R.id.modify_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.modify_btn:
                // nextAction is 0 until showStatus sets it, so a press before any response arrives
                // just closes the screen.
                if(nextAction == 0){//不操作
                    finish();
                }else if(nextAction == 1){
                    activity.startActivity(new Intent(activity, SuccessfulCertificationActivity.class));
                    finish();
                }else{
                    openCertifiPage();
                }

                break;
        }
    }

    public void loadCertStatus() {
        JsonRequest jsonRequest = new JsonRequest(this);
        // The application-wide user id and token go in the first map and the queried type in the
        // second.
        Map topPerData = new HashMap();
        topPerData.put("userid", PhoneLiveApplication.userId);
        topPerData.put("token", PhoneLiveApplication.token);
        Map jsonPerData = new HashMap();
        jsonPerData.put("type", type);
        jsonRequest.requestForResult(topPerData, jsonPerData, ApiUrls.certInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object obj) {
                // On failure only the loader is hidden, so the result layout stays hidden and no
                // message is shown.
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result, Gson gson) {

                mPbLoading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    JSONObject headJsonObject = jsonObject.getJSONObject("header");
                    int code = headJsonObject.getInt("code");
                    // A non-zero code shows the server's msg text. A missing header, body or field
                    // raises JSONException, which is only printed and leaves the layout hidden.
                    if (code == 0) {
                        JSONObject bodyJsonObject = jsonObject.getJSONObject("body");
                        int status = bodyJsonObject.getInt("status");
                        showStatus(status);


                    } else {
                        AppToast.show(headJsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 更新相应UI
     */
    private void showStatus(int status) {
        // Status 0 skips the result layout and opens the submission page at once. A value outside
        // 0 to 3 shows the layout with its default contents and leaves nextAction unchanged.
        if(status != 0){
            mCertifiLayout.setVisibility(View.VISIBLE);
        }
        switch (status) {
            case 0:
                openCertifiPage();
                break;
            case 1://请等待，你的申请正在审核中
                Glide.with(activity).load(Integer.valueOf(R.drawable.inthereview)).placeholder(R.mipmap.pic_placeholder_x).into(mImgvReuslt);
                mTvStatus.setText("请等待，你的申请正在审核中");
                mModifyBtn.setText("返回");
                nextAction = 0;
                break;
            case 2://恭喜你，你的审核已通过
                Glide.with(activity).load(Integer.valueOf(R.drawable.through)).placeholder(R.mipmap.pic_placeholder_x).into(mImgvReuslt);
                mTvStatus.setText("恭喜你，你的审核已通过");
                // Only type 1 gets a follow-up on approval, where nextAction 1 makes the button
                // open SuccessfulCertificationActivity; other types just close.
                if(type == 1){
                    mModifyBtn.setText("查看二维码");
                    nextAction = 1;
                }else{
                    mModifyBtn.setText("返回");
                    nextAction = 0;
                }

                break;
            case 3://对不起，你的审核未通过
                Glide.with(activity).load(Integer.valueOf(R.drawable.failure)).placeholder(R.mipmap.pic_placeholder_x).into(mImgvReuslt);
                mTvStatus.setText("对不起，你的审核未通过");
                mModifyBtn.setText("重新提交");
                // Example: type 2 with status 3 sets nextAction 2, so the button calls
                // openCertifiPage and opens LawyerCertifiActivity.
                nextAction = 2;
                break;
        }

    }

    /***
     * 进入到相应的认证页面
     */
    private void openCertifiPage(){
        if (type == 1) {//从业人员
            activity.startActivity(new Intent(activity, EmployCertifiActivity.class));
        } else if (type == 2) {//律师认证
            activity.startActivity(new Intent(activity, LawyerCertifiActivity.class));
        }else{//头牌开通页面
            activity.startActivity(new Intent(activity, OpenHeadNumActivity.class));
        }
        // Finishing here means that going back from the opened page skips this result screen.
        finish();
    }


}
