/*
 * Collects a real name and ID card number, checks them locally and passes them to
 * RealNameSubmitter. initData creates the submitter and sets the title; the check button runs
 * isInputValid and submits only when it returns true.
 */
package com.valtara.com.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.net.RealNameSubmitter;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.IdCardUtil;


public class RealNameActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.edit_real_name)
    TextInputEditText editRealName;
    @BindView(R.id.edit_real_idCard)
    TextInputEditText editRealIdCard;
    @BindView(R.id.btn_check_user)
    AppCompatButton btnCheckUser;
    RealNameSubmitter realNameRequest;
    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(RealNameActivity.this);
        realNameRequest = new RealNameSubmitter(RealNameActivity.this);
        titleName.setText("实名认证");

    }

    @OnClick({R.id.iv_back,R.id.btn_check_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_check_user:
                // Submission happens only when the local checks pass; a failed check has already
                // shown its own toast.
                if (isInputValid()){
                    // Appending "" converts each Editable to a String before submission.
                    realNameRequest.submitRealName(editRealName.getText()+ "",editRealIdCard.getText() +"");

                }else{
                    return;
                }
                break;
        }
    }

    /**
     * The name is checked first. The ID card is examined only when the name passes, and only a
     * name failure shows a toast here.
     */
    private boolean isInputValid(){
        // Example: a one-character name fails the length check even if isValidName accepts it, and
        // so does a 20-character name; lengths 2 to 19 pass.
        boolean isValidName = IdCardUtil.isValidName(editRealName.getText() + "") && editRealName.getText().length() >= 2 && editRealName.getText().length() < 20;
        if (!isValidName){
            AppToast.show("姓名长度不合法");
        }else{
            if (IdCardUtil.isValidIdCard(editRealIdCard.getText() + "")){
                return true;
            }
        }
        return false;

    }


}
