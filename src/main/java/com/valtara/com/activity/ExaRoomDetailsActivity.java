/*
 * Shows the details of one exam room, fetched from the server by the id passed in the intent, and
 * decides whether the user may start the exam. initData reads the exam_id extra and shows the
 * loading view; onResume then requests the details each time the screen comes to the foreground.
 * The response fills the text views and stores the server id, total prize, is_kk, ex_code and
 * is_done. The click handler reads these stored values to choose between a toast, a password
 * dialog or opening an answer screen. A tap before the first successful response sees these fields
 * still null.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.views.ShapeImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.dialog.PasswordDialog;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExaRoomDetailsActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.room_com)
    TextView mRoomCom;
    @BindView(R.id.room_title)
    TextView mRoomTitle;
    @BindView(R.id.room_total_bonus)
    TextView mRoomTotalBonus;
    @BindView(R.id.room_remain_bonus)
    TextView mRoomRemainBonus;
    @BindView(R.id.room_answer_time)
    TextView mRoomAnswerTime;
    @BindView(R.id.pub_com)
    TextView mPubCom;
    @BindView(R.id.room_start_time)
    TextView mRoomStartTime;
    @BindView(R.id.room_end_time)
    TextView mRoomEndTime;
    @BindView(R.id.room_description)
    TextView mRoomDescription;
    @BindView(R.id.tv_tmp1)
    TextView mTvTep;
    @BindView(R.id.btn_learn_now)
    TextView mBtnLearnNow;
    @BindView(R.id.btn_test_now)
    TextView mBtnTestNow;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.imgv_bottom)
    ShapeImageView mImgvBottom;


    /**
     * Id read from the intent and sent as the request parameter. It is distinct from serverExamId,
     * which is what later screens receive.
     */
    private String examId;
    /**
     * Total prize kept as the raw response string; it is parsed to an int only when the exam
     * button is pressed.
     */
    private String allPrice;
    private String serverExamId;
    /**
     * These response values are compared in onClick as strings, either against "1" or for being
     * empty.
     */
    private String isKk;
    private String exCode;
    private String isDone;

    @Override
    public int getLayoutId() {
        return R.layout.exa_troom_deatail_activity;
    }

    @Override
    protected void initData() {
        examId = getIntent().getStringExtra("exam_id");

        mTitleName.setText("考场详情");

        // Stays visible until the request callback hides it, on either success or failure.
        mPbLoading.setVisibility(View.VISIBLE);

        // The helper text is a string resource that holds HTML markup, rendered here as styled
        // text.
        Spanned htmlString = Html.fromHtml(activity.getResources().getString(R.string.kg));
        mTvTep.setText(htmlString);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here instead of in initData means that coming back from an answer screen
        // refetches is_done, so a finished exam is caught on the next tap.
        loadExamInfo(examId);

    }

    /**
     * Sends userid and token as headers and exam_id as the only parameter. The anonymous callback
     * writes its results straight into this activity's views and fields.
     */
    public void loadExamInfo(String examId){
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token",  PhoneLiveApplication.token);
        Map<Object, Object> params = new HashMap<>();
        params.put("exam_id",examId);

        jsonRequest.requestForResult(headers, params, ApiUrls.examInfoUrl, new JsonRequest.ResultCallback() {


            @Override
            public void onSuccess(String response, Gson gson) {

                // Guards against a response that arrives after the views were unbound.
                if(mPbLoading != null){
                    mPbLoading.setVisibility(View.GONE);
                }

                try {
                    JSONObject jsonObj = new JSONObject(response);
                    JSONObject headerObj = jsonObj.getJSONObject("header");
                    int code = headerObj.getInt("code");
                    // A header code of 0 means success. Any other code shows the server's msg and
                    // leaves the stored values as they were.
                    if (code == 0) {
                        JSONObject bodyObj = jsonObj.getJSONObject("body");
                        JSONObject infoObj = bodyObj.getJSONObject("exam_info");
                        // Server-side id, used by both intents that onClick opens.
                        serverExamId = infoObj.getString("id");

                        String mediaName = infoObj.getString("media_name");
                        mRoomCom.setText(mediaName);

                        String title = infoObj.getString("title");
                        mRoomTitle.setText(title);

                        allPrice = infoObj.getString("all_price");
                        mRoomTotalBonus.setText(allPrice + "元");

                        String nowPrice = infoObj.getString("now_price");
                        mRoomRemainBonus.setText(nowPrice + "元");

                        // Answer time is a fixed label and is not read from the response.
                        String time = "5分钟";
                        mRoomAnswerTime.setText(time);

                        String num = infoObj.getString("num");
                        mPubCom.setText(num);

                        String stime = infoObj.getString("stime");
                        mRoomStartTime.setText(stime);

                        String etime = infoObj.getString("etime");
                        mRoomEndTime.setText(etime);

                        String remark = infoObj.getString("remark");
                        mRoomDescription.setText(remark);

                        // Glide loads the image URL asynchronously into the bottom image view.
                        String img = infoObj.getString("img");
                        Glide.with(activity).load(img).into(mImgvBottom);

                        // If any of these keys is missing, getString throws and control lands in
                        // the catch below, even though some views were already filled.
                        isKk = infoObj.getString("is_kk");
                        exCode = infoObj.getString("ex_code");
                        isDone = infoObj.getString("is_done");


                    } else {
                        String msg = headerObj.getString("msg");
                        AppToast.show(msg);
                        System.out.println("code不等于0----" + response);


                    }

                } catch (JSONException e) {
                    // A parse failure only shows a toast with the exception message; the views and
                    // fields keep whatever was set before the failure.
                    AppToast.show("解析异常---》" + e.getMessage());
                    e.printStackTrace();

                }
            }

            @Override
            public void onFaile(Object msg) {
                // On failure only the loading view is hidden; no message is shown and earlier
                // values stay.
                mPbLoading.setVisibility(View.GONE);

            }


        });
    }

    /**
     * One handler serves all three bound ids and chooses its action by view id.
     */
    @OnClick({R.id.back_per_info, R.id.btn_learn_now, R.id.btn_test_now})
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            // Opens the study screen with the server id; this path has no checks.
            case R.id.btn_learn_now:
                Intent intent = new Intent(activity, AnswerTestActivity.class);
                intent.putExtra("exam_id",serverExamId);
                startActivity(intent);

                break;
            case R.id.btn_test_now:
                // Checks run in order: prize, then completion, then is_kk. allPrice must be an
                // integer string. For example, "0" or "-5" stops here with a toast, while "100"
                // moves on.
                if(Integer.valueOf(allPrice)<=0){
                    AppToast.show("考场奖金不足");
                    return;
                }

//                根据完成度判断
                if("1".equals(isDone)){
                    AppToast.show("你已经考过了");
                    return;
                }

//                根据时间判断
                if("1".equals(isKk)){
                    // A non-empty ex_code means a password is needed. The dialog receives the
                    // code, its callback opens the exam only after verification, and return skips
                    // the direct launch below.
                    if(exCode!=null&&!"".equals(exCode)){
                        PasswordDialog passwordDialog = new PasswordDialog(activity);
                        passwordDialog.setVerifyParams(new PasswordDialog.PasswordVerifiedListener() {
                            @Override
                            public void onClick() {
                                Intent intent = new Intent(activity,AnswerExamActivity.class);
                                intent.putExtra("exam_id",serverExamId);
                                startActivity(intent);
                            }
                        },exCode);
                        passwordDialog.show();
                        return;
                    }

                    // No code is set, so the exam opens directly with the server id.
                    Intent intent4 = new Intent(activity, AnswerExamActivity.class);
                    intent4.putExtra("exam_id",serverExamId);
                    startActivity(intent4);
                }else{
                    // Any is_kk other than "1" blocks the exam with a toast.
                    AppToast.show("您的学习时间不足哦");
                }


                break;
        }
    }
}
