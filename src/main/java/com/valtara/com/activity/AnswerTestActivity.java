/*
 * Shows a practice round before an exam: it calls the same question endpoint, but displays the
 * training questions in a horizontal snapping list with previous/next paging and a countdown of
 * the training time in the title. Nothing is submitted here: the adapter's submit callback is
 * empty, and the countdown's finish only shows a zero time. initData sets up the list and calls
 * loadExam, whose success callback fills the list shared with the adapter, starts the timer and
 * installs the paging listener. onDestroy cancels the timer.
 */
package com.valtara.com.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.valtara.com.R;
import com.valtara.com.adapter.answeradapter.AnswerTestAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.SubjectBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.ShareUtils;
import com.valtara.com.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考前学习
 */
public class AnswerTestActivity extends BaseActivity {

	@BindView(R.id.title_name)
	TextView mTitleName;
	@BindView(R.id.title_right_btn)
	TextView mRightBtn;
	@BindView(R.id.back_per_info)
	RelativeLayout mBackPerInfo;
	private String examId;
	/**
	 * Page index for the previous/next buttons; it is resynced from the list before each move,
	 * since swipes change it too.
	 */
	private int currentPosition = 0;
	@BindView(R.id.rv_hor_answer_act)
	RecyclerView mRvHorAnswerAct;
	@BindView(R.id.pb_loading)
	LinearLayout mPbLoading;
	private AnswerTestAdapter adapter;
	/**
	 * The adapter made in initData holds this same list, so loadExam fills it in place and then
	 * notifies the adapter.
	 */
	private List<SubjectBean.BodyEntity.ExamInfoEntity.TrainQuestionsEntity> questions = new ArrayList
			<>();
	private CountDownTimer countDownTimer = null;

	@Override
	protected void initData() {
		mTitleName.setText("考前学习");
		mRightBtn.setText("分享");
		mRightBtn.setVisibility(View.VISIBLE);
        mTitleName.setTextColor(Color.argb(255, 16, 29, 55));

        Intent intent = getIntent();
		examId = intent.getStringExtra("exam_id");
		FullyLinearLayoutManager mLinearLayoutManager = new FullyLinearLayoutManager(activity,
				LinearLayoutManager.HORIZONTAL, false);
		//设置布局管理器
		mRvHorAnswerAct.setLayoutManager(mLinearLayoutManager);
		LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
		adapter = new AnswerTestAdapter(activity, questions);
		mRvHorAnswerAct.setAdapter(adapter);
		mLinearSnapHelper.attachToRecyclerView(mRvHorAnswerAct);
		// Both loadExam callbacks hide this progress bar again.
		mPbLoading.setVisibility(View.VISIBLE);
		loadExam(examId);
	}

	/**
	 * 请求数据
	 */
	public void loadExam(String examId) {
		JsonRequest jsonRequest = new JsonRequest(this);
		Map<Object, Object> headerMap = new HashMap<>();
		headerMap.put("userid", PhoneLiveApplication.userId);
		headerMap.put("token", PhoneLiveApplication.token);
		Map<Object, Object> bodyMap = new HashMap<>();
		bodyMap.put("exam_id", examId);
		jsonRequest.requestForResult(headerMap, bodyMap, ApiUrls.examQuestionUrl, new JsonRequest
				.ResultCallback() {
			@Override
			public void onSuccess(String response,Gson gson) {
				mPbLoading.setVisibility(View.GONE);
                SubjectBean bean = null;
                try {
                    // A null from Gson on an empty response and a syntax exception both end in the
                    // format-error toast.
                    bean = gson.fromJson(response, SubjectBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
				SubjectBean.HeaderEntity header = bean.getHeader();
				if(header.getCode()==0){
					SubjectBean.BodyEntity body = bean.getBody();
					SubjectBean.BodyEntity.ExamInfoEntity examInfo = body.getExam_info();
					//考前学习
					Long trainTime = Long.valueOf(examInfo.getTrain_time());//考前学习时间
					Long startTime = System.currentTimeMillis()/1000;
					Long endTime = startTime+trainTime;
					startCountdown(endTime);

					List<SubjectBean.BodyEntity.ExamInfoEntity.TrainQuestionsEntity> train_questions =
							examInfo.getTrain_questions();

					// If the training list is empty, the pages stay empty and no listener is set,
					// while the timer still runs.
					if (train_questions.size() > 0) {
						questions.addAll(train_questions);
						adapter.setActionListener(new AnswerTestAdapter.TestActionListener() {
							@Override
							public void onPrevious() {
								syncCurrentPosition();
								// Example: on page 0 the decrement gives -1, which is reset to 0
								// with a "first question" toast; with 3 questions, next from page
								// 2 gives 3, which is clamped to 2.
								currentPosition--;
								if (currentPosition >= 0) {
									mRvHorAnswerAct.scrollToPosition(currentPosition);
								} else {
									currentPosition = 0;
									AppToast.show("已是第一题");
								}
							}

							@Override
							public void onNext() {
								syncCurrentPosition();
								currentPosition++;
								if (currentPosition < questions.size()) {
									mRvHorAnswerAct.scrollToPosition(currentPosition);
								} else {
									currentPosition = questions.size() - 1;
									AppToast.show("已是最后一题");
								}
							}

							@Override
							public void onSubmit() {
							}
						});
						adapter.notifyDataSetChanged();
					}
				}else{
					//服务器返回错误
					AppToast.show("" + header.getMsg());
				}
			}

			@Override
			public void onFaile(Object object) {
				mPbLoading.setVisibility(View.GONE);
			}
		});
	}

	private void syncCurrentPosition() {
		LinearLayoutManager lm = (LinearLayoutManager) mRvHorAnswerAct.getLayoutManager();
		// During a swipe no page may be fully visible, so the first partly visible one is used; if
		// there is none, the old index stays.
		int pos = lm.findFirstCompletelyVisibleItemPosition();
		if (pos == RecyclerView.NO_POSITION) {
			pos = lm.findFirstVisibleItemPosition();
		}
		if (pos != RecyclerView.NO_POSITION) {
			currentPosition = pos;
		}
	}

	public void startCountdown(Long endTime){
		// The timer length is endTime in milliseconds minus the current time, about 300,000 ms for
		// a 300 s round, with a tick each second.
		countDownTimer = new CountDownTimer(endTime*1000 - System.currentTimeMillis(), 1000) {
			// 每秒执行一次onTick()
			@SuppressLint("SetTextI18n")
			@Override
			public void onTick(long millisUntilFinished) {
				System.out.println("mTime_start--->" + String.valueOf(endTime));
				// Remaining seconds come from the clock against endTime instead of from
				// millisUntilFinished.
				long surTime = endTime-System.currentTimeMillis()/1000;
				mTitleName.setText("倒计时："+ TimeUtils.formatDuration(surTime));
			}

			@Override
			public void onFinish() {
				// On this screen the end of time only updates the title; nothing is sent.
				mTitleName.setText("倒计时：00:00");
			}
		};
		countDownTimer.start();
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_answer;
	}

	@OnClick({R.id.title_right_btn, R.id.back_per_info})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.title_right_btn:
				ShareUtils.share("赶快行动吧,既能学习法律知识又能赚取法币,赶快下载赚取法币哦!",
						ApiUrls.appIconUrl,
						"0","汇聚法治力量,传播法治声音,共建法治社保,圆梦法治中国",this);
				break;
			case R.id.back_per_info:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks from writing to the title after the screen is destroyed.
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
