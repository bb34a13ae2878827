/*
 * Shows an exam as a RecyclerView list with one row per question. Each row has four options A to
 * D, previous and next buttons, and a submit button that appears on the last row only. The
 * selection is stored in the question objects through setCheckedPositon and setSlected, so
 * bindAnswer redraws a recycled row from that state rather than from the view. Tapping an option
 * updates the radio buttons and the question, reports the question id and option letter to the
 * AnswerActionListener, and asks for the row to be redrawn. The navigation buttons forward to the
 * same listener, so setAnswerActionListener must be called before the first tap.
 */
package com.valtara.com.adapter.answeradapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class AnswerExamAdapter extends RecyclerView.Adapter{

    /**
     * Kept by reference, so the selection flags set here are visible to the caller, and
     * getItemCount reads the list's current size.
     */
    List<SubjectBean.BodyEntity.ExamInfoEntity.ExamQuestionsEntity> questions;
    private Context context;
    /**
     * Maps a checked position of 0 to 3 to the letter sent to onAnswerSelected; for example,
     * position 2 sends "C".
     */
    private String[] options = {"A","B","C","D"};
    private AnswerActionListener listener;

    public AnswerExamAdapter  (Context context,List<SubjectBean.BodyEntity.ExamInfoEntity.ExamQuestionsEntity> questions){
        this.context = context;
        this.questions = questions;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    public AnswerExamAdapterHolder createHolder(ViewGroup parent, int viewType) {
        return new AnswerExamAdapterHolder(LayoutInflater.from(context).inflate(R.layout.item_answer_first_exam, parent, false));
    }

    /**
     * position is the adapter position at bind time, and the click handlers below capture it for
     * later use.
     */
    public void bindAnswer(final AnswerExamAdapterHolder holder, final int position) {
        final SubjectBean.BodyEntity.ExamInfoEntity.ExamQuestionsEntity question = questions.get(position);
        // Questions are numbered from 1; for example, position 0 with title "X" shows "1.X".
        holder.mItemAnswerTitle.setText((position +1) + "." + question.getTitle());
        // Both branches are needed because a recycled view may have been showing the last row
        // before, with its submit button still visible.
        if (position == questions.size() - 1 ){
            holder.mSubmitTest.setVisibility(View.VISIBLE);
        }else{
            holder.mSubmitTest.setVisibility(View.GONE);
        }
        holder.mTvA.setText(question.getQ_a());
        holder.mTvB.setText(question.getQ_b());
        holder.mTvC.setText(question.getQ_c());
        holder.mTvD.setText(question.getQ_d());

        if (question.isSlected()){ // restore the stored choice when the row is rebound
            // All four buttons are set each time because a recycled row still carries the checks
            // of the question it showed before. A stored position outside 0 to 3 matches no case,
            // so the buttons stay as they were.
            switch (question.getCheckedPositon()){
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
        }else {
            // With no stored choice, all four buttons are cleared so that a recycled row shows
            // nothing selected.
            holder.mRbA.setChecked(false);
            holder.mRbB.setChecked(false);
            holder.mRbC.setChecked(false);
            holder.mRbD.setChecked(false);
        }
        // The whole option row is clickable, not just its radio button. Each handler checks its
        // own button, clears the other three, records the index and marks the question answered,
        // then notifies the listener.
        holder.mLlA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mRbA.setChecked(true);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(false);
                question.setCheckedPositon(0);
                question.setSlected(true);
                listener.onAnswerSelected(question.getId(),options[0]);
                // Rebinds this row, so bindAnswer redraws it from the updated question.
                notifyItemChanged(position);
            }
        });
        holder.mLlB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(true);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(false);
                question.setCheckedPositon(1);
                question.setSlected(true);
                listener.onAnswerSelected(question.getId(),options[1]);
                notifyItemChanged(position);
            }
        });
        holder.mLlC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(true);
                holder.mRbD.setChecked(false);
                question.setCheckedPositon(2);
                question.setSlected(true);
                listener.onAnswerSelected(question.getId(),options[2]);
                notifyItemChanged(position);
            }
        });
        holder.mLlD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mRbA.setChecked(false);
                holder.mRbB.setChecked(false);
                holder.mRbC.setChecked(false);
                holder.mRbD.setChecked(true);
                question.setCheckedPositon(3);
                question.setSlected(true);
                listener.onAnswerSelected(question.getId(),options[3]);
                notifyItemChanged(position);
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindAnswer((AnswerExamAdapterHolder) holder, position);
    }


    class AnswerExamAdapterHolder extends RecyclerView.ViewHolder {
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
        AnswerExamAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Handles the three navigation views. The view id decides which listener callback runs,
         * and an id that matches no case does nothing.
         */
        @OnClick({R.id.pre_ques, R.id.next_ques, R.id.submit_test})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_per_info:
                    break;
                case R.id.pre_ques:
                    listener.onPreviousQuestion();
                    break;
                case R.id.next_ques:
                    listener.onNextQuestion();
                    break;
                case R.id.submit_test:
                    listener.onSubmit();
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Replaces any earlier listener. Every click reads the field at click time, so the listener
     * may be set after rows are bound, as long as it is set before the first tap.
     */
    public void setAnswerActionListener (AnswerActionListener listener){
        this.listener = listener;
    }

    /**
     * onAnswerSelected receives the question id and one letter from options; the other three
     * callbacks carry no arguments.
     */
    public interface AnswerActionListener{
        void onAnswerSelected(String id, String option);
        void onPreviousQuestion();
        void onNextQuestion();
        void onSubmit();
    }

}
