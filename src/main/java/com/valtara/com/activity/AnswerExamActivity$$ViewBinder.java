/*
 * Wires the views of the exam screen's layout into the activity's fields, and sends clicks on the
 * title-bar share button and the back area to the activity's onClick. bind casts the target and
 * passes it to createBinding, which builds an unbinder whose constructor does every lookup and
 * sets both listeners at once. unbind later clears those same fields and listeners. The unbinder
 * keeps its own references to the two clickable views so it can still detach their listeners after
 * the activity's fields have been nulled.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class AnswerExamActivity$$ViewBinder<T extends AnswerExamActivity> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (T) target, source);
    }

    public Unbinder createBinding(Finder finder, T target, Object source) {
        return new ExamViewUnbinder<>(target, finder, source);
    }

    protected static class ExamViewUnbinder<T extends AnswerExamActivity> implements Unbinder {
        /**
         * Holds the bound activity until unbind runs; a null value means the bindings were already
         * cleared.
         */
        protected T target;

        private View titleRightBtnView;
        private View backPerInfoView;

        protected ExamViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Both clickable views are first fetched untyped into this variable, so one reference
            // serves the typed field and the click listener.
            View view;
            target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
            view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mRightBtn' and method 'onClick'");
            target.mRightBtn = (TextView) finder.castView(view, R.id.title_right_btn, "field 'mRightBtn'");
            titleRightBtnView = view;
            // The debouncing listener drops a click that comes too soon after another, so one tap
            // cannot trigger share or finish twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
            target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
            backPerInfoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            // These two views only need a typed lookup; a required lookup fails if the id is
            // missing from the layout.
            target.mRvHorAnswerAct = finder.findRequiredViewAsType(source, R.id.rv_hor_answer_act, "field 'mRvHorAnswerAct'", RecyclerView.class);
            target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind call throws here instead of reaching the already-cleared view
            // references below.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mTitleName = null;
            target.mRightBtn = null;
            target.mBackPerInfo = null;
            target.mRvHorAnswerAct = null;
            target.mPbLoading = null;

            titleRightBtnView.setOnClickListener(null);
            titleRightBtnView = null;
            backPerInfoView.setOnClickListener(null);
            backPerInfoView = null;
            this.target = null;
        }
    }
}
