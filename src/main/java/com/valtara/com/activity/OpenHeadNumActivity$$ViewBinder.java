/*
 * Connects OpenHeadNumActivity's annotated view fields and its single click handler to the
 * inflated layout through ButterKnife. bind passes the target and source to createUnbinder. The
 * ActivityUnbinder constructor then looks up every id, assigns the typed views to the activity's
 * fields and routes nine clickable views to onViewClicked. The same unbinder keeps those clickable
 * views so that unbind, called once after binding, can null the activity's fields, detach the
 * listeners and drop its own references.
 */
package com.valtara.com.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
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

public class OpenHeadNumActivity$$ViewBinder<T extends OpenHeadNumActivity> implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    // T is bounded by OpenHeadNumActivity, so the unchecked cast still checks against that class
    // and fails at once with ClassCastException for any other target object.
    return createUnbinder(finder, (T) target, source);
  }

  /**
   * Being public and non-final, this can be overridden to supply a different Unbinder. The object
   * it returns is the only handle that can later release these bindings.
   */
  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity plus every view that received a click listener. The private view
   * fields exist only so that unbind can remove those listeners again.
   */
  protected static class ActivityUnbinder<T extends OpenHeadNumActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. A null value means the bindings
     * were already released.
     */
    protected T target;

    private View backPerInfoView;

    private View headRlView;

    private View rlSelectNewTypeView;

    private View rlSelectAddressView;

    private View subView;

    private View modifyBtnView;

    private View picSlect1View;

    private View picSlect2View;

    private View cardRegisterView;

    /**
     * Each required lookup fails with the given description string when the id is absent from
     * source or the view has the wrong type. A layout missing any of these ids therefore fails
     * during binding rather than leaving a null field.
     */
    protected ActivityUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused for each clickable view in four steps: find it once, cast it for the activity
      // field, keep it for unbind, and attach a listener.
      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every such
      // listener in this constructor forwards to the one onViewClicked, which then dispatches on
      // the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mHead = finder.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
      view = finder.findRequiredView(source, R.id.head_rl, "field 'mHeadRl' and method 'onViewClicked'");
      target.mHeadRl = (RelativeLayout) finder.castView(view, R.id.head_rl, "field 'mHeadRl'");
      headRlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mHeadNumName = finder.findRequiredViewAsType(source, R.id.head_num_name, "field 'mHeadNumName'", EditText.class);
      target.mSelectNewType = finder.findRequiredViewAsType(source, R.id.select_new_type, "field 'mSelectNewType'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_select_new_type, "field 'mRlSelectNewType' and method 'onViewClicked'");
      target.mRlSelectNewType = (RelativeLayout) finder.castView(view, R.id.rl_select_new_type, "field 'mRlSelectNewType'");
      rlSelectNewTypeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mPrussianName = finder.findRequiredViewAsType(source, R.id.prussian_name, "field 'mPrussianName'", EditText.class);
      target.mComName = finder.findRequiredViewAsType(source, R.id.com_name, "field 'mComName'", EditText.class);
      target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
      target.mSelectAddress = finder.findRequiredViewAsType(source, R.id.select_address, "field 'mSelectAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_select_address, "field 'mRlSelectAddress' and method 'onViewClicked'");
      target.mRlSelectAddress = (RelativeLayout) finder.castView(view, R.id.rl_select_address, "field 'mRlSelectAddress'");
      rlSelectAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mDetailsAddress = finder.findRequiredViewAsType(source, R.id.details_address, "field 'mDetailsAddress'", EditText.class);
      view = finder.findRequiredView(source, R.id.sub, "field 'mSub' and method 'onViewClicked'");
      target.mSub = (TextView) finder.castView(view, R.id.sub, "field 'mSub'");
      subView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.sum_info_scrollview, "field 'mScrollView'", ScrollView.class);
      target.mImgvReuslt = finder.findRequiredViewAsType(source, R.id.imgv_reuslt, "field 'mImgvReuslt'", AppCompatImageView.class);
      view = finder.findRequiredView(source, R.id.modify_btn, "field 'mModifyBtn' and method 'onViewClicked'");
      target.mModifyBtn = (TextView) finder.castView(view, R.id.modify_btn, "field 'mModifyBtn'");
      modifyBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mCertifiLayout = finder.findRequiredViewAsType(source, R.id.certifi_layout, "field 'mCertifiLayout'", LinearLayout.class);
      target.mTvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
      target.mTVTmp2 = finder.findRequiredViewAsType(source, R.id.tv_tm2, "field 'mTVTmp2'", TextView.class);
      target.mLoginUrl = finder.findRequiredViewAsType(source, R.id.login_url, "field 'mLoginUrl'", TextView.class);
      target.mLoginPwd = finder.findRequiredViewAsType(source, R.id.login_pwd, "field 'mLoginPwd'", TextView.class);
      target.mLoginUser = finder.findRequiredViewAsType(source, R.id.login_user, "field 'mLoginUser'", TextView.class);
      target.mImgvUp1 = finder.findRequiredViewAsType(source, R.id.imgv_up1, "field 'mImgvUp1'", ImageView.class);
      target.mImgvAdd1 = finder.findRequiredViewAsType(source, R.id.imgv_add1, "field 'mImgvAdd1'", ImageView.class);
      view = finder.findRequiredView(source, R.id.pic_slect1, "field 'mPicSlect1' and method 'onViewClicked'");
      target.mPicSlect1 = (RelativeLayout) finder.castView(view, R.id.pic_slect1, "field 'mPicSlect1'");
      picSlect1View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mImgvUp2 = finder.findRequiredViewAsType(source, R.id.imgv_up2, "field 'mImgvUp2'", ImageView.class);
      target.mImgvAdd2 = finder.findRequiredViewAsType(source, R.id.imgv_add2, "field 'mImgvAdd2'", ImageView.class);
      view = finder.findRequiredView(source, R.id.pic_slect2, "field 'mPicSlect2' and method 'onViewClicked'");
      target.mPicSlect2 = (RelativeLayout) finder.castView(view, R.id.pic_slect2, "field 'mPicSlect2'");
      picSlect2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This view gets a click listener but no activity field, so cardRegisterView is the only
      // reference through which unbind can detach it.
      view = finder.findRequiredView(source, R.id.tv_sm_activity_card_register, "method 'onViewClicked'");
      cardRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing these fields drops the activity's references to the view tree. After this, a
      // field is non-null only if the activity assigns it again, which is why null checks on
      // mPbLoading in the activity's callbacks matter once unbinding has happened.
      target.mTitleName = null;
      target.mBackPerInfo = null;
      target.mHead = null;
      target.mHeadRl = null;
      target.mHeadNumName = null;
      target.mSelectNewType = null;
      target.mRlSelectNewType = null;
      target.mPrussianName = null;
      target.mComName = null;
      target.mPhoneNum = null;
      target.mSelectAddress = null;
      target.mRlSelectAddress = null;
      target.mDetailsAddress = null;
      target.mSub = null;
      target.mPbLoading = null;
      target.mScrollView = null;
      target.mImgvReuslt = null;
      target.mModifyBtn = null;
      target.mCertifiLayout = null;
      target.mTvStatus = null;
      target.mTVTmp2 = null;
      target.mLoginUrl = null;
      target.mLoginPwd = null;
      target.mLoginUser = null;
      target.mImgvUp1 = null;
      target.mImgvAdd1 = null;
      target.mPicSlect1 = null;
      target.mImgvUp2 = null;
      target.mImgvAdd2 = null;
      target.mPicSlect2 = null;

      // Each anonymous listener captures target. Removing the listener means a view that outlives
      // the activity no longer keeps it reachable.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      headRlView.setOnClickListener(null);
      headRlView = null;
      rlSelectNewTypeView.setOnClickListener(null);
      rlSelectNewTypeView = null;
      rlSelectAddressView.setOnClickListener(null);
      rlSelectAddressView = null;
      subView.setOnClickListener(null);
      subView = null;
      modifyBtnView.setOnClickListener(null);
      modifyBtnView = null;
      picSlect1View.setOnClickListener(null);
      picSlect1View = null;
      picSlect2View.setOnClickListener(null);
      picSlect2View = null;
      cardRegisterView.setOnClickListener(null);
      cardRegisterView = null;

      // Cleared last, so the guard at the top of unbind trips on any repeated call.
      this.target = null;
    }
  }
}
