/*
 * Screen that binds a phone number to an account signed in through an external login. The caller
 * passes the open id, login type, avatar and user name as extras; the user then requests an SMS
 * code and submits the phone plus that code. requestSmsCode validates the phone, posts a signed
 * request and starts a per-second countdown on countdownHandler that keeps the get-code control
 * disabled until it reaches zero. submitBind posts every field with a date-based check string. On
 * a zero header code it returns the user id, token, identifier and signature with resultOk;
 * otherwise the caller receives the resultCanceled set in initData.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.LoginBean;
import com.valtara.com.bean.YZMBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.utils.FileUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class BindActivity extends BaseActivity {

    /**
     * Extra keys the launching screen must use. initData reads each one, and a missing string
     * extra leaves the matching field null.
     */
    public static String openIdKey = "open_id";
    public static String loginTypeKey = "login_type";

    public static String headerImgKey = "header_img";
    public static String userNameKey = "user_name";

    private String openId = "";
    private int loginType = 0;
    private String userName = "";
    private String headerImg = "";

    /**
     * Request and result codes for startActivityForResult. resultOk carries the login extras, and
     * resultCanceled is the default set at startup.
     */
    public static int requestCodeBind = 4444 ;
    public static int resultOk = 555 ;
    public static int resultCanceled = 666 ;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;

    @OnClick({R.id.back_per_info,R.id.tv_get_code,R.id.btn_bind})
    public void onViewClicked(View view) {
        // Dispatch is by id. tv_get_code also moves focus to the code field so the user can type
        // the code once it arrives.
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.tv_get_code:
                requestSmsCode();
                mEtCode.requestFocus() ;
                break ;
            case R.id.btn_bind:
                submitBind() ;
                break ;
        }
    }
    /**
     * Builds the date part of the bind check string as yyyyMMdd from the device clock. For
     * example, Calendar month index 2 becomes 3 and is padded to "03", day 5 becomes "05", and
     * both follow the four-digit year.
     */
    public String formatToday(){
        Calendar cal=Calendar.getInstance();//使用日历类
        int year=cal.get(Calendar.YEAR);//得到年
        int month= cal.get(Calendar.MONTH)+1;//得到月，因为从0开始的，所以要加1
        String monthStr = month+"";
        monthStr = monthStr.length() == 1 ? "0"+monthStr : monthStr;
        int day=cal.get(Calendar.DAY_OF_MONTH);//得到天
        String dayStr = day+"";
        dayStr = dayStr.length() == 1 ? "0"+dayStr : dayStr;
        return year + monthStr + dayStr;
    }

    //提交绑定
    private void submitBind(){
        String strPhone = mEtPhone.getText().toString();
        String sandCode = mEtCode.getText().toString();
        // Only emptiness is checked here; the phone format is validated only when a code is
        // requested.
        if(strPhone.isEmpty()){
            Toast.makeText(this,R.string.input_phone, Toast.LENGTH_SHORT).show();
            return ;
        }
        if (sandCode.isEmpty()) {
            Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
            return ;
        }
        // The loading overlay stays visible until one of the two callbacks below hides it.
        mPbLoading.setVisibility(View.VISIBLE);
        //发送
        JsonRequest jsonRequest = new JsonRequest(this) ;
        Map<Object,Object> head = new HashMap<>() ;
        // No session exists yet, so the user id and token headers are sent empty.
        head.put("userid","") ;
        head.put("token","") ;

        Map<Object,Object> params = new HashMap<>() ;
        params.put("phone",strPhone) ;
        params.put("smscode",sandCode) ;

        params.put("utype",loginType) ;    //utype 对应的是登录类型
        params.put("openstr",openId) ;
        params.put("header_img",headerImg) ;
        params.put("user_name",userName) ;


        //校验串规则：拼接字符串：openid+年月日 加密
        System.out.println("checkstr-->" + openId + formatToday());
        params.put("checkstr",SignUtil.sign(openId + formatToday())) ;
        jsonRequest.requestForResult(head, params, ApiUrls.bindUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson gson) {
                mPbLoading.setVisibility(View.GONE);

                LoginBean loginBean = null ;
                // A malformed body is reported with a toast and ends handling; the overlay was
                // already hidden above.
                try{
                    loginBean = gson.fromJson(response,LoginBean.class) ;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                // Header code 0 means success. Any other code shows the server's message and
                // leaves the screen open for another try.
                if (loginBean.getHeader().getCode() == 0) {
                    System.out.println("BindActivity----->" + loginBean.getBody().getUserid());
                    //绑定成功，返回登录信息
                    Intent intent = new Intent();
                    intent.putExtra("userid",loginBean.getBody().getUserid()) ;
                    intent.putExtra("token",loginBean.getBody().getToken()) ;
                    intent.putExtra("identifier",loginBean.getBody().getIdentifier());
                    intent.putExtra("userSig",loginBean.getBody().getUsersig());
                    // resultOk replaces the resultCanceled set in initData, so the caller receives
                    // the four login values.
                    setResult(resultOk,intent);
                    finish();
                }else{
                    Toast.makeText(activity,loginBean.getHeader().getMsg(),Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFaile(Object error) {
                mPbLoading.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Seconds left on the get-code countdown. requestSmsCode shows it, the handler decrements it,
     * and the SMS callback can zero it.
     */
    private int countdownSeconds = 60;
    /**
     * Each message lowers the counter by one and re-posts itself one second later. For example,
     * starting from 60 the label reads 59秒 after the first second, and the control is re-enabled
     * when the count reaches 0.
     */
    Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            countdownSeconds--;
            mTvGetCode.setText(countdownSeconds + "秒");
            if(countdownSeconds <= 0) {
                mTvGetCode.setText("获取验证码");
                mTvGetCode.setBackgroundColor(Color.parseColor("#e60012"));
                mTvGetCode.setEnabled(true);
                countdownSeconds = 10;
            }else {
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pending ticks are removed so that no message reaches the handler, which touches
        // mTvGetCode, after the activity is destroyed.
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }

    //请求发送验证码
    private void requestSmsCode() {
        String phone = mEtPhone.getText().toString();
        if(phone.isEmpty()){
            Toast.makeText(this,R.string.input_phone, Toast.LENGTH_SHORT).show();
            return ;
        }
        // The format check uses FileUtil.isPhoneNumber. Both failures return before any network
        // call or countdown starts.
        if (!FileUtil.isPhoneNumber(phone)) {
            Toast.makeText(activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // The background switches for the countdown; the handler restores the other colour at
        // zero.
        mTvGetCode.setBackgroundColor(Color.parseColor("#d9d9d9"));
        //发送
        JsonRequest jsonRequest = new JsonRequest(this) ;
        Map<Object,Object> head = new HashMap<>() ;
        head.put("userid","") ;
        head.put("token","") ;

        Map<Object,Object> params = new HashMap<>() ;
        params.put("phone",phone) ;
        //入参 3=绑定手机号
        params.put("reason",3) ;
        //校验串规则：拼接字符串 phone--XXXXXXXXXXX--reason--X  进行加密
        String checkStr = "phone--" + phone + "--reason--" + "3";
        System.out.println(checkStr);
        params.put("checkstr",SignUtil.sign(checkStr)) ;
        jsonRequest.requestForResult(head, params, ApiUrls.smsCodeUrl, new JsonRequest.ResultCallback() {
            @Override
            public void onSuccess(String response, Gson gson) {
                if (response != null) {
                    YZMBean codeBean = gson.fromJson(response,YZMBean.class);
                    // Result "2" forces the counter to 0. The next tick lowers it to -1, which
                    // satisfies <= 0, and re-enables the control at once instead of waiting out
                    // the countdown.
                    if ("2".equals(codeBean.getBody().getResult())) {
                        countdownSeconds = 0;
                        Toast.makeText(activity,"手机号已注册", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFaile(Object error) {

            }
        });
        // The countdown starts as soon as the request is sent, without waiting for the response.
        // setEnabled(false) blocks further taps until the handler re-enables the control.
        mTvGetCode.setText(countdownSeconds + "秒");
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
        mTvGetCode.setEnabled(false);
    }

    @Override
    protected void initData() {
        // Views must be bound before mTitleName is used on the next lines.
        ButterKnife.bind(this) ;
        // Whatever way the user leaves returns the cancel code, unless binding sets resultOk.
        setResult(resultCanceled);
        mTitleName.setText("绑定手机号");
        openId = getIntent().getStringExtra(openIdKey);
        // A missing login type defaults to 0.
        loginType = getIntent().getIntExtra(loginTypeKey,0);
        headerImg = getIntent().getStringExtra(headerImgKey);
        userName = getIntent().getStringExtra(userNameKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }
}
