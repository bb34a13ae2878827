/*
 * Connects the views of the exam result screen to the fields of an ExamResultActivity and sends
 * taps on the back, question_analysis and mine_fabi views to its onClick. bind delegates to
 * createUnbinder, and the unbinder's constructor does all lookups and listener setup in one pass.
 * The unbinder remembers the target and the three clicked views so unbind can clear every field
 * and detach every listener. A second call to unbind throws.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

/**
 * Stateless; each bind creates a fresh unbinder that owns that one binding.
 */
public class ExamResultActivity$$ViewBinder<T extends ExamResultActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return this.createUnbinder(finder, target, source);
    }

    /**
     * Factory that a binder for a subclass can override to supply its own unbinder.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new ExamResultActivity$$ViewBinder.ExamResultUnbinder<>(target, finder, source);
    }

    protected static class ExamResultUnbinder<T extends ExamResultActivity> implements Unbinder {
        protected T target;
        /**
         * Views that carry click listeners, stored so unbind can remove those listeners after the
         * target's fields are cleared.
         */
        private View backPerInfoView;
        private View questionAnalysisView;
        private View mineFabiView;

        /**
         * Lookups are required: a missing id or a wrong view type throws from the finder with the
         * field named in the message, so the layout must contain every id used here.
         */
        protected ExamResultUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTitleName = (TextView) finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
            // The back view is fetched once and used twice, as the RelativeLayout field and as the
            // click source.
            View view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
            target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
            this.backPerInfoView = view;
            // The debouncing listener ignores rapid repeat taps and forwards the rest to the
            // target's onClick, which dispatches by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mTestTitle = (TextView) finder.findRequiredViewAsType(source, R.id.test_title, "field 'mTestTitle'", TextView.class);
            target.mTestanswerTime = (TextView) finder.findRequiredViewAsType(source, R.id.testanswer_time, "field 'mTestanswerTime'", TextView.class);
            target.mTestGrads = (TextView) finder.findRequiredViewAsType(source, R.id.test_grads, "field 'mTestGrads'", TextView.class);
            target.mTestAvwards = (TextView) finder.findRequiredViewAsType(source, R.id.test_avwards, "field 'mTestAvwards'", TextView.class);
            target.mTestTotlaNum = (TextView) finder.findRequiredViewAsType(source, R.id.test_totla_num, "field 'mTestTotlaNum'", TextView.class);
            target.mTestAnswerRight = (TextView) finder.findRequiredViewAsType(source, R.id.test_answer_right, "field 'mTestAnswerRight'", TextView.class);
            target.mTestRank = (TextView) finder.findRequiredViewAsType(source, R.id.test_rank, "field 'mTestRank'", TextView.class);
            target.mTestGrade = (TextView) finder.findRequiredViewAsType(source, R.id.test_grade, "field 'mTestGrade'", TextView.class);
            // The analysis and mine_fabi text views follow the same pattern: stored, cast, and
            // given a click listener.
            view = finder.findRequiredView(source, R.id.question_analysis, "field 'mQuestionAnalysis' and method 'onClick'");
            target.mQuestionAnalysis = (TextView) finder.castView(view, R.id.question_analysis, "field 'mQuestionAnalysis'");
            this.questionAnalysisView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.mine_fabi, "field 'mMineFabi' and method 'onClick'");
            target.mMineFabi = (TextView) finder.castView(view, R.id.mine_fabi, "field 'mMineFabi'");
            this.mineFabiView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mPbLoading = (LinearLayout) finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is null only after an earlier unbind, so a second call throws here.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            else {
                // Clearing the fields releases the activity's references to its views.
                target.mTitleName = null;
                target.mBackPerInfo = null;
                target.mTestTitle = null;
                target.mTestanswerTime = null;
                target.mTestGrads = null;
                target.mTestAvwards = null;
                target.mTestTotlaNum = null;
                target.mTestAnswerRight = null;
                target.mTestRank = null;
                target.mTestGrade = null;
                target.mQuestionAnalysis = null;
                target.mMineFabi = null;
                target.mPbLoading = null;
                // Each listener captures the target, so it is detached to stop the views from
                // keeping the activity reachable.
                this.backPerInfoView.setOnClickListener(null);
                this.backPerInfoView = null;
                this.questionAnalysisView.setOnClickListener(null);
                this.questionAnalysisView = null;
                this.mineFabiView.setOnClickListener(null);
                this.mineFabiView = null;
                // Set last because it is the flag the check at the top reads.
                this.target = null;
            }
        }
    }
}
