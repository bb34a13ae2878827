/*
 * Creates or edits a receiver address. An "itemAddress" extra switches the screen into edit mode
 * and fills in the form. A region popup supplies province, city and district through onResult, and
 * submit checks the form before saveAddress posts it with the user id and token as headers. The
 * caller gets result code 333 after the server accepts a save. It gets 222 when save is pressed in
 * edit mode, which returns the address id and list position without any request.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.Views.pop.ThreeLinkagePopup;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AddAddressResultBean;
import com.valtara.com.bean.RecevierAddressBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

//联系地址编辑页面
public class AddAdressActivity extends BaseActivity implements ThreeLinkagePopup.ResultCallback {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.adress)
    EditText mAdress;
    @BindView(R.id.save)
    TextView mSave;
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    @BindView(R.id.adress_pcc)
    TextView mAddressPCC;
    /**
     * Null in create mode; whether it is set decides between create and edit handling.
     */
    private RecevierAddressBean.BodyEntity.AddressEntity address;
    private String consigneeName;
    private String phone;
    private String detailAddress;
    private String province;
    private String city;
    private String district;
    /**
     * List position from "itemPos", 0 when the extra is absent, sent back to the caller in the 222
     * result.
     */
    private int position;
    JsonRequest requester;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_adress;
    }

    @Override
    protected void initData() {
        requester = new JsonRequest(this);
        address = (RecevierAddressBean.BodyEntity.AddressEntity) getIntent().getSerializableExtra("itemAddress");
        position = getIntent().getIntExtra("itemPos", 0);
        if (address == null) {
            mTitleName.setText("新建收货地址");
        } else {
            mTitleName.setText("编辑收货地址");
            mTitleRightBtn.setVisibility(View.VISIBLE);
            mSave.setText("");
            mName.setText(address.getAddress_name());
            mPhone.setText(address.getConsignee());
            // The region fields are seeded from the stored address, so submit's district check
            // passes without reopening the popup.
            mAddressPCC.setText(address.getProvince() + "," + address.getCity() + "," + address.getDistrict());
            mAdress.setText(address.getAddress());
            province = address.getProvince();
            city = address.getCity();
            district = address.getDistrict();
        }
    }

    @OnClick({R.id.back_per_info, R.id.save, R.id.title_right_btn, R.id.adress_pcc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.save:
                if (address != null) {
                    Intent intent = new Intent();
                    intent.putExtra("deleteItem", address.getAddress_id());
                    intent.putExtra("itemPos", position);
                    // In edit mode this button sends back the address id as "deleteItem", with its
                    // position, under code 222 and closes; no request is made here.
                    setResult(222, intent);
                    finish();
                } else {
                    submit(ApiUrls.addAddressUrl, "");
                }
                //保存按钮执行操作
                break;
            case R.id.title_right_btn:
                // Sends the current form to the update endpoint with the id of the address being
                // edited.
                submit(ApiUrls.updateAddressUrl, address.getAddress_id());
                //执行编辑操作
                break;
            case R.id.adress_pcc:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The keyboard is hidden before the region popup opens; the popup reports the
                    // picked region back through onResult.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                new ThreeLinkagePopup(this, findViewById(R.id.activity_edt_adress), this).show();
                break;
        }
    }

    //收货资料提交
    private void submit(String url, final String addressId) {
        // Checks run in order, and the first failure shows a toast and returns without a request.
        // The order is: name present, phone present, phone at most 11 characters and accepted by
        // FileUtil.isPhoneNumber, a district chosen, then a detail address. For example, a
        // 12-digit phone stops at the length check before isPhoneNumber runs.
        consigneeName = mName.getText().toString().trim();
        if (TextUtils.isEmpty(consigneeName)) {
            AppToast.show("请输入收货人姓名");
            return;
        }
        phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AppToast.show("");
            return;
        }

        if (phone.length() > 11 || FileUtil.isPhoneNumber(phone) == false) {
            AppToast.show("");
            return;
        }

        // district is set only by the edit-mode prefill or by onResult, so in create mode the
        // region popup must be used first.
        if (TextUtils.isEmpty(district)) {
            AppToast.show("请选择完整所在地区");
            return;
        }

        detailAddress = mAdress.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            AppToast.show("请选择完整所在地区");
            return;
        }
        saveAddress(url, addressId);
    }

    public void saveAddress(String url, final String addressId) {
        Map<Object, Object> headerMap = new HashMap<>();
        Map<Object, Object> paramMap = new HashMap<>();
        headerMap.put("userid", PhoneLiveApplication.userId);
        headerMap.put("token", PhoneLiveApplication.token);
        // address_id is left out when addressId is empty, as on the add path, which passes an
        // empty string.
        if (!StringUtils.isEmpty(addressId)) {
            paramMap.put("address_id", addressId);
        }
        paramMap.put("address_name", consigneeName);
        paramMap.put("email", "");
        paramMap.put("province", province);
        paramMap.put("city", city);
        paramMap.put("district", district);
        paramMap.put("address", detailAddress);
        // The phone text goes under the consignee key, matching how initData fills mPhone from
        // getConsignee.
        paramMap.put("consignee", phone);

        requester.requestForResult(headerMap, paramMap, url, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson gs) {
                AddAddressResultBean addressResultBean = null;
                try {
                    addressResultBean = gs.fromJson(response, AddAddressResultBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                final AddAddressResultBean.HeaderEntity header = addressResultBean.getHeader();
                AppToast.show("" + header.getMsg());
                final int code = header.getCode();
                // Only code 0 closes the screen, with result 333 and the submitted id under
                // "resultDefaultId" (empty for a new address). Any other code leaves the form open
                // after the server message is shown.
                if (code == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("resultDefaultId", addressId);
                    setResult(333, intent);
                    finish();
                }
            }

            @Override
            public void onFaile(Object obj) {
            }
        });
    }

    //获取信息的返回结果
    @Override
    public void onResult(Map<Integer, String> result) {
        // Keys 0, 1 and 2 hold province, city and district, shown joined with commas the same way
        // initData formats them.
        province = result.get(0);
        city = result.get(1);
        district = result.get(2);
        mAddressPCC.setText(province + "," + city + "," + district);
    }
}
