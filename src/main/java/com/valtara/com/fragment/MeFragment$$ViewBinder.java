/*
 * Binds the views of the "me" screen layout to the fields of a MeFragment, and undoes that
 * binding, through ButterKnife's ViewBinder and Unbinder contracts. bind hands straight to
 * InnerUnbinder, whose constructor looks up every required id in order, assigns typed views to the
 * fragment's fields and attaches click listeners. Each listener forwards to one of the fragment's
 * onViewClicked overloads, so all click routing is decided in the fragment. InnerUnbinder keeps
 * every clickable view so that unbind can remove those listeners, null the fragment's fields and
 * then drop the target. unbind may run only once per bind.
 */
package com.valtara.com.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

/**
 * ButterKnife uses this class to bind a MeFragment; the type bound lets the constructor write the
 * fragment's package-private fields directly.
 */
public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // All lookups happen in the InnerUnbinder constructor, so the object returned here both
        // performs the binding and is the only handle for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound fragment and every view that received a listener; without these references
     * unbind could not detach the listeners again.
     */
    protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
        /**
         * Non-null from construction until unbind finishes; unbind uses a null value here to
         * detect that it has already run.
         */
        protected T target;
        /**
         * One field per clicked view, 25 in all, each filled in the constructor and cleared,
         * listener first, in unbind.
         */
        private View viewAvantor;
        private View viewGg;
        private View viewBtnLog;
        private View viewBtnReg;
        private View viewMytransaction;
        private View viewMyAsk;
        private View viewMyConsultation;
        private View viewCollection;
        private View viewLawyerCer;
        private View viewLawyerTixian;
        private View viewLegalCost;
        private View viewEmployCer;
        private View viewOpeningHeadNum;
        private View viewMoneyManager;
        private View viewMemberr;
        private View viewShare;
        private View viewColumenManager;
        private View viewFalvPer;
        private View viewSubscribe;
        private View viewScanning;
        private View viewSetting;
        private View viewIcontactus;
        private View viewILive;
        private View viewOgcLand;
        /**
         * fr_shopcar has no matching fragment field, so this reference is the only way unbind can
         * reach that view.
         */
        private View viewShopcar;

        /**
         * Every lookup is required: if the layout lacks an id, or holds a view of another type
         * than the field, the finder throws and binding stops partway, leaving later fields unset.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // The description names both the field and the click method, so a lookup failure
            // message points at both uses of the id.
            View view = finder.findRequiredView(source, R.id.avantor_mefragment, "field 'mAvantor' and method 'onViewClicked'");
            // castView turns the generic View into the field's declared type; the same view object
            // is kept in viewAvantor for unbind.
            target.mAvantor = (CircleImageView) finder.castView(view, R.id.avantor_mefragment, "field 'mAvantor'");
            this.viewAvantor = view;
            // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an
            // earlier click on any such listener is still being handled, which stops a fast double
            // tap from opening two screens.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The anonymous class captures the final target, so the view holds the
                    // fragment until unbind clears the listener.
                    target.onViewClicked(v);
                }
            });
            // Display-only views are found and cast in one call and get no listener, so no view
            // reference is kept for them.
            target.mUsername = finder.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", TextView.class);
            target.mUserphoneNumber = finder.findRequiredViewAsType(source, R.id.userphoneNumber, "field 'mUserphoneNumber'", TextView.class);
            target.mTvViptime = finder.findRequiredViewAsType(source, R.id.tv_viptime, "field 'mTvViptime'", TextView.class);
            target.mLLVip = finder.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLLVip'", LinearLayout.class);
            target.mUserType = finder.findRequiredViewAsType(source, R.id.user_type, "field 'mUserType'", TextView.class);
            // gg opens the member screen through the same click method as rl_Memberr; the fragment
            // distinguishes them only by id.
            view = finder.findRequiredView(source, R.id.gg, "field 'mGg' and method 'onViewClicked'");
            target.mGg = (TextView) finder.castView(view, R.id.gg, "field 'mGg'");
            this.viewGg = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.mVip = finder.findRequiredViewAsType(source, R.id.vip, "field 'mVip'", TextView.class);
            target.mLLMessage = finder.findRequiredViewAsType(source, R.id.ll_message, "field 'mLLMessage'", LinearLayout.class);
            // btn_log shows "log in/register" or the nickname, and its click leads either to the
            // login screen or to the profile, depending on login state in the fragment.
            view = finder.findRequiredView(source, R.id.btn_log, "field 'mBtnLog' and method 'onViewClicked'");
            target.mBtnLog = (TextView) finder.castView(view, R.id.btn_log, "field 'mBtnLog'");
            this.viewBtnLog = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            target.mUanme = finder.findRequiredViewAsType(source, R.id.uname, "field 'mUanme'", TextView.class);
            // btn_reg opens registration without any login check in the fragment.
            view = finder.findRequiredView(source, R.id.btn_reg, "field 'mBtnReg' and method 'onViewClicked'");
            target.mBtnReg = (TextView) finder.castView(view, R.id.btn_reg, "field 'mBtnReg'");
            this.viewBtnReg = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // The logged-out panel is display only; the fragment toggles its visibility in
            // setData.
            target.mRlUnlog = finder.findRequiredViewAsType(source, R.id.rl_unlog, "field 'mRlUnlog'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.mytransaction, "field 'mMytransaction' and method 'onViewClicked'");
            target.mMytransaction = (RelativeLayout) finder.castView(view, R.id.mytransaction, "field 'mMytransaction'");
            this.viewMytransaction = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_my_ask, "field 'mRlMyAsk' and method 'onViewClicked'");
            target.mRlMyAsk = (RelativeLayout) finder.castView(view, R.id.rl_my_ask, "field 'mRlMyAsk'");
            this.viewMyAsk = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // The field name differs from the id, so the description must use the field name for
            // errors to match the fragment's declaration.
            view = finder.findRequiredView(source, R.id.rl_my_consultation, "field 'mRlMyAskConsultation' and method 'onViewClicked'");
            target.mRlMyAskConsultation = (RelativeLayout) finder.castView(view, R.id.rl_my_consultation, "field 'mRlMyAskConsultation'");
            this.viewMyConsultation = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.collection, "field 'mCollection' and method 'onViewClicked'");
            target.mCollection = (RelativeLayout) finder.castView(view, R.id.collection, "field 'mCollection'");
            this.viewCollection = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.lawyer_cer, "field 'mLawyerCer' and method 'onViewClicked'");
            target.mLawyerCer = (RelativeLayout) finder.castView(view, R.id.lawyer_cer, "field 'mLawyerCer'");
            this.viewLawyerCer = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.lawyer_tixian, "field 'mLawyerTixian' and method 'onViewClicked'");
            target.mLawyerTixian = (RelativeLayout) finder.castView(view, R.id.lawyer_tixian, "field 'mLawyerTixian'");
            this.viewLawyerTixian = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // These four layouts have no listener; setLayout in the fragment shows or hides them
            // by user role.
            target.mTiXianLayout = finder.findRequiredViewAsType(source, R.id.tixian_ll, "field 'mTiXianLayout'", LinearLayout.class);
            target.mLsRzLayout = finder.findRequiredViewAsType(source, R.id.ls_rz_ll, "field 'mLsRzLayout'", LinearLayout.class);
            target.mRgRzLayout = finder.findRequiredViewAsType(source, R.id.yg_rz_ll, "field 'mRgRzLayout'", LinearLayout.class);
            target.mTzRzLayout = finder.findRequiredViewAsType(source, R.id.tz_rz_ll, "field 'mTzRzLayout'", LinearLayout.class);
            // legal_cost_ll is a LinearLayout, unlike most clickable rows, so the cast and the
            // fragment field must both use LinearLayout.
            view = finder.findRequiredView(source, R.id.legal_cost_ll, "field 'mLegalCost' and method 'onViewClicked'");
            target.mLegalCost = (LinearLayout) finder.castView(view, R.id.legal_cost_ll, "field 'mLegalCost'");
            this.viewLegalCost = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.employ_cer, "field 'mEmployCer' and method 'onViewClicked'");
            target.mEmployCer = (RelativeLayout) finder.castView(view, R.id.employ_cer, "field 'mEmployCer'");
            this.viewEmployCer = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.opening_head_num, "field 'mOpeningHeadNum' and method 'onViewClicked'");
            target.mOpeningHeadNum = (RelativeLayout) finder.castView(view, R.id.opening_head_num, "field 'mOpeningHeadNum'");
            this.viewOpeningHeadNum = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_money_manager, "field 'mRlMoneyManager' and method 'onViewClicked'");
            target.mRlMoneyManager = (RelativeLayout) finder.castView(view, R.id.rl_money_manager, "field 'mRlMoneyManager'");
            this.viewMoneyManager = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_Memberr, "field 'mRlMemberr' and method 'onViewClicked'");
            target.mRlMemberr = (RelativeLayout) finder.castView(view, R.id.rl_Memberr, "field 'mRlMemberr'");
            this.viewMemberr = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onViewClicked'");
            target.mRlShare = (RelativeLayout) finder.castView(view, R.id.rl_share, "field 'mRlShare'");
            this.viewShare = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_columen_manager, "field 'mRlColumenManager' and method 'onViewClicked'");
            target.mRlColumenManager = (RelativeLayout) finder.castView(view, R.id.rl_columen_manager, "field 'mRlColumenManager'");
            this.viewColumenManager = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_falv_per, "field 'falvPer' and method 'onViewClicked'");
            target.falvPer = (RelativeLayout) finder.castView(view, R.id.rl_falv_per, "field 'falvPer'");
            this.viewFalvPer = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_subscribe, "field 'mRlSubscribe' and method 'onViewClicked'");
            target.mRlSubscribe = (RelativeLayout) finder.castView(view, R.id.rl_subscribe, "field 'mRlSubscribe'");
            this.viewSubscribe = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // scanning is also a LinearLayout; a layout change to another container type would
            // make castView throw here.
            view = finder.findRequiredView(source, R.id.scanning, "field 'mScan' and method 'onViewClicked'");
            target.mScan = (LinearLayout) finder.castView(view, R.id.scanning, "field 'mScan'");
            this.viewScanning = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // The settings row opens its screen with no login check in the fragment.
            view = finder.findRequiredView(source, R.id.setting_per_forward, "field 'mSetting' and method 'onViewClicked'");
            target.mSetting = (RelativeLayout) finder.castView(view, R.id.setting_per_forward, "field 'mSetting'");
            this.viewSetting = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // The loading indicator is a LinearLayout container; the fragment only changes its
            // visibility.
            target.mProgressBar = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.icontactus_per_forward, "field 'mIcontactus' and method 'onViewClicked'");
            target.mIcontactus = (RelativeLayout) finder.castView(view, R.id.icontactus_per_forward, "field 'mIcontactus'");
            this.viewIcontactus = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // tv_ILive is the one view wired to the no-argument onViewClicked overload, which
            // opens the live push screen.
            view = finder.findRequiredView(source, R.id.tv_ILive, "field 'tvILive' and method 'onViewClicked'");
            target.tvILive = (TextView) finder.castView(view, R.id.tv_ILive, "field 'tvILive'");
            this.viewILive = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // No view is passed, because the fragment's no-argument handler needs no id to
                    // decide what to do.
                    target.onViewClicked();
                }
            });
            view = finder.findRequiredView(source, R.id.tv_ogc_land, "field 'tvOgcLand' and method 'onViewClicked'");
            target.tvOgcLand = (RelativeLayout) finder.castView(view, R.id.tv_ogc_land, "field 'tvOgcLand'");
            this.viewOgcLand = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            // The description names only the method because no fragment field receives this view.
            view = finder.findRequiredView(source, R.id.fr_shopcar, "method 'onViewClicked'");
            this.viewShopcar = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        /**
         * Order: clear the fragment's fields, then remove listeners and view references, then drop
         * the target; a second call throws before touching anything.
         */
        @Override
        public void unbind() {
            T t = this.target;
            // Only this check guards against a double unbind; without it the field assignments
            // below would throw a NullPointerException on the null target.
            if (t == null) throw new IllegalStateException("Bindings already cleared.");
            // Every field assigned in the constructor is cleared so the fragment no longer holds
            // views of a destroyed hierarchy.
            t.mAvantor = null;
            t.mUsername = null;
            t.mUserphoneNumber = null;
            t.mTvViptime = null;
            t.mLLVip = null;
            t.mUserType = null;
            t.mGg = null;
            t.mVip = null;
            t.mLLMessage = null;
            t.mBtnLog = null;
            t.mUanme = null;
            t.mBtnReg = null;
            t.mRlUnlog = null;
            t.mMytransaction = null;
            t.mRlMyAsk = null;
            t.mRlMyAskConsultation = null;
            t.mCollection = null;
            t.mLawyerCer = null;
            t.mLawyerTixian = null;
            t.mTiXianLayout = null;
            t.mLsRzLayout = null;
            t.mRgRzLayout = null;
            t.mTzRzLayout = null;
            t.mLegalCost = null;
            t.mEmployCer = null;
            t.mOpeningHeadNum = null;
            t.mRlMoneyManager = null;
            t.mRlMemberr = null;
            t.mRlShare = null;
            t.mRlColumenManager = null;
            t.falvPer = null;
            t.mRlSubscribe = null;
            t.mScan = null;
            t.mSetting = null;
            t.mProgressBar = null;
            t.mIcontactus = null;
            t.tvILive = null;
            t.tvOgcLand = null;
            // Removing the listener breaks the link from the view to the captured target, so a
            // view that outlives this binding no longer keeps the fragment reachable.
            this.viewAvantor.setOnClickListener(null);
            this.viewAvantor = null;
            this.viewGg.setOnClickListener(null);
            this.viewGg = null;
            this.viewBtnLog.setOnClickListener(null);
            this.viewBtnLog = null;
            this.viewBtnReg.setOnClickListener(null);
            this.viewBtnReg = null;
            this.viewMytransaction.setOnClickListener(null);
            this.viewMytransaction = null;
            this.viewMyAsk.setOnClickListener(null);
            this.viewMyAsk = null;
            this.viewMyConsultation.setOnClickListener(null);
            this.viewMyConsultation = null;
            this.viewCollection.setOnClickListener(null);
            this.viewCollection = null;
            this.viewLawyerCer.setOnClickListener(null);
            this.viewLawyerCer = null;
            this.viewLawyerTixian.setOnClickListener(null);
            this.viewLawyerTixian = null;
            this.viewLegalCost.setOnClickListener(null);
            this.viewLegalCost = null;
            this.viewEmployCer.setOnClickListener(null);
            this.viewEmployCer = null;
            this.viewOpeningHeadNum.setOnClickListener(null);
            this.viewOpeningHeadNum = null;
            this.viewMoneyManager.setOnClickListener(null);
            this.viewMoneyManager = null;
            this.viewMemberr.setOnClickListener(null);
            this.viewMemberr = null;
            this.viewShare.setOnClickListener(null);
            this.viewShare = null;
            this.viewColumenManager.setOnClickListener(null);
            this.viewColumenManager = null;
            this.viewFalvPer.setOnClickListener(null);
            this.viewFalvPer = null;
            this.viewSubscribe.setOnClickListener(null);
            this.viewSubscribe = null;
            this.viewScanning.setOnClickListener(null);
            this.viewScanning = null;
            this.viewSetting.setOnClickListener(null);
            this.viewSetting = null;
            this.viewIcontactus.setOnClickListener(null);
            this.viewIcontactus = null;
            this.viewILive.setOnClickListener(null);
            this.viewILive = null;
            this.viewOgcLand.setOnClickListener(null);
            this.viewOgcLand = null;
            // The shopping cart view is cleared like the others even though its listener was its
            // only binding.
            this.viewShopcar.setOnClickListener(null);
            this.viewShopcar = null;
            // Cleared last so that the null check at the top catches any later call.
            this.target = null;
        }
    }
}
