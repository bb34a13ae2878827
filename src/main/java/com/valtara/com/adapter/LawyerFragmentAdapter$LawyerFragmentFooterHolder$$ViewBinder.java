/*
 * Binds the ten views of a lawyer list row onto a LawyerFragmentFooterHolder and returns an
 * Unbinder that nulls them. The views are the avatar, the online status text and icon, name, work
 * age, address, company, price, certificate and the clickable root layout.
 * LawyerFragmentAdapter.onBindViewHolder writes into these fields, so they must be set before the
 * first bind. The holder's constructor makes sure of this by calling ButterKnife.bind.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class LawyerFragmentAdapter$LawyerFragmentFooterHolder$$ViewBinder<T extends LawyerFragmentAdapter.LawyerFragmentFooterHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new FooterHolderUnbinder<>(target, finder, source);
  }

  protected static class FooterHolderUnbinder<T extends LawyerFragmentAdapter.LawyerFragmentFooterHolder> implements Unbinder {
    protected T target;

    protected FooterHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The avatar is looked up as the app's CircleImageView, so a view of another type at
      // laywer_head fails the type check and throws.
      target.mLaywerHead = finder.findRequiredViewAsType(source, R.id.laywer_head, "field 'mLaywerHead'", CircleImageView.class);
      target.mStatusText = finder.findRequiredViewAsType(source, R.id.status_text, "field 'mStatusText'", TextView.class);
      target.mStatusIcon = finder.findRequiredViewAsType(source, R.id.status_icon, "field 'mStatusIcon'", ImageView.class);
      target.mLawyerName = finder.findRequiredViewAsType(source, R.id.lawyer_name, "field 'mLawyerName'", TextView.class);
      target.mLawyerWorkAge = finder.findRequiredViewAsType(source, R.id.lawyer_work_age, "field 'mLawyerWorkAge'", TextView.class);
      target.mLawyerAddress = finder.findRequiredViewAsType(source, R.id.lawyer_address, "field 'mLawyerAddress'", TextView.class);
      target.mLawyerCom = finder.findRequiredViewAsType(source, R.id.lawyer_com, "field 'mLawyerCom'", TextView.class);
      // The layout id rootView goes into mItemView, the row that carries the entity tag and the
      // click that opens the lawyer details.
      target.mItemView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mItemView'", RelativeLayout.class);
      target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
      target.mCertificate = finder.findRequiredViewAsType(source, R.id.certificate, "field 'mCertificate'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind clears target, so calling it again throws instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLaywerHead = null;
      target.mStatusText = null;
      target.mStatusIcon = null;
      target.mLawyerName = null;
      target.mLawyerWorkAge = null;
      target.mLawyerAddress = null;
      target.mLawyerCom = null;
      target.mItemView = null;
      target.mPrice = null;
      target.mCertificate = null;

      this.target = null;
    }
  }
}
