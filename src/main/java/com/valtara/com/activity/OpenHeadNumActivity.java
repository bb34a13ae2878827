/*
 * Drives an application form that first asks the server for the user's certification status and
 * then shows either the form or a status panel with a result image, text and button. It also loads
 * the category list that feeds the category picker. Three picture slots (a head image and two
 * pictures) are filled through PicBottomDialog and onActivityResult, which store one URI per slot.
 * submit validates every slot and field, Base64-encodes the three image files and posts the form.
 * reviewStatus, set by showReviewStatus, decides what the modify button does, and the parallel
 * lists newTypeNames and newTypeIds let submit turn the chosen category name into its id.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.text.Html;
import android.text.Spanned;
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.HomeBannerBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.CityPickerHelper;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.InputValidator;
import com.valtara.com.utils.PicBottomDialog;
import com.valtara.com.utils.WheelViewBottomDialog;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound by OpenHeadNumActivity$$ViewBinder, which assigns the BindView fields directly. Those
 * fields must therefore stay non-private.
 */
public class OpenHeadNumActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.head_rl)
    RelativeLayout mHeadRl;
    @BindView(R.id.head_num_name)
    EditText mHeadNumName;
    @BindView(R.id.select_new_type)
    TextView mSelectNewType;
    @BindView(R.id.rl_select_new_type)
    RelativeLayout mRlSelectNewType;
    @BindView(R.id.prussian_name)
    EditText mPrussianName;
    @BindView(R.id.com_name)
    EditText mComName;
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.select_address)
    TextView mSelectAddress;
    @BindView(R.id.rl_select_address)
    RelativeLayout mRlSelectAddress;
    @BindView(R.id.details_address)
    EditText mDetailsAddress;
    @BindView(R.id.sub)
    TextView mSub;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;

    /**
     * One dialog per picture slot, numbered 0, 1 and 2. For camera results, onActivityResult reads
     * the image URI back from the dialog of the active slot, so each dialog must stay referenced
     * until its result arrives.
     */
    private PicBottomDialog headDialog;
    private WheelViewBottomDialog newTypeDialog;
    /**
     * Parallel lists filled by loadNewTypes: position i in newTypeNames is the label shown in the
     * picker, and position i in newTypeIds is the id that submit sends. Both start empty.
     */
    private List<String> newTypeNames = new ArrayList<>();
    private List<String> newTypeIds = new ArrayList<>();
    private CityPickerHelper addressPicker;

    /**
     * The chosen image for each slot. submit refuses to send while any of the three is null or has
     * empty text.
     */
    private Uri headUri;
    private PicBottomDialog picDialog1;
    private PicBottomDialog picDialog2;
    private Uri picUri1;
    private Uri picUri2;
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
    @BindView(R.id.tv_tm2)
    TextView mTVTmp2;
    @BindView(R.id.login_url)
    TextView mLoginUrl;
    @BindView(R.id.login_pwd)
    TextView mLoginPwd;
    @BindView(R.id.login_user)
    TextView mLoginUser;
    @BindView(R.id.imgv_up1)
    ImageView mImgvUp1;
    @BindView(R.id.imgv_add1)
    ImageView mImgvAdd1;
    @BindView(R.id.pic_slect1)
    RelativeLayout mPicSlect1;
    @BindView(R.id.imgv_up2)
    ImageView mImgvUp2;
    @BindView(R.id.imgv_add2)
    ImageView mImgvAdd2;
    @BindView(R.id.pic_slect2)
    RelativeLayout mPicSlect2;

    @Override
    public int getLayoutId() {
        return R.layout.open_head_num_acitivity;
    }

    /**
     * 0 审核中 1 审核通过 2 审核未通过
     */
    private int reviewStatus;
    /**
     * Shows the loader and starts two independent requests, one for categories and one for
     * certification status. Each request hides mPbLoading when it finishes, so the loader
     * disappears at the first reply rather than the last.
     */
    @Override
    protected void initData() {
        mTitleName.setText("开通头条号");
        addressPicker = new CityPickerHelper(this);
        loadNewTypes();
        mPbLoading.setVisibility(View.VISIBLE);

        loadCertStatus();
    }

    /**
     * Requests certification info with type 3, sending the session user id and token as header
     * parameters. With header code 0, showReviewStatus receives the body status. Any other code
     * shows the server's msg as a toast, and malformed JSON is only logged, so neither panel's
     * visibility changes.
     */
    public void loadCertStatus() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headParams = new HashMap<>();
        headParams.put("userid", PhoneLiveApplication.userId);
        headParams.put("token", PhoneLiveApplication.token);
        Map<Object, Object> mParams = new HashMap<>();
        mParams.put("type", 3);
        if (null != mPbLoading)
            mPbLoading.setVisibility(View.VISIBLE);
        jsonRequest.requestForResult(headParams, mParams, ApiUrls.certInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object errorMsg) {
                if (null != mPbLoading)
                    mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response, Gson gson) {
                if (null != mPbLoading)
                    mPbLoading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    if (code == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");
                        int status = body.getInt("status");
                        // Only status 2 reads url, account and pwd. If any of them is missing,
                        // getString throws JSONException, which also skips showReviewStatus.
                        if (status == 2) {
                            mTVTmp2.setText("后台登陆地址：");
                            String url = body.getString("url");
                            String account = body.getString("account");
                            String pwd = body.getString("pwd");
                            // The label and the value are joined into one HTML string so that each
                            // part gets its own font colour in a single TextView.
                            Spanned spanned = Html.fromHtml("<font color='#666666'>登录账号:</font><font color='#111d37'>" + account + "</font>");
                            mLoginUser.setText(spanned);
                            Spanned spanned1 = Html.fromHtml("<font color='#666666'>登录密码:</font><font color='#111d37'>" + pwd + "</font>");
                            mLoginPwd.setText(spanned1);
                            Spanned spanned2 = Html.fromHtml("<font color='#111d37'>" + url + "</font>");
                            mLoginUrl.setText(spanned2);
                        }
                        showReviewStatus(status);

                    } else {
                        String msg = header.getString("msg");
                        AppToast.show(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Switches between the form and the status panel. Afterwards exactly one of mScrollView and
     * mCertifiLayout is visible.
     */
    public void setContentVisible(boolean showForm) {
        mScrollView.setVisibility(showForm ? View.VISIBLE : View.GONE);
        mCertifiLayout.setVisibility(showForm ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps the server status onto both the UI and reviewStatus: 1 gives 0, 2 gives 1 and 3 gives
     * 2. Status 0 only shows the form and leaves reviewStatus unchanged, which is 0 on the first
     * load. Any other number makes mCertifiLayout visible without hiding the form.
     */
    private void showReviewStatus(int status) {
        // For statuses 1 to 3, setContentVisible(false) below does the same thing. For a status
        // outside 0 to 3, this line is the only visible change.
        if (status != 0) {
            mCertifiLayout.setVisibility(View.VISIBLE);
        }
        // 2 审核通过 1待审核 0无资料 3审核未通过
        switch (status) {
            case 0: {
                setContentVisible(true);
                break;
            }
            case 1: {
                setContentVisible(false);
                // Glide loads the bundled drawable into mImgvReuslt and shows the placeholder
                // until the drawable is ready.
                Glide.with(activity)
                        .load(Integer.valueOf(R.drawable.inthereview))
                        .placeholder(R.mipmap.pic_placeholder_x)
                        .into(mImgvReuslt);

                mTvStatus.setText("请等待，你的申请正在审核中");
                mModifyBtn.setText("返回");
                // setModifyButtonVisible also hides the three login lines and their label, so
                // statuses 1 and 3 never show them.
                setModifyButtonVisible(true);
                reviewStatus = 0;
                break;
            }
            case 2: {
                setContentVisible(false);
                Glide.with(activity)
                        .load(Integer.valueOf(R.drawable.through))
                        .placeholder(R.mipmap.pic_placeholder_x)
                        .into(mImgvReuslt);

                mTvStatus.setText("恭喜你，你的审核已通过");
                // Status 2 hides only the button, unlike 1 and 3, which leaves the login lines
                // filled in loadCertStatus visible.
                mModifyBtn.setVisibility(View.GONE);
                reviewStatus = 1;
                break;
            }
            case 3: {
                setContentVisible(false);
                Glide.with(activity)
                        .load(Integer.valueOf(R.drawable.failure))
                        .placeholder(R.mipmap.pic_placeholder_x)
                        .into(mImgvReuslt);

                mTvStatus.setText("对不起，你的审核未通过");
                mModifyBtn.setText("重新提交");
                setModifyButtonVisible(true);
                reviewStatus = 2;
                break;
            }
        }
    }

    /**
     * Only the button follows the flag. The login lines and mTVTmp2 are hidden on every call.
     */
    public void setModifyButtonVisible(boolean visibility) {
        mModifyBtn.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mLoginUser.setVisibility(View.GONE);
        mLoginPwd.setVisibility(View.GONE);
        mLoginUrl.setVisibility(View.GONE);
        mTVTmp2.setVisibility(View.GONE);
    }

    @OnClick({
            R.id.back_per_info,
            R.id.head_rl,
            R.id.rl_select_new_type,
            R.id.rl_select_address,
            R.id.sub,
            R.id.tv_sm_activity_card_register,
            R.id.pic_slect1,
            R.id.pic_slect2,
            R.id.modify_btn
    })
    public void onViewClicked(View view) {
        // Single handler for every clickable view bound in the ViewBinder, chosen by view id. Ids
        // not listed fall to default and do nothing.
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.head_rl:
                // Each click creates a fresh dialog that replaces the previous one. The 0, 1 and 2
                // passed for the three slots are the same slot numbers that onActivityResult
                // switches on.
                headDialog = new PicBottomDialog(activity, 0);
                headDialog.show();
                break;
            case R.id.pic_slect1:
                picDialog1 = new PicBottomDialog(activity, 1);
                picDialog1.show();
                break;
            case R.id.pic_slect2:
                picDialog2 = new PicBottomDialog(activity, 2);
                picDialog2.show();
                break;
            case R.id.rl_select_new_type:
                // Until loadNewTypes succeeds the list is empty, so the click does nothing.
                if (newTypeNames.size() == 0) {
                    return;
                }
                newTypeDialog = new WheelViewBottomDialog(activity, newTypeNames,
                        new WheelViewBottomDialog.OnItemSelectListener() {
                            @Override
                            public void onItemSelected(String selectedItem) {
                                // Only the name is stored in the TextView. submit later finds the
                                // matching id by the name's position in newTypeNames.
                                mSelectNewType.setText(selectedItem);
                            }
                        });
                newTypeDialog.show();
                break;
            case R.id.rl_select_address:
                // The picked text goes into mSelectAddress and is later sent as priCode.
                addressPicker.showPicker(new CityPickerHelper.OnCitySelectListener() {
                    @Override
                    public void onCitySelected(String cityDetail) {
                        mSelectAddress.setText(cityDetail);
                    }
                });
                break;
            case R.id.sub:
                // submit declares ParseException. Here it is only logged, and the form stays as it
                // was.
                try {
                    submit();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_sm_activity_card_register:
                Intent intent = new Intent(activity, AboutUsActivity.class);
                intent.putExtra("url", "http://portal.example/yinsi.html");
                intent.putExtra("title", "开通头条号协议");
                startActivity(intent);
                break;
            case R.id.modify_btn:
                // reviewStatus 0 (server status 1) just closes the screen. reviewStatus 1 (server
                // status 2) opens LawyerCertifiActivity and closes this screen. Any other value,
                // including 2 from server status 3, shows the form again for resubmission.
                if (reviewStatus == 0) {
                    //返回
                    finish();
                    return;
                }
                if (reviewStatus == 1) {
                    //进入律师认证入口
                    activity.startActivity(new Intent(activity, LawyerCertifiActivity.class));
                    finish();
                    return;
                }
                //否则，重新提交
                setContentVisible(true);
                break;
                default:
                    break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK is handled. AppConstants.retryCount selects the slot: a camera result
        // takes the URI from that slot's dialog, and a gallery result takes intent.getData().
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PicBottomDialog.REQUEST_CAMERA:
                    // The URI is read from the dialog field for that slot. A slot whose dialog was
                    // never created keeps its previous URI.
                    switch (AppConstants.retryCount) {
                        case 0:
                            if (headDialog != null)
                                headUri = headDialog.getImageUri();
                            break;
                        case 1:
                            if (picDialog1 != null)
                                picUri1 = picDialog1.getImageUri();
                            break;
                        case 2:
                            if (picDialog2 != null)
                                picUri2 = picDialog2.getImageUri();
                            break;
                    }
                    break;
                case PicBottomDialog.REQUEST_GALLERY:
                    switch (AppConstants.retryCount) {
                        case 0:
                            // For a gallery pick, the URI comes from the returned intent rather
                            // than from the dialog.
                            headUri = intent.getData();
                            break;
                        case 1:
                            picUri1 = intent.getData();
                            break;
                        case 2:
                            picUri2 = intent.getData();
                            break;
                    }
                    break;
            }
            // Runs for any RESULT_OK request code, not only camera and gallery, and reloads
            // whatever URI the slot holds. Slots 1 and 2 also hide their add icon once an image is
            // shown.
            switch (AppConstants.retryCount) {
                case 0:
                    Glide.with(activity).load(headUri).into(mHead);
                    break;
                case 1:
                    Glide.with(activity).load(picUri1).into(mImgvUp1);
                    mImgvAdd1.setVisibility(View.GONE);
                    break;
                case 2:
                    Glide.with(activity).load(picUri2).into(mImgvUp2);
                    mImgvAdd2.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Fetches categories with empty header and body maps. Each successful reply appends to both
     * lists without clearing them, which keeps their positions aligned. A parse failure or a
     * non-zero header code only shows a toast and adds nothing.
     */
    public void loadNewTypes() {
        JsonRequest request = new JsonRequest(this);
        request.requestForResult(new HashMap<>(), new HashMap<>(), ApiUrls.proIndexNavUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object errorMsg) {
                if (null != mPbLoading)
                    mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response, Gson gson) {
                if (null != mPbLoading)
                    mPbLoading.setVisibility(View.GONE);
                HomeBannerBean module = null;
                try {
                    // A Gson parse error is caught and leaves module null, which the next check
                    // turns into a toast.
                    module = gson.fromJson(response, HomeBannerBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                if (module == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                HomeBannerBean.HeaderEntity header = module.getHeader();
                if (header.getCode() != 0) {
                    AppToast.show(header.getMsg() + "");
                    return;
                }
                List<HomeBannerBean.BodyEntity.NavEntity> nav = module.getBody().getNav();
                // Names and ids are added in the same iteration, so position i in one list always
                // matches position i in the other.
                for (HomeBannerBean.BodyEntity.NavEntity bean : nav) {
                    newTypeNames.add(bean.getCate_name());
                    newTypeIds.add(bean.getCate_id());
                }
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure returns. The order is: the head URI, the
     * two picture URIs, the five EditTexts, the two picker TextViews, and then file path
     * resolution. After that, the category id is looked up, the three files are read and
     * Base64-encoded, and the form is posted with the session user id and token.
     */
    private void submit() throws ParseException {
        // A URI whose text is empty counts as missing, just like null.
        if (headUri == null || "".equals(headUri.toString())) {
            AppToast.show("选择头像");
            return;
        }
        if (picUri1 == null || picUri2 == null
                || "".equals(picUri1.toString()) || "".equals(picUri2.toString())) {
            AppToast.show("请上传图片");
            return;
        }
        if (!InputValidator.areAllFilled(
                new EditText[]{
                        mHeadNumName, mPrussianName,
                        mComName, mPhoneNum, mDetailsAddress})) {
            return;
        }
        if (!InputValidator.areAllFilled(mSelectNewType, mSelectAddress)) {
            return;
        }

        System.out.println(headUri.toString());
        System.out.println(picUri1.toString());
        System.out.println(picUri2.toString());
        // Content URIs are resolved to file paths so the bytes can be read. The assert lines run
        // only when assertions are enabled, which ordinary Android runs do not do, so a null path
        // is checked before new File.
        String filePath = FileUtil.getPath(this, headUri);
        String lfilePath = FileUtil.getPath(this, picUri1);
        String rfilePath = FileUtil.getPath(this, picUri2);
        System.out.println("filePath-->" + filePath);
        System.out.println("lfilePath-->" + lfilePath);
        System.out.println("rfilePath-->" + rfilePath);
        if (filePath == null || lfilePath == null || rfilePath == null) {
            AppToast.show("请上传图片");
            return;
        }
        assert filePath != null;
        final File picFile = new File(filePath);
        assert lfilePath != null;
        final File lPicFile = new File(lfilePath);
        assert rfilePath != null;
        final File rPicFile = new File(rfilePath);

        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> headParams = new HashMap<>();
        headParams.put("userid", PhoneLiveApplication.userId);
        headParams.put("token", PhoneLiveApplication.token);

        Map<Object, Object> mParams = new HashMap<>();
        mParams.put("s_name", mHeadNumName.getText().toString().trim());
        String typeName = mSelectNewType.getText().toString().trim();
        // The id is found by position. For example, if newTypeNames is [A, B, C] and the picker
        // showed B, pos is 1 and newTypeIds.get(1) is sent as news_type.
        int pos = newTypeNames.indexOf(typeName);
        mParams.put("news_type", newTypeIds.get(pos));
        mParams.put("c_name", mPrussianName.getText().toString().trim());
        mParams.put("company", mComName.getText().toString().trim());
        mParams.put("tel", mPhoneNum.getText().toString().trim());
        // priCode is filled with the exact text shown in mSelectAddress.
        mParams.put("priCode", mSelectAddress.getText().toString().trim());
        mParams.put("address", mDetailsAddress.getText().toString().trim());
        // Whole files are read into memory and encoded with Base64.DEFAULT, which breaks the
        // output into lines every 76 characters. The keys img, img1 and img2 carry the head image
        // and the two pictures, in slot order.
        mParams.put("img", Base64.encodeToString(FileUtil.readBytes(picFile), Base64.DEFAULT));
        mParams.put("img1", Base64.encodeToString(FileUtil.readBytes(lPicFile), Base64.DEFAULT));
        mParams.put("img2", Base64.encodeToString(FileUtil.readBytes(rPicFile), Base64.DEFAULT));
        // The loader stays visible until one of the callbacks below hides it.
        mPbLoading.setVisibility(View.VISIBLE);
        jsonRequest.requestForResult(headParams, mParams, ApiUrls.applySourceUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object errorMsg) {
                AppToast.show("提交失败");
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String response, Gson gson) {
                mPbLoading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    if (code == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");
                        String status = body.getString("cert");
                        // Only a cert value of ok moves on, opening CertifiResultActivity with the
                        // same type 3 that loadCertStatus uses and closing this screen. Any other
                        // value with code 0 hides the loader and leaves the form as it was, with
                        // no message.
                        if ("ok".equals(status)) {
                            AppToast.show("提交成功");
                            Intent intent = new Intent(activity, CertifiResultActivity.class);
                            intent.putExtra("type", 3);
                            activity.startActivity(intent);
                            finish();
                        }
                    } else {
                        String msg = header.getString("msg");
                        AppToast.show(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
