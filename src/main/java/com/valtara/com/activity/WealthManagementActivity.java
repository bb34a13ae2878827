/*
 * Shows the user's currency screen: balance and reward figures, a recharge entry and a
 * transaction-record entry. initData looks up the views, fills the notice text from an HTML string
 * resource and requests gift data through LiveGiftHelper. showGiftInfo stores that data and writes
 * the balance and reward values. The recharge screen is started for a result, and onActivityResult
 * copies a returned balance into the balance view. onClick routes taps on the back, recharge and
 * record views.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valtara.com.R;
import com.valtara.com.activity.live.LiveGiftHelper;
import com.valtara.com.bean.GiftInfoBean;

/**
 * 我的法币界面
 */
public class WealthManagementActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout titleLayout,backLayout, rechargeLayout, recordLayout;
    private LinearLayout bottomContainer;
    private TextView titleName, myCaibiText,rewardText,expenseText,headerText,balanceText,userContText;
     @BindView(R.id.tv_tmp1)
    TextView mTvTep;
    /**
     * Set by showGiftInfo; onClick reads it to pass the current balance to the recharge screen.
     */
    private GiftInfoBean giftInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wealth_management;
    }

    @Override
    protected void initData() {
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        titleName = (TextView) findViewById(R.id.title_name);
        backLayout = (RelativeLayout) findViewById(R.id.back_per_info);
        myCaibiText = (TextView) findViewById(R.id.tv_mycaibi);
        balanceText=(TextView) findViewById(R.id.tv_yue);
        userContText=(TextView) findViewById(R.id.tv_yuege);
        mTvTep=(TextView) findViewById(R.id.tv_tmp1);
        expenseText=(TextView) findViewById(R.id.tv_zhichu);

        bottomContainer = (LinearLayout) findViewById(R.id.main_bottome_switcher_container);
        rechargeLayout = (RelativeLayout) findViewById(R.id.fr_chongzhi);
        headerText=(TextView) findViewById(R.id.textView);
        recordLayout=(RelativeLayout) findViewById(R.id.jilu);
        rewardText=(TextView)findViewById(R.id.tv_zhichuge);
        // The string resource holds HTML markup, which is converted to styled text before display.
        Spanned spanned = Html.fromHtml(activity.getResources().getString(R.string.fl));
        mTvTep.setText(spanned);
        backLayout.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        titleName.setText("我的法币");
        //请求礼物列表
        LiveGiftHelper.loadGifts(this, 2);
    }

    public void showGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
        // A null or empty value is shown as 0 instead of a blank.
        if(giftInfo.getBody().getUserCont() != null && !("").equals(giftInfo.getBody().getUserCont())) {
            userContText.setText("" + giftInfo.getBody().getUserCont());
        }else{
            userContText.setText("0");
        }
        if(giftInfo.getBody().getReword_con() != null && !("").equals(giftInfo.getBody().getReword_con())) {
            rewardText.setText("" + giftInfo.getBody().getReword_con());
        }else{
            rewardText.setText("0");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2222 for request code 1111, the code used when starting
        // RechargeActivity, updates the balance text.
        if (resultCode == 2222) {
            switch (requestCode) {
                case 1111:
                    if (data != null) {
                        userContText.setText("" + data.getStringExtra("balance"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.fr_chongzhi:   //购买虚拟币
                Intent in = new Intent(WealthManagementActivity.this, RechargeActivity.class);
                // giftInfo is null until showGiftInfo runs; in that case the catch lets the
                // recharge screen open without the userCont extra.
                try{
                    in.putExtra("userCont",giftInfo.getBody().getUserCont());
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Started for a result so onActivityResult can show the new balance.
                startActivityForResult(in, 1111);
                break;
            case R.id.jilu://转到交易记录页面
                startActivity(new Intent(WealthManagementActivity.this, TransactionRecordActivity.class));
                break;
        }
    }
}
