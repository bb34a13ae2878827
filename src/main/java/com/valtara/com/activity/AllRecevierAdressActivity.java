/*
 * Shows the user's saved receiving addresses in a vertical list and lets the user add, delete and
 * mark a default. initData sets up the title bar and list, then creates the request helper and
 * adapter over the shared addressList and fetches the addresses. Every server call sends userid
 * and token as headers, and each successful response updates addressList in place before notifying
 * the adapter. Adapter taps for default and delete, and result code 222 from the add-address
 * screen, all lead to the same two server calls. Leaving through the back view, the back key or
 * result 333 sets result 111 for the caller.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.adapter.AllRecevierAdressAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AddressDefaultModifyBean;
import com.valtara.com.bean.RecevierAddressBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives default and delete taps from the adapter as positions into addressList.
 */
public class AllRecevierAdressActivity extends BaseActivity implements AllRecevierAdressAdapter.OnAddressClickListener {


    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.add_address)
    TextView mAddAddress;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.title_right_btn)
    TextView mTitleRightBtn;
    private JsonRequest apiRequest;
    /**
     * Toggled by the title-right button; when true, the title shows the manage text and the add
     * button is visible, and the adapter is given the same flag.
     */
    private boolean manageMode = false;
    /**
     * Shared by the adapter and every callback; only loadAddressList fills it, and it is changed
     * in place and never replaced, so the object handed to the adapter stays the same.
     */
    private List<RecevierAddressBean.BodyEntity.AddressEntity> addressList = new ArrayList<>();
    private AllRecevierAdressAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_recevieradress;
    }

    @Override
    protected void initData() {
        initView();
        setupAddressList();
    }

    private void initView() {
        mTitleName.setText("收货地址");
        mTitleRightBtn.setText("管理");
        mTitleRightBtn.setVisibility(View.GONE);
        // Opaque colour with alpha 255, red 230, green 0 and blue 18.
        mTitleRightBtn.setTextColor(Color.argb(255, 230, 0, 18));
        mRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * apiRequest is created here, and it must exist before loadAddressList, deleteAddress or
     * setDefaultAddress runs, because each of them uses it.
     */
    public void setupAddressList() {
        apiRequest = new JsonRequest(this);
        adapter = new AllRecevierAdressAdapter(this, addressList, this);
        mRv.setAdapter(adapter);
        loadAddressList();

    }

    @Override
    public void onDefaultClick(int position) {
        setDefaultAddress(position);
    }

    @Override
    public void onDeleteClick(int position) {
        // The position indexes addressList directly, so it must match the adapter's row; the id
        // sent to the server comes from that entry.
        deleteAddress(addressList.get(position).getAddress_id(),position);
    }


    @OnClick({R.id.add_address, R.id.back_per_info, R.id.title_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address:
                // Request code 0 is not checked in onActivityResult; only the returned result code
                // decides what happens.
                Intent intent = new Intent(this, AddAdressActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.back_per_info:
                // Result code 111 tells the caller this screen has closed; onKeyDown sets the same
                // code.
                setResult(111);
                finish();
                break;
            case R.id.title_right_btn:
                // Each tap flips the mode. For example, the first tap sets it to true and shows
                // the add button with the done text, and the second tap restores the plain title
                // and hides the button. The adapter is given the new mode and then fully redrawn.
                manageMode = !manageMode;
                if (manageMode) {
                    mTitleName.setText("管理收货地址");
                    mTitleRightBtn.setText("完成");
                    mAddAddress.setVisibility(View.VISIBLE);
                } else {
                    mTitleName.setText("收货地址");
                    mTitleRightBtn.setText("管理");
                    mAddAddress.setVisibility(View.GONE);
                }
                adapter.setManageMode(manageMode);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 333 from the add screen closes this screen too and passes 111 up. Result 222
        // carries an address id to delete and its position, and the position defaults to 0 when
        // that extra is absent.
        if (resultCode == 333) {
            setResult(111);
            finish();
        }else if (resultCode==222){
            if (data!=null){
                String deleteItem = data.getStringExtra("deleteItem");
                int itemPos = data.getIntExtra("itemPos", 0);
                // An empty or missing id skips the delete request.
                if (!StringUtils.isEmpty(deleteItem)){
                    deleteAddress(deleteItem,itemPos);
                }
            }
        }
    }

    /**
     * Asks the server to remove address_id. On success it removes the entry at position locally
     * instead of reloading the whole list.
     */
    public void deleteAddress(String address_id,int position){
        final HashMap<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        Map<Object, Object> mapObject = new HashMap<>();
        mapObject.put("address_id", address_id);


        apiRequest.requestForResult(header, mapObject, ApiUrls.removeAddressUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                AddressDefaultModifyBean addressDefaultModifyBean = null;
                try {
                    addressDefaultModifyBean = gson.fromJson(json, AddressDefaultModifyBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // If the JSON cannot be parsed, the error is logged and the response ignored, so
                // the list is left unchanged.
                if (addressDefaultModifyBean == null) {
                    return;
                }
                AddressDefaultModifyBean.HeaderEntity header1 = addressDefaultModifyBean.getHeader();
                if (header1.getCode() != 0) {
                    AppToast.show("" + header1.getMsg());
                } else {
                    // Removal is by position, so position must still point at the deleted address
                    // when the response arrives.
                    addressList.remove(position);
                    // isDelete ends as true when any remaining entry has the default flag "1".
                    boolean isDelete = false;
                    for (int i=0;i<addressList.size();i++){
                        if ("1".equals(addressList.get(i).getDefaultX())){
                            isDelete=true;
                        }
                    }
                    // If no remaining entry is the default and some remain, the first address
                    // becomes the default through a second request. For example, deleting the
                    // default at position 2 of 3 leaves two entries with flag "0", so position 0
                    // is sent as the new default.
                    if (!isDelete){
                        if (addressList.size()>0){
                            setDefaultAddress(0);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    AppToast.show("" + header1.getMsg());

                }
            }

            @Override
            public void onFaile(Object originalObject) {
                AppToast.show("获取数据失败");
            }
        });
    }

    /**
     * Sends the id of the entry at index i as the new default. On success the flags are rewritten
     * locally so only index i holds "1".
     */
    public void setDefaultAddress(int i) {

        String address_id = addressList.get(i).getAddress_id();
        final HashMap<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        Map<Object, Object> mapObject = new HashMap<>();
        mapObject.put("address_id", address_id);


        apiRequest.requestForResult(header, mapObject, ApiUrls.defaultAddressUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                AddressDefaultModifyBean addressDefaultModifyBean = null;
                try {
                    addressDefaultModifyBean = gson.fromJson(json, AddressDefaultModifyBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (addressDefaultModifyBean == null) {
                    return;
                }
                AddressDefaultModifyBean.HeaderEntity header1 = addressDefaultModifyBean.getHeader();
                if (header1.getCode() != 0) {
                    AppToast.show("" + header1.getMsg());
                } else {
                    // For example, i = 1 in a list of 3 gives the flags "0", "1", "0".
                    for (int j=0;j<addressList.size();j++){
                        if (j==i){
                            addressList.get(j).setDefaultX("1");
                        }else {
                            addressList.get(j).setDefaultX("0");
                        }
                    }
                    adapter.notifyDataSetChanged();
                    AppToast.show("" + header1.getMsg());

                }
            }

            @Override
            public void onFaile(Object originalObject) {
                AppToast.show("获取数据失败");
            }
        });
    }

    /**
     * Sends an empty body, so the userid and token headers are what the request carries to
     * identify the user.
     */
    public void loadAddressList() {

        final HashMap<Object, Object> header = new HashMap<>();
        header.put("userid", PhoneLiveApplication.userId);
        header.put("token", PhoneLiveApplication.token);

        HashMap<Object, Object> mapObject = new HashMap<>();


        apiRequest.requestForResult(header, mapObject, ApiUrls.readAddressUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String json, Gson gson) {
                RecevierAddressBean recevierAddressBean = null;
                try {
                    recevierAddressBean = gson.fromJson(json, RecevierAddressBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (recevierAddressBean == null) {
                    return;
                }
                RecevierAddressBean.HeaderEntity header = recevierAddressBean.getHeader();
                if (header.getCode() != 0) {
                    AppToast.show("" + header.getMsg());
                } else {
                    // Clearing and refilling in place keeps the same list object that was handed
                    // to the adapter, then the adapter redraws.
                    addressList.clear();
                    addressList.addAll(recevierAddressBean.getBody().getAddress());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaile(Object originalObject) {
                AppToast.show("获取数据失败");
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets result 111 for every key press, not only back, before the default key handling
        // runs.
        setResult(111);
        return super.onKeyDown(keyCode, event);
    }

}
