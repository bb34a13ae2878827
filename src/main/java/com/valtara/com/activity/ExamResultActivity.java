/*
 * Shows the outcome of a finished exam, received as a serializable ExamInfoEntity under the result
 * extra along with an exam_id string. initData fills in the score, prize, question counts, rank
 * and level from that object. The click handler lets the user go back, open the question analysis
 * for the same exam id, or open the wealth management screen.
 */
package com.valtara.com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.bean.AnswerResutlBean;

public class ExamResultActivity extends BaseActivity {


    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.back_per_info)
    RelativeLayout mBackPerInfo;
    @BindView(R.id.test_title)
    TextView mTestTitle;
    @BindView(R.id.testanswer_time)
    TextView mTestanswerTime;
    @BindView(R.id.test_grads)
    TextView mTestGrads;
    @BindView(R.id.test_avwards)
    TextView mTestAvwards;
    @BindView(R.id.test_totla_num)
    TextView mTestTotlaNum;
    @BindView(R.id.test_answer_right)
    TextView mTestAnswerRight;
    @BindView(R.id.test_rank)
    TextView mTestRank;
    @BindView(R.id.test_grade)
    TextView mTestGrade;
    @BindView(R.id.question_analysis)
    TextView mQuestionAnalysis;
    @BindView(R.id.mine_fabi)
    TextView mMineFabi;
    @BindView(R.id.pb_loading)
    LinearLayout mPbLoading;

    /**
     * Result passed in by the previous screen; it is null when no result extra was supplied.
     */
    private AnswerResutlBean.BodyEntity.ExamInfoEntity examInfo;

    /**
     * Passed unchanged to the question analysis screen.
     */
    private String examId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void initData() {
        mTitleName.setText("考试结果");
        // The cast assumes the extra holds this entity type.
        examInfo = (AnswerResutlBean.BodyEntity.ExamInfoEntity) getIntent().getSerializableExtra("result");
        examId =  getIntent().getStringExtra("exam_id");
        // examId is read before this check, so the analysis button still gets its id. Without a
        // result, the fields below keep their layout defaults.
        if (examInfo == null) return;

        mTestTitle.setText(examInfo.getTitle());
        mTestanswerTime.setText(examInfo.getTime());
        // Units are appended to the raw values; for example, a cj of 85 shows as 85 followed by
        // the score unit.
        mTestGrads.setText(examInfo.getCj() + "分");
        mTestAvwards.setText(examInfo.getPrice() + "法币");
        mTestTotlaNum.setText(examInfo.getNum() + "题");
        mTestAnswerRight.setText(examInfo.getZq_num() + "题");
        mTestRank.setText("第" + examInfo.getOrd() + "名");
        mTestGrade.setText(examInfo.getLevel());


    }

    @OnClick({R.id.back_per_info, R.id.question_analysis, R.id.mine_fabi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_per_info:
                finish();
                break;
            case R.id.question_analysis:
                Intent intent = new Intent(activity, QuestionAnalysisActivity.class);
                intent.putExtra("exam_id",examId);
                startActivity(intent);
                break;
            case R.id.mine_fabi:
                activity.startActivity(new Intent(activity, WealthManagementActivity.class));
                break;

        }
    }
}
