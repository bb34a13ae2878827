/*
 * Connects LawyerCertifiActivity to its inflated layout in the ButterKnife style. bind hands the
 * target to a holder whose constructor looks up each view id in the source and stores the views in
 * the activity's fields. It also sends clicks on eight views to the activity's single
 * onViewClicked handler. The holder keeps its own references to those clickable views so that
 * unbind can detach their listeners and clear every field it set. Binding must finish before the
 * activity touches any bound view, and each holder can be unbound only once.
 */
package com.valtara.com.activity;

import android.support.v7.widget.AppCompatImageView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

/**
 * The type parameter lets the holder write the activity's package-private view fields directly,
 * since both classes share a package.
 */
public class LawyerCertifiActivity$$ViewBinder<T extends LawyerCertifiActivity> implements ViewBinder {

    @Override
    public Unbinder bind(final Finder finder, final Object target, Object source) {
        // The target is cast to T, whose erasure is LawyerCertifiActivity, so passing any other
        // object fails here with a ClassCastException before a view is looked up.
        return createUnbinder(finder, (T) target, source);
    }

    /**
     * bind always goes through this method, so whatever it returns is the object the caller must
     * later unbind.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new ViewBinderHolder<>(target, finder, source);
    }

    /**
     * Owns the binding for one activity instance, from construction until unbind clears it.
     */
    protected static class ViewBinderHolder<T extends LawyerCertifiActivity> implements Unbinder {
        protected T target;

        /**
         * Clickable views are kept here only so unbind can remove their listeners. registerView
         * has no matching activity field, so this is the only handle to it.
         */
        private android.view.View backPerInfoView;
        private android.view.View headRlView;
        private android.view.View selectWorkTimeView;
        private android.view.View nextBtnView;
        private android.view.View picSlect1View;
        private android.view.View picSlect2View;
        private android.view.View modifyBtnView;
        private android.view.View registerView;

        /**
         * findRequiredView throws when an id is absent, so a layout missing any of these ids fails
         * at binding time. The quoted description names the field or method in that error message.
         */
        protected ViewBinderHolder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
            // Reused for each clickable view: it is found once as a plain View, cast to the field
            // type, saved in the holder, then given a listener.
            android.view.View view;
            view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
            // castView reports a wrong view type with the same description instead of a bare
            // ClassCastException.
            target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
            this.backPerInfoView = view;
            // Every listener forwards to the same onViewClicked, which tells the views apart by
            // id. The debouncing base class drops a repeat click that arrives before it has
            // re-enabled itself.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
            target.mHead = finder.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
            view = finder.findRequiredView(source, R.id.head_rl, "field 'mHeadRl' and method 'onViewClicked'");
            target.mHeadRl = (RelativeLayout) finder.castView(view, R.id.head_rl, "field 'mHeadRl'");
            this.headRlView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
            target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
            target.mTvWorkTime = finder.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
            view = finder.findRequiredView(source, R.id.select_work_time, "field 'mSelectWorkTime' and method 'onViewClicked'");
            target.mSelectWorkTime = (RelativeLayout) finder.castView(view, R.id.select_work_time, "field 'mSelectWorkTime'");
            this.selectWorkTimeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
            target.mComName = finder.findRequiredViewAsType(source, R.id.com_name, "field 'mComName'", EditText.class);
            view = finder.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClicked'");
            target.mNextBtn = (TextView) finder.castView(view, R.id.next_btn, "field 'mNextBtn'");
            this.nextBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
            target.mImgvUp1 = finder.findRequiredViewAsType(source, R.id.imgv_up1, "field 'mImgvUp1'", ImageView.class);
            target.mImgvAdd1 = finder.findRequiredViewAsType(source, R.id.imgv_add1, "field 'mImgvAdd1'", ImageView.class);
            view = finder.findRequiredView(source, R.id.pic_slect1, "field 'mPicSlect1' and method 'onViewClicked'");
            target.mPicSlect1 = (RelativeLayout) finder.castView(view, R.id.pic_slect1, "field 'mPicSlect1'");
            this.picSlect1View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
            target.mImgvUp2 = finder.findRequiredViewAsType(source, R.id.imgv_up2, "field 'mImgvUp2'", ImageView.class);
            target.mImgvAdd2 = finder.findRequiredViewAsType(source, R.id.imgv_add2, "field 'mImgvAdd2'", ImageView.class);
            view = finder.findRequiredView(source, R.id.pic_slect2, "field 'mPicSlect2' and method 'onViewClicked'");
            target.mPicSlect2 = (RelativeLayout) finder.castView(view, R.id.pic_slect2, "field 'mPicSlect2'");
            this.picSlect2View = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
            target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
            target.mScrollView = finder.findRequiredViewAsType(source, R.id.sum_info_scrollview, "field 'mScrollView'", ScrollView.class);
            target.mImgvReuslt = finder.findRequiredViewAsType(source, R.id.imgv_reuslt, "field 'mImgvReuslt'", AppCompatImageView.class);
            view = finder.findRequiredView(source, R.id.modify_btn, "field 'mModifyBtn' and method 'onViewClicked'");
            target.mModifyBtn = (TextView) finder.castView(view, R.id.modify_btn, "field 'mModifyBtn'");
            this.modifyBtnView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
            target.mCertifiLayout = finder.findRequiredViewAsType(source, R.id.certifi_layout, "field 'mCertifiLayout'", LinearLayout.class);
            target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
            // This view is bound only for its click and has no field on the activity, so the
            // description mentions just the method.
            view = finder.findRequiredView(source, R.id.tv_sm_activity_card_register, "method 'onViewClicked'");
            this.registerView = view;
            this.registerView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A second call finds target already null and throws, so each holder can be unbound
            // only once.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            T target = this.target;

            // Clearing the fields means callbacks that run after unbind see null. The activity's
            // request callbacks check for this before using mPbLoading and the status views.
            target.mTitleName = null;
            target.mBackPerInfo = null;
            target.mHead = null;
            target.mHeadRl = null;
            target.mName = null;
            target.mTvWorkTime = null;
            target.mSelectWorkTime = null;
            target.mComName = null;
            target.mNextBtn = null;
            target.mImgvUp1 = null;
            target.mImgvAdd1 = null;
            target.mPicSlect1 = null;
            target.mImgvUp2 = null;
            target.mImgvAdd2 = null;
            target.mPicSlect2 = null;
            target.mPbLoading = null;
            target.mScrollView = null;
            target.mImgvReuslt = null;
            target.mModifyBtn = null;
            target.mCertifiLayout = null;
            target.mTvStatus = null;

            // Each listener is removed before its reference is dropped. The anonymous listeners
            // capture target, so leaving them in place would let a later click call onViewClicked
            // on an unbound activity.
            this.backPerInfoView.setOnClickListener(null);
            this.backPerInfoView = null;
            this.headRlView.setOnClickListener(null);
            this.headRlView = null;
            this.selectWorkTimeView.setOnClickListener(null);
            this.selectWorkTimeView = null;
            this.nextBtnView.setOnClickListener(null);
            this.nextBtnView = null;
            this.picSlect1View.setOnClickListener(null);
            this.picSlect1View = null;
            this.picSlect2View.setOnClickListener(null);
            this.picSlect2View = null;
            this.modifyBtnView.setOnClickListener(null);
            this.modifyBtnView = null;
            this.registerView.setOnClickListener(null);
            this.registerView = null;

            // Cleared last, because this is the marker the guard at the top of unbind checks.
            this.target = null;
        }
    }
}
