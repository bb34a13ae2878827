/*
 * Binds the practice screen's title, share button, back area, question list and progress bar into
 * the activity, and sends clicks on the share button and back area to its onClick. bind casts the
 * target and passes it to createBinding; the constructor of the returned unbinder does every
 * lookup and sets the listeners. unbind later nulls the fields and removes the listeners. The
 * unbinder holds the two clickable views itself, so their listeners can still be detached after
 * the activity's fields are cleared.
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

public class AnswerTestActivity$$ViewBinder<T extends AnswerTestActivity> implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (T) target, source);
    }

    public Unbinder createBinding(Finder finder, T target, Object source) {
        return new TestViewUnbinder<>(target, finder, source);
    }

    protected static class TestViewUnbinder<T extends AnswerTestActivity> implements Unbinder {
        /**
         * Non-null only while the bindings are live; unbind sets it to null last.
         */
        protected T target;

        private View titleRightBtnView;
        private View backPerInfoView;

        protected TestViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The clickable views are first looked up untyped, so the same reference is cast into
            // the field and given the listener.
            View view;
            target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
            view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mRightBtn' and method 'onClick'");
            target.mRightBtn = (TextView) finder.castView(view, R.id.title_right_btn, "field 'mRightBtn'");
            titleRightBtnView = view;
            // Rapid repeat clicks are dropped by the debouncing listener, so a double tap runs
            // onClick only once.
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
            // A required lookup fails if the id is missing from the layout.
            target.mRvHorAnswerAct = finder.findRequiredViewAsType(source, R.id.rv_hor_answer_act, "field 'mRvHorAnswerAct'", RecyclerView.class);
            target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Calling unbind twice throws here instead of touching views that were already
            // released.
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
