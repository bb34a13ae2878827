/*
 * Shows one staff member's record, fetched by the user id passed in the Intent that opened this
 * screen. initData shows the loading overlay and starts loadStaffInfo. The callback parses the
 * reply with Gson into StaffInfoBena, then either fills the detail layout or, for header code 2,
 * shows the no-user view. The back view just closes the screen.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.StaffInfoBena;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;

import java.util.HashMap;
import java.util.Map;

/*
* 员工信息
*/

public class EmployInfoActivity extends BaseActivity {


    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.deapartment)
    TextView mDeapartment;
    @BindView(R.id.duty)
    TextView mDuty;
    @BindView(R.id.idcard)
    TextView mIdcard;
    @BindView(R.id.ll_has_user)
    LinearLayout mHasUserLayout;
    @BindView(R.id.no_user)
    TextView mNoUser;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    @BindView(R.id.pro_code)
    TextView mProCode;
    @BindView(R.id.detail_address)
    TextView mDetailAddress;

    /**
     * Read from the "userid" Intent extra; it is null when that extra is absent, and it is sent
     * unchanged.
     */
    private String userId;


    @Override
    protected void initData() {
        mTitleName.setText("员工信息");

        userId = getIntent().getStringExtra("userid");

        // Either callback hides the overlay again.
        mPbLoading.setVisibility(View.VISIBLE);
        loadStaffInfo();
    }


    @OnClick(R.id.back_per_info)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the staff record for userId. Unlike the certification screen, it sends no token.
     */
    public void loadStaffInfo() {
        JsonRequest jsonRequest = new JsonRequest(this);
        Map map = new HashMap();
        map.put("userid", userId);

        // The request needs no data fields, so an empty map is passed for the data part.
        jsonRequest.requestForResult(map, new HashMap(), ApiUrls.staffInfoUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String result, Gson gson) {
                mPbLoading.setVisibility(View.GONE);

                StaffInfoBena bena = null;
                try {
                    // A parse failure leaves bena null, which leads to the format-error toast
                    // below.
                    bena = gson.fromJson(result, StaffInfoBena.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                if (null == bena) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }


                StaffInfoBena.HeaderEntity header = bena.getHeader();
                int code = header.getCode();
                // Any nonzero code shows the header's msg, and code 2 also reveals the no-user
                // view.
                if (code != 0) {

                    AppToast.show(header.getMsg() + "");

                    if (header.getCode() == 2) {
                        mNoUser.setVisibility(View.VISIBLE);
                    }
                } else {
                    // All displayed values come from body.mysub_list.
                    mHasUserLayout.setVisibility(View.VISIBLE);

                    StaffInfoBena.BodyEntity.MysubListEntity mysub_list = bena.getBody().getMysub_list();
                    Glide.with(activity).load(mysub_list.getImgatt()).into(mHead);
                    mName.setText(mysub_list.getRealname());
                    // Sex "1" shows as "男"; any other value, null included, shows as "女".
                    mSex.setText("1".equals(mysub_list.getSex()) ? "男" : "女");
                    mDeapartment.setText(mysub_list.getDepartment());
                    mDuty.setText(mysub_list.getPlace());
                    mIdcard.setText(mysub_list.getIdcards());
                    mProCode.setText(mysub_list.getPriCode());
                    mDetailAddress.setText(mysub_list.getAddress());
                }
            }

            @Override
            public void onFaile(Object data) {

                mPbLoading.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_employ_info;
    }
}
