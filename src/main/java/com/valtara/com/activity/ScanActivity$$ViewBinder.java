/*
 * Connects ScanActivity's view fields and click handling to its inflated layout. bind passes to
 * createUnbinder, whose ViewBinderUnbinder constructor looks up every view by id in source and
 * stores it in the matching field of the target. Six of those views also get a debouncing listener
 * that forwards to target.onViewClicked. The unbinder keeps those six views so that unbind can
 * null the target's fields, detach the listeners and drop the target. unbind works once, and a
 * second call throws.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is public and non-final, so a subclass can return its own Unbinder; all
        // the lookups run inside the ViewBinderUnbinder constructor.
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new ViewBinderUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the six clicked views for as long as the binding lasts. target also
     * acts as the bound flag: unbind sets it to null and refuses to run when it already is null.
     */
    protected static class ViewBinderUnbinder<T extends ScanActivity> implements Unbinder {
        protected T target;

        /**
         * References to the views that received click listeners, kept only so unbind can remove
         * those listeners; the field-only views carry no listener and need no handle here.
         */
        private View titleNameView;
        private View backPerInfoView;
        private View tvView;
        private View btNameCxView;
        private View btSnoCxView;
        private View tvScanView;

        /**
         * Every lookup is required: Butter Knife's finder throws if an id is absent from source,
         * and the quoted description names the field or method in that error. Views that are both
         * a field and a click target use findRequiredView then castView, while field-only views
         * use findRequiredViewAsType with an explicit class.
         */
        protected ViewBinderUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.title_name, "field 'mTitleName' and method 'onViewClicked'");
            target.mTitleName = finder.castView(view, R.id.title_name, "field 'mTitleName'");
            titleNameView = view;
            // All six listeners forward to the same onViewClicked, which tells the views apart by
            // id; the debouncing base class collapses rapid repeated taps into a single call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
            target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
            backPerInfoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // mTv and mTitleName are wired to onViewClicked here as well, but onViewClicked has no
            // case for their ids, so their taps reach the method and do nothing.
            view = finder.findRequiredView(source, R.id.tv, "field 'mTv' and method 'onViewClicked'");
            target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
            tvView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // Field-only bindings: the class argument is the type the view is checked against
            // before it is assigned to the field.
            target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'",LinearLayout.class);
            target.titlePic = finder.findRequiredViewAsType(source, R.id.title_pic, "field 'titlePic'",ImageView.class);
            target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",ImageView.class);
            target.titleRightBtn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'",TextView.class);
            target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'",RelativeLayout.class);
            target.llOne = finder.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'",LinearLayout.class);
            target.edtName = finder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'",EditText.class);
            view = finder.findRequiredView(source, R.id.bt_name_cx, "field 'btNameCx' and method 'onViewClicked'");
            target.btNameCx = finder.castView(view, R.id.bt_name_cx, "field 'btNameCx'");
            btNameCxView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.llActivityLogin = finder.findRequiredViewAsType(source, R.id.ll_activity_login, "field 'llActivityLogin'",LinearLayout.class);
            target.edtSno = finder.findRequiredViewAsType(source, R.id.edt_sno, "field 'edtSno'",EditText.class);
            view = finder.findRequiredView(source, R.id.bt_sno_cx, "field 'btSnoCx' and method 'onViewClicked'");
            target.btSnoCx = finder.castView(view, R.id.bt_sno_cx, "field 'btSnoCx'");
            btSnoCxView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.llThree = finder.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'",LinearLayout.class);
            target.idTvLoadingmsg = finder.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'idTvLoadingmsg'",TextView.class);
            view = finder.findRequiredView(source, R.id.tv_scan, "field 'idTvScan' and method 'onViewClicked'");
            target.idTvScan = finder.castView(view, R.id.tv_scan, "field 'idTvScan'");
            tvScanView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        /**
         * A null target means unbind already ran, so a second call throws IllegalStateException
         * instead of working on cleared state.
         */
        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing these fields means the activity no longer references views from a layout
            // that is being torn down.
            target.mTitleName = null;
            target.mBackPerInfo = null;
            target.mTv = null;
            target.mPbLoading = null;
            target.titlePic = null;
            target.ivBack = null;
            target.titleRightBtn = null;
            target.titleLayout = null;
            target.llOne = null;
            target.edtName = null;
            target.btNameCx = null;
            target.llActivityLogin = null;
            target.edtSno = null;
            target.btSnoCx = null;
            target.llThree = null;
            target.idTvLoadingmsg = null;
            target.idTvScan = null;

            // Listeners are removed before the stored views are released; each anonymous listener
            // captures the target, so a listener left attached would keep the activity reachable
            // through its view.
            titleNameView.setOnClickListener(null);
            titleNameView = null;
            backPerInfoView.setOnClickListener(null);
            backPerInfoView = null;
            tvView.setOnClickListener(null);
            tvView = null;
            btNameCxView.setOnClickListener(null);
            btNameCxView = null;
            btSnoCxView.setOnClickListener(null);
            btSnoCxView = null;
            tvScanView.setOnClickListener(null);
            tvScanView = null;

            // Cleared last; this is what makes the next unbind call fail the null check.
            this.target = null;
        }
    }
}
