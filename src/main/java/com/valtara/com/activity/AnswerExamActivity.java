/*
 * Runs a timed exam: it fetches the exam's questions, shows one per page in a horizontal snapping
 * list, collects the chosen answers, posts them back and then opens the result screen. initData
 * sets up the list and calls loadExam. The success callback of loadExam starts the countdown,
 * fills the questions list that the adapter shares, and installs the adapter listener that handles
 * paging, answer collection and submission. submitAnswers runs either from that listener once
 * every question is marked selected, or from the countdown's finish. onDestroy cancels the timer.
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
import com.valtara.com.adapter.answeradapter.AnswerExamAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.AnswerResutlBean;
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
 * 正式考试界面
 */
public class AnswerExamActivity extends BaseActivity {
	@BindView(R.id.title_name)
	TextView mTitleName;
	@BindView(R.id.title_right_btn)
	TextView mRightBtn;
	@BindView(R.id.back_per_info)
	RelativeLayout mBackPerInfo;
	private String examId;
	/**
	 * Index of the page the previous/next buttons move from; it is resynced from the list before
	 * each move because swiping also changes the page.
	 */
	private int currentPosition = 0;
	private CountDownTimer countDownTimer = null;
	@BindView(R.id.rv_hor_answer_act)
	RecyclerView mRvHorAnswerAct;
	@BindView(R.id.pb_loading)
	LinearLayout mPbLoading;
	private AnswerExamAdapter adapter;
	/**
	 * The adapter gets this same list instance in initData, so loadExam fills it in place and then
	 * only needs notifyDataSetChanged.
	 */
	private List<SubjectBean.BodyEntity.ExamInfoEntity.ExamQuestionsEntity> questions = new ArrayList<>();
	/**
	 * Maps question id to chosen answer; picking again for the same question replaces the earlier
	 * answer, so each question is sent at most once.
	 */
	private Map<String, String> answers = new HashMap<>();


	@Override
	protected void initData() {
		mTitleName.setText("学习");
		mRightBtn.setText("分享");
		mRightBtn.setVisibility(View.VISIBLE);
		mTitleName.setTextColor(Color.argb(255, 16, 29, 55));
		Intent intent = getIntent();
		examId = intent.getStringExtra("exam_id");
		FullyLinearLayoutManager mLinearLayoutManager = new FullyLinearLayoutManager
				(activity, LinearLayoutManager.HORIZONTAL, false);
		//设置布局管理器
		mRvHorAnswerAct.setLayoutManager(mLinearLayoutManager);
		// The snap helper makes each swipe settle on a single question page.
		LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
		//设置适配器
		adapter = new AnswerExamAdapter(activity, questions);
		mRvHorAnswerAct.setAdapter(adapter);
		mLinearSnapHelper.attachToRecyclerView(mRvHorAnswerAct);
		// This progress bar is hidden again by both callbacks of loadExam.
		mPbLoading.setVisibility(View.VISIBLE);
		loadExam(examId);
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
		jsonRequest.requestForResult(headerMap, bodyMap, ApiUrls.examQuestionUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String response, Gson gson) {
				mPbLoading.setVisibility(View.GONE);
                SubjectBean bean = null;
                try {
                    // Gson returns null for an empty response and throws on malformed JSON; both
                    // cases lead to the same format-error toast below.
                    bean = gson.fromJson(response, SubjectBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
				SubjectBean.HeaderEntity header = bean.getHeader();
				if (header.getCode() == 0) {
					SubjectBean.BodyEntity body = bean.getBody();
					SubjectBean.BodyEntity.ExamInfoEntity examInfo = body.getExam_info();
					// exam_time is used as seconds: with the clock at 1000 s and exam_time 600,
					// endTime is 1600 s.
					Long examTime = Long.valueOf(examInfo.getExam_time());
					Long startTime = System.currentTimeMillis()/1000;
					Long endTime = startTime+examTime;
					startCountdown(endTime);
					//正式考试
					List<SubjectBean.BodyEntity.ExamInfoEntity.ExamQuestionsEntity> exam_questions = examInfo
							.getExam_questions();
					// If the list is empty, nothing is added and no listener is installed, so the
					// pages stay empty while the timer still runs.
					if (exam_questions.size() > 0) {
						questions.addAll(exam_questions);
						adapter.setAnswerActionListener(new AnswerExamAdapter.AnswerActionListener() {
							@Override
							public void onPreviousQuestion() {
								// Example: on page 0 the decrement gives -1, which is reset to 0
								// and shows the "first question" toast.
								syncCurrentPosition();
								currentPosition--;
								if (currentPosition >= 0) {
									mRvHorAnswerAct.scrollToPosition(currentPosition);
								} else {
									currentPosition = 0;
									AppToast.show("已是第一题");
								}
							}

							@Override
							public void onNextQuestion() {
								syncCurrentPosition();
								currentPosition++;
								if (currentPosition < questions.size()) {
									mRvHorAnswerAct.scrollToPosition(currentPosition);
								} else {
									// Example: with 5 questions and page 4 showing, the increment
									// gives 5, which is clamped back to 4.
									currentPosition = questions.size() - 1;
									AppToast.show("已是最后一题");
								}
							}

							@Override
							public void onSubmit() {
								// Submission is refused while any question does not report itself
								// as selected.
								boolean isAllSelect = true;
								for (SubjectBean.BodyEntity.ExamInfoEntity.ExamQuestionsEntity question :
										questions) {
									if(!question.isSlected()){
										isAllSelect = false;
										break;
									}
								}
								if(!isAllSelect){
									AppToast.show("亲，请答完题，在提交！");
									return;
								}
								submitAnswers(AnswerExamActivity.this.examId);
							}

							@Override
							public void onAnswerSelected(String questionId, String answer) {
								System.out.println("id--->Answer---->" + questionId + "---" + answer);
								answers.put(questionId, answer);
							}
						});
						adapter.notifyDataSetChanged();
					}
				} else {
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

	/**
	 * 提交答案
	 */
	public void submitAnswers(String exam_id) {
		mPbLoading.setVisibility(View.VISIBLE);
		JsonRequest jsonRequest = new JsonRequest(this);
		Map<Object, Object> headerMap = new HashMap<>();
		headerMap.put("userid", PhoneLiveApplication.userId);
		headerMap.put("token", PhoneLiveApplication.token);
		Map<Object, Object> bodyMap = new HashMap<>();
		bodyMap.put("exam_id", exam_id);
		StringBuilder stringBuilder = new StringBuilder();
		// Each entry is "id_answer" followed by the "@#@" separator; the order follows HashMap
		// iteration, not question order.
		for (String questionId : answers.keySet()) {
			stringBuilder.append(questionId + "_" + answers.get(questionId)+"@#@");
		}
		String resultString = stringBuilder.toString();
		// Drops the trailing separator: for {7: A, 9: B} the builder holds "7_A@#@9_B@#@" and
		// "7_A@#@9_B" is sent, or the two entries swapped. With no answers, exams is sent as an
		// empty string.
		if(resultString.length()>3){
			bodyMap.put("exams",resultString.substring(0, resultString.length()-3));
		}else{
			bodyMap.put("exams","");
		}
		jsonRequest.requestForResult(headerMap, bodyMap, ApiUrls.examAddUrl, new JsonRequest.ResultCallback() {
			@Override
			public void onSuccess(String response, Gson gson) {
				mPbLoading.setVisibility(View.GONE);
                AnswerResutlBean answerResulBean = null;
                try {
                    answerResulBean = gson.fromJson(response, AnswerResutlBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (answerResulBean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
				AnswerResutlBean.BodyEntity body = answerResulBean.getBody();
				// A parsed reply without exam info is treated as a server error, its header
				// message is shown, and the screen stays open.
				if (body == null || body.getExam_info() == null) {
					//服务器返回错误
					AppToast.show("" + answerResulBean.getHeader().getMsg());
					return;
				}
				AnswerResutlBean.BodyEntity.ExamInfoEntity examInfo = body.getExam_info();
				// The result screen gets the parsed exam info and the exam id; finish then takes
				// the exam screen off the back stack.
				Intent intent = new Intent(activity, ExamResultActivity.class);
				intent.putExtra("result", examInfo);
				intent.putExtra("exam_id", examId);
				activity.startActivity(intent);
				finish();
			}
			@Override
			public void onFaile(Object object) {
				mPbLoading.setVisibility(View.GONE);
			}
		});
	}

	private void syncCurrentPosition() {
		// The cast needs the manager set in initData to be a LinearLayoutManager.
		LinearLayoutManager lm = (LinearLayoutManager) mRvHorAnswerAct.getLayoutManager();
		// The first fully visible page is preferred; during a swipe none may be fully visible, so
		// the first partly visible one is used, and if there is neither, the old index is kept.
		int pos = lm.findFirstCompletelyVisibleItemPosition();
		if (pos == RecyclerView.NO_POSITION) {
			pos = lm.findFirstVisibleItemPosition();
		}
		if (pos != RecyclerView.NO_POSITION) {
			currentPosition = pos;
		}
	}

	public void startCountdown(Long endTime){
		// endTime is in seconds, so it is turned into milliseconds before the current time is
		// subtracted; a 600 s exam started just before gives about 600,000 ms, with a tick each
		// second.
		countDownTimer = new CountDownTimer(endTime*1000 - System.currentTimeMillis(), 1000) {
			// 每秒执行一次onTick()
			@SuppressLint("SetTextI18n")
			@Override
			public void onTick(long millisUntilFinished) {
				// Remaining seconds are recomputed from the clock against endTime instead of from
				// millisUntilFinished.
				long surTime = endTime - System.currentTimeMillis()/1000;
				mTitleName.setText("倒计时："+ TimeUtils.formatDuration(surTime));
			}

			@Override
			public void onFinish() {
				mTitleName.setText("倒计时：00:00");
				// When time runs out, the answers collected so far are submitted without the
				// all-answered check that onSubmit applies.
				submitAnswers(examId);
			}
		};
		countDownTimer.start();
	}


	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks and keeps onFinish from submitting after the screen is
		// gone.
		if(countDownTimer!=null){
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
}
