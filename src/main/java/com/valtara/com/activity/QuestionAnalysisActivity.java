/*
 * Shows the answer analysis of one exam as horizontally swiped pages, one per question. initData
 * sets up the title bar, attaches a snap helper and calls loadExamInfo with the exam id from the
 * intent. loadExamInfo sends the user id and token as headers and the exam id as the body, then
 * parses the reply with Gson. On a zero header code, it appends the questions to examInfoList and
 * notifies the adapter. currentIndex is shared by the snap listener, which records where a swipe
 * settles, and by the previous and next callbacks, which step it and scroll there.
 */
package com.valtara.com.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtara.com.R;
import com.valtara.com.adapter.answeradapter.QuestionAnalysisAdapter;
import com.valtara.com.app.ApiUrls;
import com.valtara.com.app.PhoneLiveApplication;
import com.valtara.com.bean.QuestionAnalysisBean;
import com.valtara.com.net.http.JsonRequest;
import com.valtara.com.utils.AppToast;
import com.valtara.com.utils.FullyLinearLayoutManager;
import com.valtara.com.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAnalysisActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_right_btn)
    TextView mRightBtn;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.rv_hor_answer_act)
    RecyclerView mRvHorAnswerAct;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;
    /**
     * Index of the page shown; updated when a swipe settles and kept within
     * 0..examInfoList.size()-1 by the previous/next handlers.
     */
    private int currentIndex = 0;
    private CountDownTimer countDownTimer = null;

    /**
     * Handed to the adapter at construction and later filled in place by loadExamInfo rather than
     * replaced.
     */
    private List<QuestionAnalysisBean.BodyEntity.ExamInfoEntity> examInfoList = new ArrayList<>();
    private String examId;
    private QuestionAnalysisAdapter analysisAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initData() {
        mTitleName.setText("试题解析");
        mRightBtn.setText("分享");
        mRightBtn.setVisibility(View.VISIBLE);
        mTitleName.setTextColor(Color.argb(255, 16, 29, 55));
        // Null if the extra is missing; the value is sent as exam_id unchanged.
        examId = getIntent().getStringExtra("exam_id");

        // The horizontal layout, together with the LinearSnapHelper below, makes each swipe come
        // to rest on a single page.
        mRvHorAnswerAct.setLayoutManager(new FullyLinearLayoutManager(activity, OrientationHelper.HORIZONTAL, false));
        analysisAdapter = new QuestionAnalysisAdapter(activity, examInfoList);
        mRvHorAnswerAct.setAdapter(analysisAdapter);

        final LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(mRvHorAnswerAct);
        mRvHorAnswerAct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state is handled, so currentIndex reflects where a swipe came to
                // rest, not the positions passed on the way.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = helper.findSnapView(recyclerView.getLayoutManager());
                    if (snapView != null) {
                        int position = recyclerView.getChildAdapterPosition(snapView);
                        // NO_POSITION is skipped, and currentIndex then keeps its previous value.
                        if (position != RecyclerView.NO_POSITION) {
                            currentIndex = position;
                        }
                    }
                }
            }
        });
        // Shown until either callback of loadExamInfo hides it.
        mPbLoading.setVisibility(View.VISIBLE);
        loadExamInfo(examId);
    }

    @OnClick({R.id.back_per_info, R.id.title_right_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.title_right_btn:
                // Shares fixed promotional text and the app icon URL; the exam itself is not part
                // of the share.
                ShareUtils.share("赶快行动吧,既能学习法律知识又能赚取法币,赶快下载赚取法币哦!",
                        ApiUrls.appIconUrl, "0", "汇聚法治力量,传播法治声音,共建法治社保,圆梦法治中国",this);
                break;
        }

    }


    /**
     * Requests the analysis for examId and fills the list; results are appended to examInfoList,
     * not substituted for earlier ones.
     */
    public void loadExamInfo(String examId) {
        JsonRequest request = new JsonRequest(this);
        Map<Object, Object> headers = new HashMap<>();
        headers.put("userid", PhoneLiveApplication.userId);
        headers.put("token", PhoneLiveApplication.token);
        Map<Object, Object> body = new HashMap<>();
        body.put("exam_id", examId);
        request.requestForResult(headers, body, ApiUrls.examAnswerInfoUrl, new JsonRequest.ResultCallback() {

            @Override
            public void onFaile(Object result) {
                // A failed request only hides the loading view; the list keeps whatever it already
                // held.
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result, Gson gson) {
                mPbLoading.setVisibility(View.GONE);
                QuestionAnalysisBean bean = null;
                // A malformed reply leaves bean null and is reported by the toast below instead of
                // propagating the exception.
                try {
                    bean = gson.fromJson(result, QuestionAnalysisBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean == null) {
                    AppToast.show("服务器数据格式错误");
                    return;
                }
                QuestionAnalysisBean.HeaderEntity headerBean = bean.getHeader();
                int code = headerBean.getCode();
                // Any non-zero code is treated as an error and its message is shown; the + ""
                // turns a null message into the text "null".
                if (code != 0) {
                    AppToast.show(headerBean.getMsg() + "");
                    return;
                }
                List<QuestionAnalysisBean.BodyEntity.ExamInfoEntity> examInfoEntity = bean.getBody().getExam_info();
                // An empty exam_info leaves the list and adapter untouched, and no previous/next
                // listener is set.
                if (examInfoEntity.size() > 0) {
                    examInfoList.addAll(examInfoEntity);
                    analysisAdapter.setActionListener(new QuestionAnalysisAdapter.AnalysisActionListener() {
                        @Override
                        public void onPrevious() {
                            // Example: on the first page, currentIndex goes from 0 to -1, fails
                            // the check, is reset to 0, and the first-question notice is shown.
                            currentIndex--;
                            if (currentIndex >= 0) {
                                mRvHorAnswerAct.scrollToPosition(currentIndex);
                            } else {
                                currentIndex = 0;
                                AppToast.show("已是第一题");
                            }
                        }

                        @Override
                        public void onNext() {
                            // Example: with 5 questions and the last page showing, currentIndex
                            // goes from 4 to 5, fails the size check, returns to 4, and the
                            // last-question notice is shown.
                            currentIndex++;
                            if (currentIndex < examInfoList.size()) {
                                // scrollToPosition jumps straight to the page; currentIndex has
                                // already been updated above.
                                mRvHorAnswerAct.scrollToPosition(currentIndex);
                            } else {
                                currentIndex = examInfoList.size() - 1;
                                AppToast.show("已是最后一题");
                            }
                        }

                    });
                    analysisAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {

        // The timer field may still be null, so it is checked before cancelling.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

}
