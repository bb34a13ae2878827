/*
 * Runs a form where the user applies to have a legal fee paid: name, ID number, region, address,
 * court details, amount and an evidence picture. Submitting validates the picture and inputs
 * first, then fetches the account balance. Only when the balance covers the amount does it upload
 * every field plus the Base64-encoded image in a second request. A successful upload opens the
 * record screen and closes this one. evidenceUri, filled by onActivityResult after the picture
 * dialog, links picking to submission.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.CityPickerHelper;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.IdCardUtil;
import com.valtara.com.utils.InputValidator;
import com.valtara.com.utils.PicBottomDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：代缴诉讼费
 */

public class LegalCostActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_right_btn)
    TextView mTitileRightBtn;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.idcard)
    EditText mIdcard;
    @BindView(R.id.tv_locate)
    TextView mTvLocate;
    @BindView(R.id.details_address)
    TextView mDetailsAddress;
    @BindView(R.id.select_locate)
    RelativeLayout mSelectLocate;
    @BindView(R.id.court_name)
    EditText mCourtName;
    @BindView(R.id.court_num)
    EditText mCourtNum;
    @BindView(R.id.payment)
    EditText mPayment;
    @BindView(R.id.imgv_evidence)
    ImageView mImgvEvidence;
    @BindView(R.id.pay_sub)
    TextView mPaySub;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.sum_info_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.certifi_layout)
    LinearLayout mCertifiLayout;
    @BindView(R.id.imgv_reuslt)
    AppCompatImageView mImgvReuslt;
    @BindView(R.id.modify_btn)
    TextView mModifyBtn;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Kept after the dialog is shown so onActivityResult can read the camera photo's Uri from the
     * same dialog instance.
     */
    private PicBottomDialog picDialog;
    /**
     * Set only in onActivityResult; while it is null, submission stops at the first check.
     */
    private Uri evidenceUri;
    /**
     * Read by the modify button: 0 closes the screen, 2 reopens the form, and its default of 0
     * means closing.
     */
    private int auditStatus;
    private CityPickerHelper locatePicker;

    @Override
    protected void initData() {

        mTitleName.setText("代缴诉讼费");
        mTitileRightBtn.setVisibility(View.VISIBLE);
        mTitileRightBtn.setText("代缴记录");
        // Created once here so every tap on the region row reuses the same picker.
        locatePicker = new CityPickerHelper(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_legal_cost;
    }

    @OnClick({R.id.back_per_info, R.id.title_right_btn, R.id.select_locate,
            R.id.imgv_evidence, R.id.pay_sub, R.id.modify_btn})
    public void onClick(View view) {
        // Every bound clickable view routes here and is told apart by id.
        switch (view.getId()) {
            case R.id.back_per_info://返回
                finish();
                break;
            case R.id.title_right_btn://代缴记录
                activity.startActivity(new Intent(activity, LegalCostRecordActivity.class));
                break;
            case R.id.select_locate://所在地区
                // The chosen value is written straight into mTvLocate, whose text submission later
                // sends as priCode.
                locatePicker.showPicker(new CityPickerHelper.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(String city) {
                        mTvLocate.setText(city);
                    }
                });
                break;
            case R.id.imgv_evidence://诉讼费用证据
                // A new dialog replaces any earlier one on each tap, so the camera Uri is read
                // from the latest dialog.
                picDialog = new PicBottomDialog(activity, 0);
                picDialog.show();
                break;
            case R.id.pay_sub://支付提交
                // Submission goes through initImagePicker, which validates and checks the balance
                // before any upload.
                initImagePicker();
                break;
            case R.id.modify_btn://修改或返回
                // Any status other than 0 or 2 leaves the screen as it is.
                if (auditStatus == 0) {//返回
                    finish();
                } else if (auditStatus == 2) {//重新修改
                    showResultView(true);
                }
                break;
        }
    }

    //拍照或相册选图后显示凭证图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave evidenceUri and the preview unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PicBottomDialog.REQUEST_CAMERA:
                    // Without a dialog instance the camera Uri cannot be recovered, so the
                    // previous evidenceUri is kept.
                    if (picDialog != null)
                        evidenceUri = picDialog.getImageUri();
                    break;
                case PicBottomDialog.REQUEST_GALLERY:
                    evidenceUri = data.getData();
                    break;
            }
            // Runs for any successful request code, loading whatever evidenceUri holds at that
            // point into the preview.
            Glide.with(activity).load(evidenceUri).into(mImgvEvidence);

        }
    }

    /**
     * 为 true 时显示 mScrollView 并隐藏 mCertifiLayout，为 false 时相反
     */
    public void showResultView(boolean showResult) {
        mScrollView.setVisibility(showResult ? View.VISIBLE : View.GONE);
        mCertifiLayout.setVisibility(showResult ? View.GONE : View.VISIBLE);
    }

    /**
     * 验证本地图片和输入，检查余额后提交
     */
    public void initImagePicker() {
        // Checks run in the order picture, text fields, ID number, region, and the first failure
        // returns before any request. Only the picture check shows its own message here.
        if (evidenceUri == null || "".equals(evidenceUri.toString())) {
            AppToast.show("选择诉讼费用凭证据");
            return;
        }
        if (!InputValidator.areAllFilled(mName, mCourtName, mCourtNum, mPayment, mDetailsAddress)) {
            return;
        }
        // The ID number field is left out of the filled check above and is judged only by
        // IdCardUtil.
        String idcard = "" + mIdcard.getText().toString();
        if (!IdCardUtil.isValidIdCard(idcard)) {
            return;
        }
        if (!InputValidator.areAllFilled(mTvLocate)) {
            return;
        }
        System.out.println(evidenceUri.toString() + "-------------文件地址");
        // The balance request sends only the user id and token headers, with an empty parameter
        // map.
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        request.requestForResult(headers, new HashMap<>(), ApiUrls.myConUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String results, com.google.gson.Gson gson) {
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                }
                try {
                    JSONObject jsonObject = new JSONObject(results);
                    JSONObject headerObj = jsonObject.getJSONObject("header");
                    int code = headerObj.getInt("code");
                    if (code == 0) {
                        JSONObject bodyObj = jsonObject.getJSONObject("body");
                        JSONObject conObj = bodyObj.getJSONObject("con");
                        // The balance arrives as a string; a value that is not an integer makes
                        // Integer.valueOf throw NumberFormatException, which the handler below
                        // catches.
                        String con=conObj.getString("ucon");
                        Integer money=Integer.valueOf(con);
                        // An amount that is not a number throws NumberFormatException, which is
                        // caught below, so nothing is submitted and no message appears.
                        double cject= Double.parseDouble(mPayment.getText().toString());

                        // Example: an amount of 12.5 becomes 125.0. With ucon "100" the shortage
                        // toast appears; with "125" the upload starts, because only a strictly
                        // greater product is refused.
                        if(cject*10>money){
                            AppToast.show("法币余额不足,请充值");
                        }else{
                            uploadCostApply();
                        }
                    } else {
                        AppToast.show(headerObj.getString("msg"));
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object result) {
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 上传诉讼资料申请
     */
    private void uploadCostApply() {
        // The image is read from disk and sent inline, so the Uri must resolve to a file path. A
        // Uri with no path stops here with a prompt.
        String path = FileUtil.getPath(this, evidenceUri);
        if (path == null) {
            AppToast.show("请上传图片");
            return;
        }
        File file = new File(path);
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        Map<Object, Object> maps = new HashMap<>();
        maps.put("realname", mName.getText().toString().trim());
        maps.put("idcards", mIdcard.getText().toString().trim());
        // The region text goes out under the key priCode, and the amount goes out as the typed
        // string rather than the parsed number.
        maps.put("priCode", mTvLocate.getText().toString().trim());
        maps.put("address", mDetailsAddress.getText().toString().trim());
        maps.put("fy_name", mCourtName.getText().toString().trim());
        maps.put("fy_card_num", mCourtNum.getText().toString().trim());
        maps.put("money", mPayment.getText().toString().trim());
        // The whole file is held in memory as bytes and then as text. Base64.DEFAULT also inserts
        // line breaks into the encoded string.
        maps.put("img", Base64.encodeToString(FileUtil.readBytes(file), Base64.DEFAULT));
        // The loading overlay is shown for this upload; both callbacks hide it.
        mPbLoading.setVisibility(View.VISIBLE);
        request.requestForResult(headers, maps, ApiUrls.daijiaoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String results, com.google.gson.Gson gson) {
                mPbLoading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(results);
                    JSONObject headerObj = jsonObject.getJSONObject("header");
                    int code = headerObj.getInt("code");
                    if (code == 0) {
                        JSONObject bodyObj = jsonObject.getJSONObject("body");
                        String result = bodyObj.getString("daijiao");
                        // With code 0, any body value other than "ok" leaves the screen open with
                        // no message.
                        if ("ok".equals(result)) {
                            AppToast.show("提交成功");
                            activity.startActivity(new Intent(activity, LegalCostRecordActivity.class));
                            finish();
                        }
                    } else {
                        AppToast.show(headerObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object result) {
                AppToast.show("提交失败");
                mPbLoading.setVisibility(View.GONE);
            }
        });
    }
}
