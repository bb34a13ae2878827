/*
 * Runs a lawyer certification screen. On start it asks the server for the user's certification
 * status, then shows either the application form or a result panel with an image, a message and an
 * action button. The form collects a head image and two more pictures through bottom-sheet
 * dialogs, a start-of-practice date through a time picker, and two text fields. onActivityResult
 * stores each returned picture URI and shows its preview, and the next button validates all inputs
 * before passing them to LawyerCertifiSettingActivity. The reviewState value set while showing the
 * status decides what the result panel's button does later.
 */
package com.valtara.com.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.AppConstants;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.InputValidator;
import com.valtara.com.utils.PicBottomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerCertifiActivity extends BaseActivity {
    /**
     * These fields are package-private so the binder in this package can assign them. They are
     * null before binding and again after unbind.
     */
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.head_rl)
    RelativeLayout mHeadRl;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.tv_work_time)
    TextView mTvWorkTime;
    @BindView(R.id.select_work_time)
    RelativeLayout mSelectWorkTime;
    @BindView(R.id.com_name)
    EditText mComName;
    @BindView(R.id.next_btn)
    TextView mNextBtn;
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
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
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
     * Kept so onActivityResult can read a camera picture's URI back from the dialog that started
     * it. A tap on a slot replaces its dialog with a new one.
     */
    private PicBottomDialog headDialog;
    private PicBottomDialog picDialog1;
    private PicBottomDialog picDialog2;

    /**
     * Each stays null until a picture comes back for its slot. next_btn requires all three to be
     * non-null with a non-empty string form.
     */
    private Uri headUri;
    private Uri picUri1;
    private Uri picUri2;
    /**
     * showStatus sets this to 0, 1 or 2 for status 1, 2 or 3. It stays 0 until then, so modify_btn
     * closes the screen if pressed before a status arrives.
     */
    private int reviewState;
    /**
     * Set to the current activity in initData and not cleared anywhere in this class, so it can
     * still point at a finished activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static LawyerCertifiActivity instance;

    @Override
    protected void initData() {
        instance = this;
        mTitleName.setText("律师认证");
        // Which panel is visible depends only on the server reply; a failed request leaves both as
        // the layout defines them.
        loadCertStatus();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 查询认证信息
    ///////////////////////////////////////////////////////////////////////////

    public void loadCertStatus() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map<Object, Object> mapParams = new HashMap<>();
        mapParams.put("userid", PhoneLiveApplication.userId);
        mapParams.put("token", PhoneLiveApplication.token);
        Map<Object, Object> paramsExtend = new HashMap<>();
        paramsExtend.put("type", 2);
        // The spinner is shown before the request and hidden in both callbacks, so it does not
        // stay up after an error.
        mPbLoading.setVisibility(View.VISIBLE);
        jsonRequest.requestForResult(mapParams, paramsExtend, ApiUrls.certInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onFaile(Object object) {
                // Null check because the reply can arrive after unbind has cleared the bound
                // fields.
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String result, Gson json) {
                if (mPbLoading != null) {
                    mPbLoading.setVisibility(View.GONE);
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject header = jsonObject.getJSONObject("header");
                    int code = header.getInt("code");
                    // Only code 0 reads body.status. Any other code shows header.msg as a toast
                    // and leaves the screen unchanged.
                    if (code == 0) {
                        JSONObject body = jsonObject.getJSONObject("body");
                        int status = body.getInt("status");
                        // Same guard as above: showStatus touches several bound views that are
                        // null once unbound.
                        if (mCertifiLayout != null && mScrollView != null) {
                            showStatus(status);
                        }
                    } else {
                        AppToast.show(header.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the spinner has already been hidden by
                    // this point.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示内容
     */
    public void showContent(boolean showForm) {
        // The two panels are always set opposite each other: true shows the form and hides the
        // result panel, false does the reverse.
        mScrollView.setVisibility((showForm) ? View.VISIBLE : View.GONE);
        mCertifiLayout.setVisibility((showForm) ? View.GONE : View.VISIBLE);
    }

    /**
     * 状态处理
     */
    private void showStatus(int statu) {
        // For status 0, showContent hides this layout right away, so this step matters only for
        // other values. A status outside 0 to 3 makes the result layout visible but sets no image,
        // text or reviewState.
        if (statu != 0) {
            mCertifiLayout.setVisibility(View.VISIBLE);
        }
        switch (statu) {
            case 0:
                // 无认证信息
                showContent(true);
                break;
            case 1:
                // 申请已提交，正在审核中
                showContent(false);
                Glide.with(activity)
                        .load(R.drawable.inthereview)
                        .placeholder(R.mipmap.pic_placeholder_x)
                        .into(mImgvReuslt);
                mTvStatus.setText("请等待，你的申请正在审核中");
                mModifyBtn.setText("返回");
                // The mapping is status 1 to 0, 2 to 1 and 3 to 2, which modify_btn reads later.
                reviewState = 0;
                break;
            case 2:
                // 审核通过
                showContent(false);
                Glide.with(activity)
                        .load(R.drawable.through)
                        .placeholder(R.mipmap.pic_placeholder_x)
                        .into(mImgvReuslt);
                mTvStatus.setText("恭喜你，你的审核已通过");
                mModifyBtn.setText("返回");
                reviewState = 1;
                break;
            case 3:
                // 审核未通过
                showContent(false);
                Glide.with(activity)
                        .load(R.drawable.failure)
                        .placeholder(R.mipmap.pic_placeholder_x)
                        .into(mImgvReuslt);
                mTvStatus.setText("对不起，你的审核未通过");
                // Only a rejected application gets this label, and its reviewState of 2 makes the
                // button reopen the form.
                mModifyBtn.setText("重新提交");
                reviewState = 2;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lawyer_certifi;
    }

    @OnClick({R.id.back_per_info, R.id.head_rl, R.id.next_btn, R.id.select_work_time, R.id.pic_slect1, R.id.pic_slect2, R.id.modify_btn,R.id.tv_sm_activity_card_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.head_rl:
                // 头像
                headDialog = new PicBottomDialog(activity, 0);
                headDialog.show();
                break;
            case R.id.pic_slect1:
                // 第一张图片
                picDialog1 = new PicBottomDialog(activity, 1);
                picDialog1.show();
                break;
            case R.id.pic_slect2:
                // 第二张图片
                picDialog2 = new PicBottomDialog(activity, 2);
                picDialog2.show();
                break;
            case R.id.select_work_time:
                // 从业开始时间
                hideSoftKey(mSelectWorkTime);
                new TimePickerBuilder(this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is shown as year-month-day, with month and day padded to
                        // two digits, and that text is what next_btn later sends as stime.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateTime = sdf.format(date);
                        mTvWorkTime.setText(dateTime);
                    }
                }).build().show();
                break;
            case R.id.next_btn:
                // Checks run in order: head image, then both pictures, then work time, then name
                // and company. Only the first failing check reports anything.
                if (headUri == null || "".equals(headUri.toString())) {
                    AppToast.show("选择头像");
                } else if (picUri1 == null || picUri2 == null || "".equals(picUri1.toString()) || "".equals(picUri2.toString())) {
                    AppToast.show("请上传图片");
                } else {
                    // A false result stops here without a toast from this method; any message is
                    // up to InputValidator.
                    if (!InputValidator.areAllFilled(mTvWorkTime)) {
                        return;
                    }
                    if (!InputValidator.areAllFilled(new EditText[]{mName, mComName})) {
                        return;
                    }
                    // The picture URIs are turned into path strings with FileUtil before being
                    // passed as extras.
                    String head = FileUtil.getPath(this, headUri);
                    String pic1 = FileUtil.getPath(this, picUri1);
                    String pic2 = FileUtil.getPath(this, picUri2);

                    // The trimmed text of the three fields and the three paths are the only data
                    // handed to the next screen.
                    Intent intent = new Intent(activity, LawyerCertifiSettingActivity.class);
                    intent.putExtra("head", head);
                    intent.putExtra("name", mName.getText().toString().trim());
                    intent.putExtra("stime", mTvWorkTime.getText().toString().trim());
                    intent.putExtra("com", mComName.getText().toString().trim());
                    intent.putExtra("pic1", pic1);
                    intent.putExtra("pic2", pic2);
                    activity.startActivity(intent);
                }
                break;
            case R.id.modify_btn:
                // Statuses 1 and 2 both just close the screen. Only reviewState 2 reopens the
                // form, and the form's fields still hold whatever they held before.
                if (reviewState == 0) {
                    // 返回
                    finish();
                } else if (reviewState == 1) {
                    // 返回
                    finish();
                } else {
                    // 显示申请界面
                    showContent(true);
                }
                break;
            case R.id.tv_sm_activity_card_register:
                // 律师入驻协议
                Intent intent = new Intent(activity, AboutUsActivity.class);
                intent.putExtra("url", "http://app.example/ls_xieyi.html");
                intent.putExtra("title", "律师入驻协议");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, so the slot keeps its previous URI
        // and preview.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PicBottomDialog.REQUEST_CAMERA:
                    // AppConstants.retryCount selects the slot: 0 is the head image, 1 the first
                    // picture and 2 the second. Any other value stores nothing.
                    switch (AppConstants.retryCount) {
                        case 0:
                            // A camera result carries no usable URI here, so it is read from the
                            // dialog that launched the capture. The null check skips a slot whose
                            // dialog was never created.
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
                        default:
                            break;
                    }
                    break;
                case PicBottomDialog.REQUEST_GALLERY:
                    switch (AppConstants.retryCount) {
                        case 0:
                            // A gallery result takes its URI from the returned Intent's data.
                            headUri = data.getData();
                            break;
                        case 1:
                            picUri1 = data.getData();
                            break;
                        case 2:
                            picUri2 = data.getData();
                            break;
                        default:
                            break;
                    }
                    break;
            }

            // This preview step runs for every RESULT_OK result, whatever its request code, and
            // reloads the slot's current URI. For the two pictures it also hides the add icon,
            // which nothing here shows again.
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
                default:
                    break;
            }
        }
    }
}
