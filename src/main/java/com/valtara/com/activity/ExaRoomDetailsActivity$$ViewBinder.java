/*
 * Connects the views of the exam-room details screen to the fields of an ExaRoomDetailsActivity
 * and sends its three clickable views to that activity's onClick. bind hands off to
 * createUnbinder, whose unbinder constructor does every lookup and sets every listener in one
 * pass. The same object later undoes this work in unbind. The unbinder keeps the target and the
 * three clickable views so unbind can null the fields and detach the listeners. Because of that,
 * it can be unbound only once.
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

import cn.forward.androids.views.ShapeImageView;

import com.valtara.com.R;

/**
 * Entry point ButterKnife uses for ExaRoomDetailsActivity and its subclasses. It holds no state,
 * so one instance can bind many targets.
 */
public class ExaRoomDetailsActivity$$ViewBinder<T extends ExaRoomDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return this.createUnbinder(finder, target, source);
    }

    /**
     * Kept apart from bind so a subclass binder can return its own unbinder. The returned object
     * is the only handle for undoing the binding.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new ExaRoomDetailsActivity$$ViewBinder.ExaRoomDetailsUnbinder<>(target, finder, source);
    }

    /**
     * Does all the binding in its constructor and holds what is needed to reverse it.
     */
    protected static class ExaRoomDetailsUnbinder<T extends ExaRoomDetailsActivity> implements Unbinder {
        protected T target;
        /**
         * The views that got click listeners are kept here so unbind can detach those listeners
         * without going through the target's fields, which it nulls first.
         */
        private View backPerInfoView;
        private View learnNowView;
        private View testNowView;

        /**
         * Every lookup is required: a missing id or a view of the wrong type makes the finder
         * throw, and the quoted description names the field in the message.
         */
        protected ExaRoomDetailsUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTitleName = (TextView) finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
            // Fetched as a plain View because the same view both fills mBackPerInfo and receives
            // the click listener. castView then checks that it is a RelativeLayout.
            View view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
            target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
            this.backPerInfoView = view;
            // DebouncingOnClickListener drops repeat taps that come in quick succession and passes
            // the rest to the target's shared onClick, which dispatches by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mRoomCom = (TextView) finder.findRequiredViewAsType(source, R.id.room_com, "field 'mRoomCom'", TextView.class);
            target.mRoomTitle = (TextView) finder.findRequiredViewAsType(source, R.id.room_title, "field 'mRoomTitle'", TextView.class);
            target.mRoomTotalBonus = (TextView) finder.findRequiredViewAsType(source, R.id.room_total_bonus, "field 'mRoomTotalBonus'", TextView.class);
            target.mRoomRemainBonus = (TextView) finder.findRequiredViewAsType(source, R.id.room_remain_bonus, "field 'mRoomRemainBonus'", TextView.class);
            target.mRoomAnswerTime = (TextView) finder.findRequiredViewAsType(source, R.id.room_answer_time, "field 'mRoomAnswerTime'", TextView.class);
            target.mPubCom = (TextView) finder.findRequiredViewAsType(source, R.id.pub_com, "field 'mPubCom'", TextView.class);
            target.mRoomStartTime = (TextView) finder.findRequiredViewAsType(source, R.id.room_start_time, "field 'mRoomStartTime'", TextView.class);
            target.mRoomEndTime = (TextView) finder.findRequiredViewAsType(source, R.id.room_end_time, "field 'mRoomEndTime'", TextView.class);
            target.mRoomDescription = (TextView) finder.findRequiredViewAsType(source, R.id.room_description, "field 'mRoomDescription'", TextView.class);
            // Field mTvTep is bound to id tv_tmp1; because the names differ, search by id when
            // editing the layout.
            target.mTvTep = (TextView) finder.findRequiredViewAsType(source, R.id.tv_tmp1, "field 'mTvTep'", TextView.class);
            view = finder.findRequiredView(source, R.id.btn_learn_now, "field 'mBtnLearnNow' and method 'onClick'");
            target.mBtnLearnNow = (TextView) finder.castView(view, R.id.btn_learn_now, "field 'mBtnLearnNow'");
            this.learnNowView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_test_now, "field 'mBtnTestNow' and method 'onClick'");
            target.mBtnTestNow = (TextView) finder.castView(view, R.id.btn_test_now, "field 'mBtnTestNow'");
            this.testNowView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mPbLoading = (LinearLayout) finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
            target.mImgvBottom = (ShapeImageView) finder.findRequiredViewAsType(source, R.id.imgv_bottom, "field 'mImgvBottom'", ShapeImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and fails loudly instead of doing nothing.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            else {
                // Nulling each field drops the activity's references into the view tree.
                target.mTitleName = null;
                target.mBackPerInfo = null;
                target.mRoomCom = null;
                target.mRoomTitle = null;
                target.mRoomTotalBonus = null;
                target.mRoomRemainBonus = null;
                target.mRoomAnswerTime = null;
                target.mPubCom = null;
                target.mRoomStartTime = null;
                target.mRoomEndTime = null;
                target.mRoomDescription = null;
                target.mTvTep = null;
                target.mBtnLearnNow = null;
                target.mBtnTestNow = null;
                target.mPbLoading = null;
                target.mImgvBottom = null;
                // Each anonymous listener captures the target, so it is detached to stop the views
                // from keeping the activity reachable.
                this.backPerInfoView.setOnClickListener(null);
                this.backPerInfoView = null;
                this.learnNowView.setOnClickListener(null);
                this.learnNowView = null;
                this.testNowView.setOnClickListener(null);
                this.testNowView = null;
                // Cleared last because this is the flag the check at the top of unbind reads.
                this.target = null;
            }
        }
    }
}
