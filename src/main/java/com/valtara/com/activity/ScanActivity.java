/*
 * Screen for looking up an employee by scanning a code, by name, or by the code typed into edtSno,
 * and then opening EmployInfoActivity for the match. Button taps arrive in onViewClicked, where
 * the two query buttons check their text box and call queryEmployee. queryEmployee posts the term
 * with the stored user id and token and opens the details page when the reply's header code is 0.
 * The scan button starts CaptureActivity for a result, and onActivityResult takes the id from the
 * scanned text, opens the details page and closes this screen.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends BaseActivity {


    /**
     * These fields are filled by the generated ScanActivity$$ViewBinder and are null before
     * binding and after unbind.
     */
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.title_pic)
    ImageView titlePic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_right_btn)
    TextView titleRightBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.bt_name_cx)
    TextView btNameCx;
    @BindView(R.id.ll_activity_login)
    LinearLayout llActivityLogin;
    @BindView(R.id.edt_sno)
    EditText edtSno;
    @BindView(R.id.bt_sno_cx)
    TextView btSnoCx;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.id_tv_loadingmsg)
    TextView idTvLoadingmsg;
    @BindView(R.id.tv_scan)
    TextView idTvScan;
    /**
     * Request code for the scanner launch, so onActivityResult can pick out the scanner's reply;
     * replies with any other request code are ignored there.
     */
    private int scanRequestCode = 7001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initData() {
        mTitleName.setText("员工信息查询");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode) {
            System.out.println("data--->" + data);
            // A null Intent closes this screen without opening the details page; an Intent without
            // extras returns and leaves the screen open.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String resultUserId = "";
                // Only a successful scan yields text; a failed scan or any other result_type
                // leaves resultUserId empty.
                if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                    resultUserId = bundle.getString("result_string");
                } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                    resultUserId = "";
                }
                Intent intent = new Intent(activity, EmployInfoActivity.class);
                String[] tmpResult = resultUserId.split("//");
                if (tmpResult.length > 1) {
                    intent.putExtra("userid", tmpResult[1]);
                } else {
                    intent.putExtra("userid", "-1");
                }
                activity.startActivity(intent);
                // Finishing after starting the details page means a back press there skips this
                // screen.
                finish();
            } else {
                finish();
            }

        }
    }

    /**
     * Blank or whitespace-only input shows a prompt toast and sends no request; the number passed
     * to queryEmployee selects which field is searched.
     */
    @OnClick({R.id.back_per_info, R.id.bt_name_cx, R.id.bt_sno_cx, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.bt_name_cx:
                if ("".equals(edtName.getText().toString().trim())) {
                    AppToast.show("请输入姓名");
                    return;
                }
                // 2 searches by name and 1 by the edtSno code; queryEmployee treats any value
                // other than 1 as a name search.
                queryEmployee(2);
                break;
            case R.id.bt_sno_cx:
                if ("".equals(edtSno.getText().toString().trim())) {
                    AppToast.show("请输入员工号");
                    return;
                }
                queryEmployee(1);
                break;
            case R.id.tv_scan:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, scanRequestCode);
                break;
        }
    }

    /**
     * Builds two maps for JsonRequest: the first carries the signed-in userid and token, the
     * second carries the query. type 1 sends the trimmed edtSno text as code, and any other type
     * sends the trimmed edtName text as name. The reply arrives through the callback, which hides
     * mPbLoading on both failure and success.
     */
    public void queryEmployee(int type) {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> map = new HashMap<>();
        map.put("userid", PhoneLiveApplication.userId);
        map.put("token", PhoneLiveApplication.token);
        Map<Object, Object> mapBody = new HashMap<>();
        mapBody.put("type", type);
        if (type == 1) {
            mapBody.put("code", edtSno.getText().toString().trim());
        } else {
            mapBody.put("name", edtName.getText().toString().trim());
        }
        jsonRequest.requestForResult(map, mapBody, ApiUrls.getStaffInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object obj) {
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result, Gson gson) {
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                }
                JSONObject jsonObj;
                try {
                    // Expected reply shape is {header:{code,msg}, body:{info:{userid}}}. A code of
                    // 0 opens the details page for info.userid, and any other code toasts
                    // header.msg. A missing key or malformed JSON throws JSONException, which is
                    // caught and toasted with the parser's message.
                    jsonObj = new JSONObject(result);
                    JSONObject respheader = jsonObj.getJSONObject("header");
                    if (respheader.getInt("code") == 0) {
                        JSONObject infoObj = jsonObj.getJSONObject("body").getJSONObject("info");
                        String userID = infoObj.getString("userid");
                        Intent intent = new Intent(activity, EmployInfoActivity.class);
                        intent.putExtra("userid", userID);
                        activity.startActivity(intent);
                    } else {
                        AppToast.show(respheader.getString("msg"));
                    }
                } catch (JSONException e) {
                    AppToast.show("解析异常:" + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }
}
