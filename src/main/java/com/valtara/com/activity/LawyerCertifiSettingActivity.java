/*
 * Collects the second step of a lawyer certification form (consultation prices, field of
 * expertise, region, gender and contact accounts) and submits it together with the name, start
 * time, company and three image paths handed over by the previous screen. initData fills the
 * picker option lists and reads those intent extras. onViewClicked opens pickers that write their
 * choice straight into the matching TextView, or calls validateAndSubmit. That method reads every
 * field back, base64-encodes the three images, and posts them with the stored user id and token.
 * On an "ok" result it opens CertifiResultActivity and closes both this screen and
 * LawyerCertifiActivity.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.CityPickerHelper;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.InputValidator;
import com.valtara.com.utils.ValidateUtils;
import com.valtara.com.utils.WheelViewBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerCertifiSettingActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.pic_tex_ask_price)
    EditText mPicTexAskPrice;
    @BindView(R.id.phone_ask_price)
    EditText mPhoneAskPrice;
    @BindView(R.id.tv_good_local)
    TextView mTvGoodLocal;
    @BindView(R.id.select_good_local)
    RelativeLayout mSelectGoodLocal;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.select_address)
    RelativeLayout mSelectAddress;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.select_gender)
    RelativeLayout mSelectGender;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.weichat)
    EditText mWeichat;
    @BindView(R.id.aliypay)
    EditText mAliypay;
    @BindView(R.id.next_btn)
    TextView mNextBtn;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;

    /**
     * Created in initData and released in onDestroy, so onDestroy relies on initData having run.
     */
    private CityPickerHelper addressPicker;
    /**
     * Rebuilt on every tap of the matching selector, so each tap shows a fresh dialog.
     */
    private WheelViewBottomDialog genderDialog, goodFieldDialog;
    private List<String> genderOptions, goodFieldOptions;

    //=======<<<<<从前一个页面跳转过来的数据
    private String head;
    private String realName;
    private String startTime;
    private String company;
    /**
     * Paths of the two certificate images; the files are read only at submit time.
     */
    private String pic1Path;
    private String pic2Path;


    @Override
    protected void initData() {
        mTitleName.setText("设置");


        genderOptions = new ArrayList<>();
        // The first entry doubles as the value that validateAndSubmit maps to sex 1.
        genderOptions.add("男");
        genderOptions.add("女");
        goodFieldOptions = new ArrayList<>();
        // Each entry is a numeric code, the separator and a label; only the code is submitted, so
        // the prefix must stay when entries change.
        goodFieldOptions.add("1、婚姻家事");
        goodFieldOptions.add("2、交通事故");
        goodFieldOptions.add("3、治安刑事");
        goodFieldOptions.add("4、合同纠纷");
        goodFieldOptions.add("5、劳动用工");
        goodFieldOptions.add("6、房产土地");
        goodFieldOptions.add("7、诉讼仲裁");
        goodFieldOptions.add("6、房产土地");
        goodFieldOptions.add("8、债券债务");
        goodFieldOptions.add("9、公司工商");
        goodFieldOptions.add("10、其他");


        Intent intent = getIntent();
        // Keys must match those set by the previous screen. A missing image path stays null, and
        // new File(null) in validateAndSubmit then throws.
        head = intent.getStringExtra("head");
        realName = intent.getStringExtra("name");
        startTime = intent.getStringExtra("stime");
        company = intent.getStringExtra("com");
        pic1Path = intent.getStringExtra("pic1");
        pic2Path = intent.getStringExtra("pic2");

        System.out.println("mHead--->" + head);
        System.out.println("mName--->" + realName);
        System.out.println("mStime--->" + startTime);
        System.out.println("mCom--->" + company);
        System.out.println("mPic1--->" + pic1Path);
        System.out.println("mPic2--->" + pic2Path);

        addressPicker = new CityPickerHelper(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lawyer_certifi_setting;
    }

    @OnClick({R.id.back_per_info, R.id.next_btn, R.id.select_address, R.id.select_gender, R.id.select_good_local})
    public void onViewClicked(View view) {
        // One handler serves all five click targets, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.select_address:
                // The picker's text is shown as is and later sent unchanged as priCode.
                addressPicker.showPicker(new CityPickerHelper.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(String message) {
                        mTvAddress.setText(message);
                    }
                });

                break;
            case R.id.next_btn:
                validateAndSubmit();
                break;
            case R.id.select_gender:
                // Only the chosen label is stored, in mTvGender; validateAndSubmit turns it into a
                // number.
                genderDialog = new WheelViewBottomDialog(activity, genderOptions, new WheelViewBottomDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(String message) {

                        mTvGender.setText(message);
                    }
                });
                genderDialog.show();
                break;
            case R.id.select_good_local:
                goodFieldDialog = new WheelViewBottomDialog(activity, goodFieldOptions, new WheelViewBottomDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(String message) {

                        mTvGoodLocal.setText(message);
                    }
                });
                goodFieldDialog.show();
                break;
        }


    }


    /**
     * Validates the form and submits the certification request. The order matters: empty fields
     * are rejected first, then the email format, and only then are files read.
     */
    private void validateAndSubmit() {
        //验证输入框信息
        if (InputValidator.areAllFilled(mPicTexAskPrice, mPhoneAskPrice, mEmail, mWeichat, mAliypay)) {

        } else {
            // Any empty text field ends the submit before the pickers, the email or the files are
            // checked.
            return;
        }

        //验证选择框信息
        if (InputValidator.areAllFilled(mTvGoodLocal, mTvAddress, mTvGender)) {

        } else {
            // The picker-backed TextViews are checked separately, since only the dialogs fill
            // them.
            return;
        }

        // The email is checked last among the inputs, so a wrong format is reported only once
        // every field is filled.
        if (!ValidateUtils.isValidEmail(mEmail.getText().toString().trim())) {
            AppToast.show("邮箱格式错误");
            return;
        }


        // Files are opened only after all validation has passed, so an invalid form never reads
        // images.
        File imgFile = new File(head);
        File img1File = new File(pic1Path);
        File img2File = new File(pic2Path);

        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> header = new HashMap<>();
        // User id and token go in a request header map, apart from the form body.
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        Map<Object, Object> body = new HashMap<>();
        body.put("realname", realName);
        //男为1，其他为2
        int sex = 1;
        // Any text other than the first gender option gives 2; for example, picking the second
        // option sends sex=2.
        if (!"男".equals(mTvGender.getText().toString().trim())) {
            sex = 2;
        }
        body.put("sex", sex);
        body.put("stime", startTime);
        body.put("company", company);
        body.put("graphic_price", mPicTexAskPrice.getText().toString().trim());
        body.put("tel_price", mPhoneAskPrice.getText().toString().trim());
        //只提交擅长领域的序号部分
        String[] components = mTvGoodLocal.getText().toString().trim().split("、");
        // For "10、其他" the split yields ["10", "其他"] and "10" is sent. Text without the separator
        // yields one element and is sent whole.
        if (components.length > 0) {
            body.put("good_field", components[0]);
        }
        body.put("priCode", mTvAddress.getText().toString().trim());
        body.put("email", mEmail.getText().toString().trim());
        body.put("wx", mWeichat.getText().toString().trim());
        body.put("alipay", mAliypay.getText().toString().trim());
        // Each image is read fully into memory and embedded as base64. DEFAULT wraps the output
        // with line breaks.
        body.put("img", Base64.encodeToString(FileUtil.readBytes(imgFile), Base64.DEFAULT));
        body.put("cert_img1", Base64.encodeToString(FileUtil.readBytes(img1File), Base64.DEFAULT));
        body.put("cert_img2", Base64.encodeToString(FileUtil.readBytes(img2File), Base64.DEFAULT));


        // Shown just before the request; each callback hides it again.
        mPbLoading.setVisibility(View.VISIBLE);
        request.requestForResult(header, body, ApiUrls.lawyerCertUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object object) {
                AppToast.show("提交失败");
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result, Gson gson) {

                mPbLoading.setVisibility(View.GONE);
                try {
                    JSONObject obj = new JSONObject(result);
                    // The response is read as header {code, msg} and body {cert}, and only code 0
                    // reaches the body.
                    JSONObject header = obj.getJSONObject("header");
                    int code = header.getInt("code");

                    if (code == 0) {
                        JSONObject body = obj.getJSONObject("body");
                        String cert = body.getString("cert");
                        // With code 0 but a cert other than "ok", the screen stays open and shows
                        // no message.
                        if ("ok".equals(cert)){
                            AppToast.show("提交成功");
                            Intent intent = new Intent(activity, CertifiResultActivity.class);
                            intent.putExtra("type", 2);
                            activity.startActivity(intent);
                            // Closing the previous form step through its static instance means
                            // back navigation from the result screen skips both form pages.
                            LawyerCertifiActivity.instance.finish();
                            finish();
                        }
                    } else {
                        AppToast.show(header.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the spinner was already hidden before
                    // parsing.
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the picker built in initData once the activity is torn down.
        addressPicker.release();
    }
}
