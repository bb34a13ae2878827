/*
 * Shows already graded questions, one per RecyclerView row, reusing the item_answer_first_exam
 * layout of the answering screen. bindHolder reads each ExamInfoEntity. getAnswer selects which of
 * the four radio buttons is checked, getP_answer is the letter reported as correct, and the remark
 * is always shown. No option row gets a click listener, so nothing on the entities changes. Only
 * previous and next are forwarded, to an AnalysisActionListener set through setActionListener.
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
import com.valtara.com.bean.QuestionAnalysisBean;

import java.util.List;

/**
 * 试题解析页面Adapter
 */

public class QuestionAnalysisAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Held by reference as given; its size is the item count.
     */
    private List<QuestionAnalysisBean.BodyEntity.ExamInfoEntity> entities;
    private String[] options = {"A", "B", "C", "D"};
    /**
     * Must be set before previous or next is clicked, since the holder calls it without a null
     * check.
     */
    private AnalysisActionListener actionListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates QuestionAnalysisAdapterHolder.
        bindHolder((QuestionAnalysisAdapterHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return inflateHolder(group, viewType);
    }

    public QuestionAnalysisAdapterHolder inflateHolder(ViewGroup group, int viewType) {
        return new QuestionAnalysisAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_answer_first_exam, group, false));
    }

    /**
     * Every view is set on each call, so a recycled holder never keeps text from its previous
     * question. The title number is position plus one, so position 4 shows "5.".
     */
    public void bindHolder(QuestionAnalysisAdapterHolder holder, int position) {

        QuestionAnalysisBean.BodyEntity.ExamInfoEntity entity = entities.get(position);
        holder.mItemAnswerTitle.setText((position + 1) + "." + entity.getTitle());
        holder.mTvA.setText(entity.getQ_a());
        holder.mTvB.setText(entity.getQ_b());
        holder.mTvC.setText(entity.getQ_c());
        holder.mTvD.setText(entity.getQ_d());
        String answer = entity.getAnswer() == null ? "" : entity.getAnswer();
        // A null answer is treated as empty; any letter other than A to D clears the radio
        // buttons so a recycled holder shows no choice.
        switch (answer) {
            case "A":
                holder.mRbA.setChecked(true);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(false);
                break;
            case "B":
                holder.mRbB.setChecked(true);
                holder.mRbA.setChecked(false);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(false);
                break;
            case "C":
                holder.mRbC.setChecked(true);
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(false);
                holder.mRbD.setChecked(false);
                break;
            case "D":
                holder.mRbD.setChecked(true);
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(false);
                break;
            default:
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(false);
                break;
        }
        // Grading is an exact string match between the two letters. With answer "B" and p_answer
        // "D", the row reads "回答错误" followed by a red "（正确答案D）". A null p_answer never matches,
        // because answer is never null at this point.
        String p_answer = entity.getP_answer();
        if(answer.equals(p_answer)){
            Spanned spanned = Html.fromHtml("<font color='#e60012'>回答正确</font>");
            holder.mTvAnswerResult.setText(spanned);
        }else{
            String s = "<font color='#e60012'>（正确答案" + p_answer + "）</font>";
            Spanned spanned = Html.fromHtml("回答错误"+s);
            holder.mTvAnswerResult.setText(spanned);
        }
        // The remark is shown for every question, right or wrong, under a dark heading. It passes
        // through Html.fromHtml, so markup inside the remark is rendered.
        Spanned spanned = Html.fromHtml("<font color='#101d37'><big>试题解析：</big></font>" + entity.getRemark());
        holder.mErrorInfo.setText(spanned);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * 扩展的recyclerviewHolder
     */
    class QuestionAnalysisAdapterHolder extends RecyclerView.ViewHolder {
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
         * ButterKnife.bind fills the fields before mSubmitTest is hidden, so this screen shows
         * only previous and next.
         */
        QuestionAnalysisAdapterHolder( View view) {
            super(view);
            ButterKnife.bind(this, view);
            mSubmitTest.setVisibility(View.GONE);
        }

        @OnClick({R.id.pre_ques, R.id.next_ques})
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

            }
        }

    }

    /**
     * Keeps the context and the list as given, without null checks.
     */
    public QuestionAnalysisAdapter(Context context, List<QuestionAnalysisBean.BodyEntity.ExamInfoEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setActionListener(AnalysisActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for stepping between graded questions. The adapter keeps no current index, so the
     * receiver decides what previous and next move to.
     */
    public interface AnalysisActionListener {
        void onPrevious();

        void onNext();
    }
}
