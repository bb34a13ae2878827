/*
 * Shows a list of four-option questions, one per RecyclerView row, and grades each answer as soon
 * as the user taps an option. onCreateViewHolder inflates item_answer_first_exam into an
 * AnswerFirstAdapterHolder, and onBindViewHolder fills it from the TrainQuestionsEntity at that
 * position. A tap stores the chosen index, a selected flag and an HTML result string on the
 * entity. notifyItemChanged then rebinds the row, so the result and the remark are drawn from that
 * saved state. Previous, next and submit clicks go to a TestActionListener set through
 * setActionListener.
 */
package com.valtara.com.adapter.answeradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtara.com.R;
import com.valtara.com.bean.SubjectBean;

import java.util.List;

/**
 * 答题页面Adapter
 */
public class AnswerTestAdapter extends RecyclerView.Adapter {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * The list given to the constructor, held by reference: the answer state that taps write lands
     * on these same entities, so it survives row recycling, and the list's size is the item count.
     */
    List<SubjectBean.BodyEntity.ExamInfoEntity.TrainQuestionsEntity> trainQuestions;
    /**
     * Option letters indexed like checkedPositon, 0 to 3, and compared with each question's answer
     * string.
     */
    private String[] options = {"A", "B", "C", "D"};
    /**
     * Must be set before any previous, next or submit click, since the holder calls it without a
     * null check.
     */
    private TestActionListener actionListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AnswerFirstAdapterHolder.
        bindHolder((AnswerFirstAdapterHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return inflateHolder(group, viewType);
    }

    public AnswerFirstAdapterHolder inflateHolder(ViewGroup group, int viewType) {
        return new AnswerFirstAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_answer_first_exam, group, false));
    }

    /**
     * Every view is reset on each call because a recycled holder still shows the last question it
     * displayed.
     */
    public void bindHolder(final AnswerFirstAdapterHolder holder, final int position) {
        final SubjectBean.BodyEntity.ExamInfoEntity.TrainQuestionsEntity entity = trainQuestions.get(position);
        // Numbering is position plus one, so position 0 shows "1." followed by the title.
        holder.mItemAnswerTitle.setText((position + 1) + "." + entity.getTitle());
        holder.mTvA.setText(entity.getQ_a());
        holder.mTvB.setText(entity.getQ_b());
        holder.mTvC.setText(entity.getQ_c());
        holder.mTvD.setText(entity.getQ_d());
        // Cleared first, so a recycled holder does not keep an older result when this entity has
        // none.
        holder.mTvAnswerResult.setText("");
        //结果不为空时才显示作答结果
        if (entity.getResult()!=null&&entity.getResult().length()>0) {
            Spanned spanned = Html.fromHtml(entity.getResult());
            holder.mTvAnswerResult.setText(spanned);
        }
        // A question counts as answered only after a tap has set the flag. The remark is then
        // shown under a dark heading, and the stored index picks the checked button; only 0 to 3
        // map to a button.
        if (entity.isSlected()) {
            //如果当前试题已经被用户点击过，并且有记录；
            Spanned spanned = Html.fromHtml("<font color='#101d37'><big>试题解析：</big></font>" +
                    trainQuestions.get(position).getRemark());
            holder.mErrorInfo.setText(spanned);
            switch (entity.getCheckedPositon()) {
                case 0:
                    holder.mRbA.setChecked(true);
                    holder.mRbB.setChecked(false);
                    holder.mRbC.setChecked(false);
                    holder.mRbD.setChecked(false);
                    break;
                case 1:
                    holder.mRbB.setChecked(true);
                    holder.mRbA.setChecked(false);
                    holder.mRbC.setChecked(false);
                    holder.mRbD.setChecked(false);
                    break;
                case 2:
                    holder.mRbC.setChecked(true);
                    holder.mRbA.setChecked(false);
                    holder.mRbB.setChecked(false);
                    holder.mRbD.setChecked(false);
                    break;
                case 3:
                    holder.mRbD.setChecked(true);
                    holder.mRbA.setChecked(false);
                    holder.mRbB.setChecked(false);
                    holder.mRbC.setChecked(false);
                    break;
            }
        } else {
            // Unanswered questions show no remark and no checked button.
            holder.mErrorInfo.setText("");
            holder.mRbA.setChecked(false);
            holder.mRbB.setChecked(false);
            holder.mRbC.setChecked(false);
            holder.mRbD.setChecked(false);
        }
        // Listeners are replaced on every bind, so they close over this call's entity and
        // position. The four handlers differ only in the index and the letter they compare. The
        // radio buttons are checked and unchecked by hand, which keeps exactly one of them on.
        holder.mLlA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mRbA.setChecked(true);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(false);
                entity.setCheckedPositon(0);
                entity.setSlected(true);
                // Grading is an exact string match with the option letter. With answer "C",
                // tapping B stores "回答错误" plus a red "（正确答案C）", tapping C stores "回答正确", and a
                // null answer always counts as wrong.
                String answer = trainQuestions.get(position).getAnswer();
                if (!options[0].equals(answer)) {
                    entity.setResult("回答错误" +
                            "<font color='#e60012'>（正确答案" + answer + "）</font>");
                } else {
                    entity.setResult("回答正确");
                }
                // The result text and remark appear only through this rebind, because the listener
                // writes to the entity and not to those views.
                notifyItemChanged(position);
            }
        });
        holder.mLlB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(true);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(false);

                entity.setCheckedPositon(1);
                entity.setSlected(true);
                String answer = trainQuestions.get(position).getAnswer();
                if (!options[1].equals(answer)) {
                    entity.setResult("回答错误" +
                            "<font color='#e60012'>（正确答案" + answer + "）</font>");
                } else {
                    entity.setResult("回答正确");
                }
                notifyItemChanged(position);
            }
        });
        holder.mLlC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(true);
                holder.mRbD.setChecked(false);

                entity.setCheckedPositon(2);
                entity.setSlected(true);
                String answer = trainQuestions.get(position).getAnswer();
                if (!options[2].equals(answer)) {
                    entity.setResult("回答错误" +
                            "<font color='#e60012'>（正确答案" + answer + "）</font>");
                } else {
                    entity.setResult("回答正确");
                }
                notifyItemChanged(position);
            }
        });
        holder.mLlD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(true);

                entity.setCheckedPositon(3);
                entity.setSlected(true);
                String answer = trainQuestions.get(position).getAnswer();
                if (!options[3].equals(answer)) {
                    entity.setResult("回答错误" +
                            "<font color='#e60012'>（正确答案" + answer + "）</font>");
                } else {
                    entity.setResult("回答正确");
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return trainQuestions.size();
    }

    /**
     * 试题作答界面
     */
    class AnswerFirstAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_answer_title)
        TextView mItemAnswerTitle;
        @BindView(R.id.rb_a)
        RadioButton mRbA;
        @BindView(R.id.tv_a)
        TextView mTvA;
        @BindView(R.id.ll_a)
        LinearLayout mLlA;
        @BindView(R.id.rb_b)
        RadioButton mRbB;
        @BindView(R.id.tv_b)
        TextView mTvB;
        @BindView(R.id.ll_b)
        LinearLayout mLlB;
        @BindView(R.id.rb_c)
        RadioButton mRbC;
        @BindView(R.id.tv_c)
        TextView mTvC;
        @BindView(R.id.ll_c)
        LinearLayout mLlC;
        @BindView(R.id.rb_d)
        RadioButton mRbD;
        @BindView(R.id.tv_d)
        TextView mTvD;
        @BindView(R.id.ll_d)
        LinearLayout mLlD;
        @BindView(R.id.tv_answer_result)
        TextView mTvAnswerResult;
        @BindView(R.id.pre_ques)
        TextView mPreQues;
        @BindView(R.id.next_ques)
        TextView mNextQues;
        @BindView(R.id.submit_test)
        TextView mSubmitTest;
        @BindView(R.id.error_info)
        TextView mErrorInfo;

        /**
         * ButterKnife.bind must run before mSubmitTest is touched, since it fills the fields. The
         * submit control is then hidden on every row as soon as the holder is created.
         */
        AnswerFirstAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mSubmitTest.setVisibility(View.GONE);
        }

        @OnClick({R.id.pre_ques, R.id.next_ques, R.id.submit_test})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_per_info:
                    break;
                case R.id.pre_ques:
                    actionListener.onPrevious();
                    break;
                case R.id.next_ques:
                    actionListener.onNext();
                    break;
                case R.id.submit_test:
                    actionListener.onSubmit();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Keeps the context and the list exactly as given; neither is checked for null.
     */
    public AnswerTestAdapter(Context context, List<SubjectBean.BodyEntity.ExamInfoEntity.TrainQuestionsEntity> trainQuestions) {
        this.context = context;
        this.trainQuestions = trainQuestions;
    }

    public void setActionListener(TestActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for moving between questions and finishing. The adapter keeps no current index, so
     * the receiver decides what previous and next move to.
     */
    public interface TestActionListener {
        void onPrevious();

        void onNext();

        void onSubmit();
    }
}
