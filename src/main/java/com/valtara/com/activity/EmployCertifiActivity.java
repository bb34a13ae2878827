/*
 * Lets a user submit an employee certification form and shows the result of an earlier submission.
 * On start it asks the server for the certification status. Status 0 shows the editable form;
 * statuses 1 to 3 show a result panel with an image, a message and a button whose action is kept
 * in reviewStatus. All clicks go through onClick. A photo chosen through PicBottomDialog comes
 * back in onActivityResult, which stores imageUri for submit. submit checks the form, encodes the
 * photo as Base64, posts it with the fields and opens CertifiResultActivity on success.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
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

public class EmployCertifiActivity extends BaseActivity {


    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.gender)
    EditText mGender;
    @BindView(R.id.department)
    EditText mDepartment;
    @BindView(R.id.duty)
    EditText mDuty;
    @BindView(R.id.idCard)
    EditText mIdCard;
    @BindView(R.id.pay_sub)
    TextView mPaySub;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.select_address)
    TextView mSelectAddress;
    @BindView(R.id.rl_select_address)
    RelativeLayout mRlSelectAddress;
    @BindView(R.id.details_address)
    EditText mDetailsAddress;
    @BindView(R.id.head_rl)
    RelativeLayout mHeadRl;
    @BindView(R.id.sum_info_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.imgv_reuslt)
    AppCompatImageView mImgvReuslt;
    @BindView(R.id.modify_btn)
    TextView mModifyBtn;
    @BindView(R.id.certifi_layout)
    LinearLayout mCertifiLayout;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Built once in initData and reused for every city pick.
     */
    private CityPickerHelper addressPicker;
    /**
     * Set by onActivityResult from either the camera or the gallery. It stays null until a photo
     * is picked, and submit rejects null.
     */
    private Uri imageUri;
    /**
     * Decides what the result button does: 0 closes the screen, 1 opens
     * SuccessfulCertificationActivity and then closes, any other value reopens the form. Only
     * showStatus sets it, for statuses 1 to 3.
     */
    private int reviewStatus;


    /**
     * Kept so onActivityResult can read the camera image's Uri from the dialog that started the
     * capture.
     */
    private PicBottomDialog picBottomDialog;

    @Override
    protected void initData() {
        mTitleName.setText("员工认证");

        // The picker must exist before any tap on the city row, so it is built here, ahead of the
        // status request.
        addressPicker = new CityPickerHelper(this);
        loadCertStatus();
    }

    /**
     * Loads the current certification status and toggles the form or result view. Type 1 is sent
     * in the data map.
     */
    public void loadCertStatus() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map map = new HashMap();
        map.put("userid", PhoneLiveApplication.userId);
        map.put("token", PhoneLiveApplication.token);

        Map dataMap = new HashMap();
        dataMap.put("type", 1);

        // The overlay is hidden again in both callbacks.
        mPbLoading.setVisibility(View.VISIBLE);
        jsonRequest.requestForResult(map, dataMap, ApiUrls.certInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String result, Gson gson) {
                // The null check covers a reply that arrives after unbind has cleared the bound
                // fields.
                if (null != mPbLoading) {
                    mPbLoading.setVisibility(View.GONE);
                }
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject header = json.getJSONObject("header");
                    int jsonCode = header.getInt("code");
                    // Only code 0 is read for a body status; any other code shows the header's msg
                    // and leaves the views unchanged.
                    if (jsonCode == 0) {
                        JSONObject body = json.getJSONObject("body");
                        int status = body.getInt("status");
                        showStatus(status);

                    } else {
                        AppToast.show(header.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object data) {
                if (null != mPbLoading) {
                    mPbLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The form and the result panel are never shown together: true shows the scroll view and hides
     * the certifi layout, false does the reverse.
     */
    public void setContentVisible(boolean isContentShow) {
        mScrollView.setVisibility(isContentShow ? View.VISIBLE : View.GONE);
        mCertifiLayout.setVisibility(isContentShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Example: status 3 shows the result panel with the failure image and sets reviewStatus to 2,
     * so a later tap on the button calls setContentVisible(true) and reopens the form for
     * resubmission. A status outside 0 to 3 only makes the certifi layout visible and leaves
     * reviewStatus and the other views as they were.
     */
    private void showStatus(int status) {
        if (status != 0) {
            mCertifiLayout.setVisibility(View.VISIBLE);
        }

        switch (status) {
            case 0:
                setContentVisible(true);
                break;
            case 1:
                setContentVisible(false);
                Glide.with(activity).load(Integer.valueOf(R.drawable.inthereview)).placeholder(R.mipmap.pic_placeholder_x).into(mImgvReuslt);
                mTvStatus.setText("请等待，你的申请正在审核中");
                mModifyBtn.setText("返回");
                reviewStatus = 0;
                break;
            case 2:
                setContentVisible(false);
                Glide.with(activity).load(Integer.valueOf(R.drawable.through)).placeholder(R.mipmap.pic_placeholder_x).into(mImgvReuslt);
                mTvStatus.setText("恭喜你，你的审核已通过");
                mModifyBtn.setText("查看二维码");
                reviewStatus = 1;
                break;
            case 3:
                setContentVisible(false);
                Glide.with(activity).load(Integer.valueOf(R.drawable.failure)).placeholder(R.mipmap.pic_placeholder_x).into(mImgvReuslt);
                mTvStatus.setText("对不起，你的审核未通过");
                mModifyBtn.setText("重新提交");
                reviewStatus = 2;
                break;
        }
    }


    /**
     * The binder sends clicks from all five bound views here, and the view id picks the action.
     */
    @OnClick({R.id.back_per_info, R.id.head_rl, R.id.pay_sub, R.id.rl_select_address, R.id.modify_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info://返回
                finish();
                break;
            case R.id.head_rl:

                // Each tap creates a new dialog and replaces the field, so onActivityResult reads
                // the Uri from the latest one.
                picBottomDialog = new PicBottomDialog(activity, 0);
                picBottomDialog.show();

                break;

            case R.id.pay_sub://提交
                // Passes the last picked image; submit rejects a null Uri itself.
                submit(imageUri);
                break;
            case R.id.rl_select_address://所在城市
                // The callback only fills the text view; submit later sends that text as priCode.
                addressPicker.showPicker(new CityPickerHelper.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(String cityName) {
                        mSelectAddress.setText(cityName);
                    }
                });
                break;

            case R.id.modify_btn://点按钮
                if (reviewStatus == 0) {
                    finish();
                } else if (reviewStatus == 1) {
                    activity.startActivity(new Intent(activity, SuccessfulCertificationActivity.class));
                    finish();
                } else {
                    setContentVisible(true);
                }
                break;

        }
    }


    /**
     * Both known request codes replace imageUri. The preview load runs on any RESULT_OK, so an
     * unknown request code just reloads the current imageUri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PicBottomDialog.REQUEST_CAMERA:
                    // For a camera capture, the Uri is read back from the dialog rather than from
                    // data.
                    if (picBottomDialog != null)
                        imageUri = picBottomDialog.getImageUri();
                    break;
                case PicBottomDialog.REQUEST_GALLERY:
                    imageUri = data.getData();
                    break;
            }
            Glide.with(activity).load(imageUri).into(mHead);
        }
    }

    /**
     * Checks run in order and stop at the first failure: photo, the five required text fields, the
     * ID card number, then the city. Only the photo checks show a toast here.
     */
    private void submit(Uri uri) {
        // A Uri whose string is empty counts as no photo.
        if (uri == null || "".equals(uri.toString())) {
            AppToast.show("选择头像");
            return;
        }

        if (!InputValidator.areAllFilled(new EditText[]{mName, mGender, mDepartment, mDuty, mDetailsAddress}))
            return;

        // The ID number is checked untrimmed, while the value sent below is trimmed.
        if (!IdCardUtil.isValidIdCard("" + mIdCard.getText().toString()))
            return;

        if (!InputValidator.areAllFilled(mSelectAddress))
            return;

        System.out.println(uri.toString() + "-------------文件地址");

        // A Uri that can't be resolved to a file path is treated as no photo picked.
        String filePath = FileUtil.getPath(this, uri);
        if (filePath == null) {
            AppToast.show("选择头像");
            return;
        }

        File file = new File(filePath);
        JsonRequest jsonRequest = new JsonRequest(this);
        Map map = new HashMap();
        map.put("userid", PhoneLiveApplication.userId);
        map.put("token", PhoneLiveApplication.token);

        Map dataMap = new HashMap();

        // The whole image file is read into memory and sent inline as Base64 text in the data map.
        dataMap.put("img", Base64.encodeToString(FileUtil.readBytes(file), Base64.DEFAULT));
        dataMap.put("realname", mName.getText().toString().trim());
        // Sex is sent as "1" only when the trimmed gender text equals "男"; any other text sends
        // "2".
        dataMap.put("sex", "男".equals(mGender.getText().toString().trim()) ? "1" : "2");
        dataMap.put("department", mDepartment.getText().toString().trim());
        dataMap.put("place", mDuty.getText().toString().trim());
        dataMap.put("idcards", mIdCard.getText().toString().trim());//身份证
        dataMap.put("priCode", mSelectAddress.getText().toString().trim());//所在城市
        dataMap.put("address", mDetailsAddress.getText().toString().trim());//详细地址
        mPbLoading.setVisibility(View.VISIBLE);
        // The screen closes only when code is 0 and body.cert equals "ok"; code 0 with any other
        // cert value keeps the form open with no message.
        jsonRequest.requestForResult(map, dataMap, ApiUrls.staffCertUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String result, Gson gson) {
                if (null != mPbLoading) {
                    mPbLoading.setVisibility(View.GONE);
                }
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject header = json.getJSONObject("header");
                    int jsonCode = header.getInt("code");
                    if (jsonCode == 0) {
                        JSONObject body = json.getJSONObject("body");
                        if ("ok".equals(body.getString("cert"))) {
                            AppToast.show("提交成功");
                            Intent intent = new Intent(activity, CertifiResultActivity.class);
                            intent.putExtra("type", 1);
                            activity.startActivity(intent);
                            EmployCertifiActivity.this.finish();
                        }
                    } else {
                        AppToast.show(header.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(Object data) {
                AppToast.show("提交失败");
                if (null != mPbLoading) {
                    mPbLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Every id the view binder looks up must exist in this layout, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.acitivity_employ_certifi;
    }
}
