/*
 * Runs a two-stage phone-number change screen. The user first requests a code for the current
 * number and confirms it through verifyOldPhone, which reveals the new-number fields and rewires
 * the main button to submit both numbers and both codes. Two separate countdowns (yzmTimer with
 * countdown, newYzmTimer with newCountdown) each post one message per second from a background
 * Timer to a Handler, which updates its send button and unlocks it when the count reaches zero.
 * The code requests and the final submit go through requestHelper with hand-built JSON, so
 * initData has to run before any click. The old-number check uses JsonRequest with header and data
 * maps instead.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.bean.ChangePhoneBean;
import com.valtara.com.bean.YZMBean;
import com.valtara.com.bean.YZYZMBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.EditTextUtils;
import com.valtara.com.utils.SignUtil;
import com.valtara.com.utils.FileUtil;
import com.valtara.com.utils.HttpManager;
import com.valtara.com.utils.SharedPrefs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through onClick until showNewPhoneStep gives changeButton a separate
 * listener.
 */
public class ChangePhoneNumeberActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout titleLayout;
	private TextView titleName;
	private RelativeLayout backPerInfoLayout;
	private ImageView ivBack;
	private TextView titleRightBtn;
	 //验证旧手机
	private EditText phoneNumberEdit;
	private TextView yzmView;
	private EditText yzmEdit;
	private TextView restTimeView;
	//绑定新手机
	private EditText newPhoneEdit;
	private TextView newYzmView;
	//确认更换手机
	private Button changeButton;
	private TextView callView;
	private LinearLayout newNumberLayout,newYzmLayout;
	private EditText newYzmEdit;
	
	
	@Override
	protected void initData() {
		// All three requestHelper.post calls depend on this assignment, so every click path needs
		// initData to have run first.
		requestHelper = HttpManager.getInstance(ChangePhoneNumeberActivity.this);  
		titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
		titleName = (TextView)findViewById(R.id.title_name);
		backPerInfoLayout = (RelativeLayout)findViewById(R.id.back_per_info);
		ivBack = (ImageView)findViewById(R.id.iv_back);
		titleRightBtn = (TextView)findViewById(R.id.title_right_btn);
		//验证旧手机
		phoneNumberEdit = (EditText)findViewById(R.id.edt_phoneNumber);
		yzmView = (TextView)findViewById(R.id.tv_YZM);
		yzmEdit = (EditText)findViewById(R.id.edt_YZM);
		restTimeView = (TextView)findViewById(R.id.tv_restTime);
		//绑定新手机
		newPhoneEdit = (EditText)findViewById(R.id.edt_phoneNumber1);
		newYzmView = (TextView)findViewById(R.id.tv_YZM1);
		//确认更换手机
		changeButton = (Button)findViewById(R.id.btn_changenumber);
		callView = (TextView)findViewById(R.id.call);
		//显示更换手机
		newNumberLayout = (LinearLayout)findViewById(R.id.newnumber);
		newYzmLayout = (LinearLayout)findViewById(R.id.newyzm);
		newYzmEdit = (EditText)findViewById(R.id.edt_newYZM);
		
		// Ids without a case in onClick, such as the edit fields, iv_back and edt_newYZM, reach
		// the default branch and do nothing.
		newYzmView.setOnClickListener(this);
		newPhoneEdit.setOnClickListener(this);
		phoneNumberEdit.setOnClickListener(this);
		yzmView.setOnClickListener(this);
		changeButton.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		backPerInfoLayout.setOnClickListener(this);
		newYzmEdit.setOnClickListener(this);
		callView.setOnClickListener(this);
		
		titleName.setText("验证旧手机");
	}
	@Override
	public void onClick(View v) {
		// The btn_changenumber case only fires during the first stage, because showNewPhoneStep
		// replaces changeButton's listener.
		switch (v.getId()) {
		case R.id.call:
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
			// ACTION_DIAL only opens the dialer, so no permission is needed.
			startActivity(intent);
			break;
		case R.id.back_per_info:
			finish();
			break;
		case R.id.tv_YZM: //验证手机
			sendOldYzm();
			break;
		case R.id.tv_YZM1://发送新的验证手机
			sendNewYzm();
			break;
			
		case R.id.btn_changenumber://更换手机
			checkInput();
			break;

		default:
			break;
		}
		
	}

	/**
	 * Validates the old number in order (empty, then format) and stops at the first failure.
	 * Otherwise it greys and locks yzmView, starts its countdown and requests a code with reason
	 * 4, sending empty userid and token in the header.
	 */
	private void sendOldYzm() {
		final String phoneNumber = phoneNumberEdit.getText().toString();
		if(phoneNumber.isEmpty()){
			Toast.makeText(activity, "请输入手机号!", Toast.LENGTH_SHORT).show();
		}else if(!FileUtil.isPhoneNumber(phoneNumber)){
			Toast.makeText(activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
		}else{
			yzmView.setBackgroundColor(Color.parseColor("#d9d9d9"));
			// The countdown starts before the request goes out and onFailure is empty, so after a
			// network error the button stays locked until the 60-second count ends.
			startYzmTimer();
			
			JSONObject headerJSON = new JSONObject();
			JSONObject bodyJSON = new JSONObject();
			JSONObject data = new JSONObject();
		
			// checkstr is signed over the same phone and reason values that go into the body; for
			// 13800000000 the signed text is "phone--13800000000--reason--4".
			String tempStr = "phone--"+phoneNumber+"--reason--4";
			String checkstr =  SignUtil.sign(tempStr);//加密
			
		    try {
				headerJSON.put("userid", "");
				headerJSON.put("token", "");
				bodyJSON.put("phone", phoneNumber);
				bodyJSON.put("reason", 4);
				bodyJSON.put("checkstr", checkstr);
				
				data.put("header", headerJSON);
				data.put("body", bodyJSON);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}   
			System.out.println("请求的url--->"+ApiUrls.smsCodeUrl);
			System.out.println("上传的数据--->"+ data.toString());
			  
			requestHelper.post(ApiUrls.smsCodeUrl, data.toString(), new HttpManager.ResultCallback() {
				@Override
				public void onSuccess(String jsonData) {
					 System.out.println("返回的数据--->"+jsonData);
					 Gson gson = new Gson(); 
					 // Results are compared as strings, and any value other than "0", "1" or "9"
					 // shows no toast.
					 if(jsonData!=null){
						 YZMBean bean = null;
						 bean = gson.fromJson(jsonData, YZMBean.class);
						 String result = bean.getBody().getResult();
						 if("0".equals(result)){
							Toast.makeText(activity, "验证码返回成功", Toast.LENGTH_SHORT).show();
						 }else if("1".equals(result)){
							Toast.makeText(activity, "原手机信息有误", Toast.LENGTH_SHORT).show();
						 }else if("9".equals(result)){
							Toast.makeText(activity, "token无效", Toast.LENGTH_SHORT).show();
						 }
					 }
				}
				@Override
				public void onFailure(IOException e) {
				}
		});
}}

	/**
	 * Each send button has its own Timer field. A cancelled java.util.Timer cannot schedule again,
	 * so the cancel methods null these fields and the start methods build a fresh Timer.
	 */
	private Timer yzmTimer = null;
	private Timer newYzmTimer = null;
	private int countdown = 60;
	/**
	 * Each tick shows the current count and then decrements it. The tick at time 0 shows 60 and
	 * the tick about 60 s later shows 0, so 61 ticks run before the reset, and the reset
	 * immediately replaces the "0秒" text with the resend label.
	 */
	private Handler yzmHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 时间提示
			yzmView.setText(countdown + "秒");
			yzmView.setAlpha(0.5f);
			// 倒计时结束
			if (countdown == 0) {
				resetYzmTimer();
				cancelYzmTimer();
				return;
			}
			countdown--;
		}
	};
	/**
	 * The daemon Timer thread only posts a message, and the Handler, built with the activity,
	 * applies the view changes on that thread. The delay of 0 makes the first tick show 60 at
	 * once.
	 */
	private void startYzmTimer() {
		yzmView.setClickable(false);
		if (yzmTimer == null) {
			yzmTimer = new Timer(true);
		}
		yzmTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				yzmHandler.sendEmptyMessage(1);
			}
		}, 0, 1000);
	}
	/**
	 * Setting countdown back to 60 makes the next startYzmTimer run a full minute. The red
	 * background undoes the grey applied in sendOldYzm.
	 */
	private void resetYzmTimer() {
		cancelYzmTimer();
		countdown = 60;
		yzmView.setClickable(true);
		yzmView.setText("重新发送");
		yzmView.setAlpha(0.9f);
		yzmView.setBackgroundColor(Color.parseColor("#e60012"));
	}
	/**
	 * The null check lets this be called repeatedly; resetYzmTimer calls it before the handler
	 * calls it again.
	 */
	private void cancelYzmTimer() {
		if (yzmTimer != null) {
			yzmTimer.cancel();
			yzmTimer = null;
		}
	}
	
	/**
	 * Same flow as sendOldYzm, but it reads newPhoneEdit, uses reason 5 and drives newYzmView's
	 * countdown.
	 */
	private void sendNewYzm(){
		final String phoneNumber = newPhoneEdit.getText().toString();
		if(phoneNumber.isEmpty()){
			Toast.makeText(activity, "请输入新手机号!", Toast.LENGTH_SHORT).show();
		}else if(!FileUtil.isPhoneNumber(phoneNumber)){
			Toast.makeText(activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
		}else{
			newYzmView.setBackgroundColor(Color.parseColor("#d9d9d9"));
			startNewYzmTimer();
		
		JSONObject headerJSON = new JSONObject();
		JSONObject bodyJSON = new JSONObject();
		JSONObject data = new JSONObject();
	
		// For 13900000000 the signed text is "phone--13900000000--reason--5"; it must use the same
		// reason value as the body.
		String tempStr = "phone--"+phoneNumber+"--reason--5";
		String checkstr =  SignUtil.sign(tempStr);//加密

	    try {
	    	headerJSON.put("userid", "");
			headerJSON.put("token", "");
			bodyJSON.put("phone", phoneNumber);
			bodyJSON.put("reason", 5);
			bodyJSON.put("checkstr", checkstr);
			
			data.put("header", headerJSON);
			data.put("body", bodyJSON);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}  
		  
		System.out.println("请求的url--->"+ApiUrls.smsCodeUrl);
		System.out.println("上传的数据--->"+ data.toString());
		  
		requestHelper.post(ApiUrls.smsCodeUrl, data.toString(), new HttpManager.ResultCallback() {
			@Override
			public void onSuccess(String jsonData) {
				 System.out.println("返回的数据--->"+jsonData);
				 Gson gson = new Gson(); 
				 // This branch maps results "2", "3" and "4" that the old-number request does not
				 // check; other values show nothing.
				 if(jsonData!=null){
					 YZMBean bean = null;
					 bean = gson.fromJson(jsonData, YZMBean.class);
					 String result = bean.getBody().getResult();
					 if("0".equals(result)){
						Toast.makeText(activity, "验证码返回成功", Toast.LENGTH_SHORT).show();
					 }else if("2".equals(result)){
						Toast.makeText(activity, "新手机号已绑定", Toast.LENGTH_SHORT).show();
					 }else if("3".equals(result)) {
						Toast.makeText(activity,"新手机号验证码错误", Toast.LENGTH_SHORT).show();
					}else if("4".equals(result)) {
						Toast.makeText(activity, "新手机号更新失败", Toast.LENGTH_SHORT).show();
					}else if("9".equals(result)){
						Toast.makeText(activity, "token无效", Toast.LENGTH_SHORT).show();
					 }
				 }
			}
			@Override
			public void onFailure(IOException e) {
			}
	});
}}
	
	/**
	 * Mirrors yzmHandler but reads newCountdown. The two countdowns share no state, so both
	 * buttons can count down at the same time.
	 */
	private Handler newYzmHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 时间提示
			newYzmView.setText(newCountdown + "秒");
			newYzmView.setAlpha(0.5f);
			// 倒计时结束
			if (newCountdown == 0) {
				resetNewYzmTimer();
				cancelNewYzmTimer();
				return;
			}
			newCountdown--;
		}
	};
	/**
	 * Declared after the handler that uses it, which works because the handler reads the field
	 * only when a message arrives.
	 */
	private int newCountdown = 60;
	private void startNewYzmTimer() {
		newYzmView.setClickable(false);
		if (newYzmTimer == null) {
			newYzmTimer = new Timer(true);
		}
		newYzmTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				newYzmHandler.sendEmptyMessage(1);
			}
		}, 0, 1000);
	}
	private void resetNewYzmTimer() {
		cancelNewYzmTimer();
		newCountdown = 60;
		newYzmView.setClickable(true);
		newYzmView.setText("重新发送");
		newYzmView.setAlpha(0.9f);
		newYzmView.setBackgroundColor(Color.parseColor("#e60012"));
	}
	private void cancelNewYzmTimer() {
		if (newYzmTimer != null) {
			newYzmTimer.cancel();
			newYzmTimer = null;
		}
	}
	
	/**
	 * Checks the trimmed phone for emptiness and format, then checks the trimmed code for
	 * emptiness, showing the first failure. Only when all checks pass does it call verifyOldPhone,
	 * which reads both fields again without trimming.
	 */
	private void checkInput() {
		String code = EditTextUtils.getTrimmedText(yzmEdit);
		String phone = EditTextUtils.getTrimmedText(phoneNumberEdit);
		if(phone.isEmpty()){
			Toast.makeText(activity, "手机号不能为空!", Toast.LENGTH_SHORT).show();
		}else if(!FileUtil.isPhoneNumber(phone)){
			Toast.makeText(activity, "手机号格式不正确", Toast.LENGTH_SHORT).show();
		}else if (code.isEmpty()) {
			Toast.makeText(activity, "验证码不能为空", Toast.LENGTH_SHORT).show();
		}else {
			verifyOldPhone();
		}
	}

	/**
	 * Fields rather than locals, so each parsed response overwrites the previous one.
	 */
	private  YZYZMBean verifyBean; //验证结果
	private  ChangePhoneBean changePhoneBean ; //返回结果
	private  HttpManager requestHelper ;
	
	/**
	 * Reads userid and token from the "preference" SharedPrefs and sends the old phone and code to
	 * vDetailRedirectUrl. A result of 0 moves the screen to the second stage.
	 */
	private void verifyOldPhone() {

		String userid = new SharedPrefs(activity, "preference").getString("userid");
		String token = new SharedPrefs(activity, "preference").getString("token");
	 String ophone = phoneNumberEdit.getText().toString();
	 String oyzm =yzmEdit.getText().toString();
		JsonRequest mRequest = new JsonRequest(this);
		Map<Object, Object> headMap = new HashMap<Object, Object>();
		 headMap.put("userid", userid);
		 headMap.put("token", token);
	
		Map<Object, Object> dataMap = new HashMap<Object, Object>();
		 dataMap.put("ophone",ophone);
		 dataMap.put("oyzm",oyzm);
		
		mRequest.requestForResult(headMap,dataMap, ApiUrls.vDetailRedirectUrl,
				new JsonRequest.ResultCallback() {
					@Override
					public void onSuccess(String jsonData, Gson gson) {
						 
						 try {
							 verifyBean = gson.fromJson(jsonData, YZYZMBean.class);
						} catch (com.google.gson.JsonSyntaxException e) {
							e.printStackTrace();
						}
						 // Results are compared as ints here, unlike the string checks on the code
						 // requests. Unmapped values are only logged with the phone and code.
						 if(verifyBean.getBody().getResult()==0){ //验证成功
							 AppToast.show("验证成功!");
							 showNewPhoneStep(); //显示更换手机的步骤
						 }else if(verifyBean.getBody().getResult()==1){
							 AppToast.show("原手机信息有误(手机号不存在或者验证码错误)!");
						 }else if(verifyBean.getBody().getResult()==9){
							 AppToast.show("token错误!");
						 }else{
							System.out.println("ChangePhoneNumeberActivity--->" +ophone+"  "+oyzm);
						 }
					} 

					@Override
					public void onFaile(Object jsonData) {
					}
				});
	}
	
	/**
	 * initData's findViewById calls expect the ids defined in this layout.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.activity_changephonenumber;
	}
	
	/**
	 * 显示更换手机的步骤
	 */
	private void showNewPhoneStep()
	{
		// Reveals the new-number rows. The old-number fields stay editable, and submit reads them
		// again at send time.
		newNumberLayout.setVisibility(View.VISIBLE);
		newYzmLayout.setVisibility(View.VISIBLE);
		changeButton.setText("确认更换手机");
		// After this, pressing changeButton skips checkInput, and submit runs no local checks on
		// the new phone or code.
		changeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				submit();
			}
			
			// Posts the stored userid and token with ophone, nphone, oyzm and nyzm to
			// cpSmsCodeUrl. The server's header code and body result decide the outcome.
			private void submit()
			{
				JSONObject headerJSON = new JSONObject();
				JSONObject bodyJSON = new JSONObject();
				JSONObject data = new JSONObject();
				String ophone = phoneNumberEdit.getText().toString();
				String nphone = newPhoneEdit.getText().toString();
				String oyzm = yzmEdit.getText().toString();
				String nyzm = newYzmEdit.getText().toString();
				String userid = new SharedPrefs(activity, "preference").getString("userid");
				String token = new SharedPrefs(activity, "preference").getString("token");
			    try {
			    	headerJSON.put("userid", userid);
					headerJSON.put("token", token);
					bodyJSON.put("ophone", ophone);
					bodyJSON.put("nphone", nphone);
					bodyJSON.put("oyzm", oyzm);
					bodyJSON.put("nyzm", nyzm);
					data.put("header", headerJSON);
					data.put("body", bodyJSON);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				System.out.println("请求的url--->"+ApiUrls.cpSmsCodeUrl);
				requestHelper.post(ApiUrls.cpSmsCodeUrl, data.toString(), new HttpManager.ResultCallback() {
					@Override
					public void onSuccess(String jsonData) {
						System.out.println("返回的数据---->"+jsonData);
						Gson gson = new Gson(); 
						try {
							changePhoneBean = gson.fromJson(jsonData, ChangePhoneBean.class);
						} catch (com.google.gson.JsonSyntaxException e) {
							AppToast.show("服务器");
							e.printStackTrace();
							
						}
						// A nonzero header code shows the header message and skips the body
						// result; only a header code of 0 lets the body result pick the toast.
						if(changePhoneBean.getHeader().getCode()!=0){
							AppToast.show(changePhoneBean.getHeader().getMsg()+"");
						}else{
							if(changePhoneBean.getBody().getResult()==0){
								Toast.makeText(activity, "恭喜修改成功!", Toast.LENGTH_SHORT).show();
								Intent intent = new Intent();
								intent.putExtra("mUname", nphone);
								// Hands the new number back under the extra "mUname" with result
								// code 0, which equals Activity.RESULT_CANCELED. The caller has to
								// match 0 rather than RESULT_OK.
								setResult(0, intent);
								finish();
								
							}else if(changePhoneBean.getBody().getResult()==1){
								Toast.makeText(activity, "原手机信息有误!", Toast.LENGTH_SHORT).show();
							}else if(changePhoneBean.getBody().getResult()==2){
								Toast.makeText(activity, "新手机号已注册过!", Toast.LENGTH_SHORT).show();
							}else if(changePhoneBean.getBody().getResult()==3){
								Toast.makeText(activity, "新手机号验证码错误!", Toast.LENGTH_SHORT).show();
							}else if(changePhoneBean.getBody().getResult()==4){
								Toast.makeText(activity, " 更新失败!", Toast.LENGTH_SHORT).show();
							}else if(changePhoneBean.getBody().getResult()==9){
								Toast.makeText(activity, "无效的token!", Toast.LENGTH_SHORT).show();
							}
						}
							
							
					}
					@Override
					public void onFailure(IOException e) {
					}
			});
			}		
		});
	}
	
	
}
