/*
 * Fills the view fields of an AnswerExamAdapterHolder from its item layout and wires its three
 * navigation views to the holder's onClick. It can undo all of that later on request. bind casts
 * the target and hands off to bindHolder, whose HolderUnbinder constructor does every lookup. The
 * returned Unbinder keeps the holder and the three clickable views so that unbind can null the
 * fields and detach the listeners. Every lookup uses the required-view calls, so a layout without
 * any of these ids fails at bind time instead of leaving a field null.
 */
package com.valtara.com.adapter.answeradapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class AnswerExamAdapter$AnswerExamAdapterHolder$$ViewBinder<T extends AnswerExamAdapter.AnswerExamAdapterHolder> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        // Unchecked cast: at runtime it is checked only against AnswerExamAdapterHolder, the
        // erasure of T.
        return bindHolder(finder, (T) target, source);
    }

    public Unbinder bindHolder(Finder finder, T holder, Object source) {
        return new HolderUnbinder<>(holder,finder,source);
    }

    /**
     * Keeps what unbind needs: the holder whose fields were filled and the three views that
     * received click listeners.
     */
    protected static class HolderUnbinder<T extends AnswerExamAdapter.AnswerExamAdapterHolder> implements Unbinder {

        /**
         * Set to null at the end of unbind, so a null value marks the bindings as already cleared.
         */
        protected T target;
        private View preQuesView;
        private View nextQuesView;
        private View submitTestView;

        /**
         * Each string argument names the field or method that appears in the error raised when
         * that id is missing from source.
         */
        protected HolderUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mItemAnswerTitle = finder.findRequiredViewAsType(source, R.id.item_answer_title, "field 'mItemAnswerTitle'", TextView.class);
            target.mRbA = finder.findRequiredViewAsType(source, R.id.rb_a, "field 'mRbA'", RadioButton.class);
            target.mTvA = finder.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
            target.mLlA = finder.findRequiredViewAsType(source, R.id.ll_a, "field 'mLlA'", LinearLayout.class);
            target.mRbB = finder.findRequiredViewAsType(source, R.id.rb_b, "field 'mRbB'", RadioButton.class);
            target.mTvB = finder.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
            target.mLlB = finder.findRequiredViewAsType(source, R.id.ll_b, "field 'mLlB'", LinearLayout.class);
            target.mRbC = finder.findRequiredViewAsType(source, R.id.rb_c, "field 'mRbC'", RadioButton.class);
            target.mTvC = finder.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
            target.mLlC = finder.findRequiredViewAsType(source, R.id.ll_c, "field 'mLlC'", LinearLayout.class);
            target.mRbD = finder.findRequiredViewAsType(source, R.id.rb_d, "field 'mRbD'", RadioButton.class);
            target.mTvD = finder.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
            target.mLlD = finder.findRequiredViewAsType(source, R.id.ll_d, "field 'mLlD'", LinearLayout.class);
            target.mTvAnswerResult = finder.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'mTvAnswerResult'", TextView.class);
            View view;
            // Each of these views is both stored in a field and given a listener, so it is fetched
            // once with findRequiredView and then cast, instead of being looked up twice.
            view = finder.findRequiredView(source, R.id.pre_ques, "field 'mPreQues' and method 'onClick'");
            target.mPreQues = finder.castView(view, R.id.pre_ques, "field 'mPreQues'");
            preQuesView = view;
            // DebouncingOnClickListener ignores a click that arrives while an earlier click is
            // still being debounced, so a quick double tap calls onClick once. All three buttons
            // share the holder's onClick, which tells them apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.next_ques, "field 'mNextQues' and method 'onClick'");
            target.mNextQues = finder.castView(view, R.id.next_ques, "field 'mNextQues'");
            nextQuesView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.submit_test, "field 'mSubmitTest' and method 'onClick'");
            target.mSubmitTest = finder.castView(view, R.id.submit_test, "field 'mSubmitTest'");
            submitTestView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.mErrorInfo = finder.findRequiredViewAsType(source, R.id.error_info, "field 'mErrorInfo'", TextView.class);
        }

        @Override
        public void unbind() {
            // A second unbind call throws here, because target was nulled at the end of the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mItemAnswerTitle = null;
            target.mRbA = null;
            target.mTvA = null;
            target.mLlA = null;
            target.mRbB = null;
            target.mTvB = null;
            target.mLlB = null;
            target.mRbC = null;
            target.mTvC = null;
            target.mLlC = null;
            target.mRbD = null;
            target.mTvD = null;
            target.mLlD = null;
            target.mTvAnswerResult = null;
            target.mPreQues = null;
            target.mNextQues = null;
            target.mSubmitTest = null;
            target.mErrorInfo = null;
            // Listeners are removed through the saved views, because the holder's own fields were
            // already nulled above. Detaching them drops the anonymous listeners' references to
            // the holder.
            preQuesView.setOnClickListener(null);
            preQuesView = null;
            nextQuesView.setOnClickListener(null);
            nextQuesView = null;
            submitTestView.setOnClickListener(null);
            submitTestView = null;
            target = null;
        }
    }
}
