/*
 * Binds the picture and three TextViews of a LegaoCostRecordAdapter.Holder1 and returns an
 * Unbinder that nulls them. Both this adapter and LawtyerPresnetRecordAdapter inflate
 * item_transactionrecord. This binder looks up the same ids as that adapter's holder binder,
 * except rl_line_up.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LegaoCostRecordAdapter$Holder1$$ViewBinder<T extends LegaoCostRecordAdapter.Holder1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new Holder1Unbinder<>(target, finder, source);
  }

  protected static class Holder1Unbinder<T extends LegaoCostRecordAdapter.Holder1> implements Unbinder {
    protected T target;

    protected Holder1Unbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is missing or the view has another type, so a layout change
      // shows up when the holder is created rather than when it is bound.
      target.pic = finder.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      target.tatalMember = finder.findRequiredViewAsType(source, R.id.tatal_member, "field 'tatalMember'", TextView.class);
      target.textMember = finder.findRequiredViewAsType(source, R.id.text_member, "field 'textMember'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pic = null;
      target.titleName = null;
      target.tatalMember = null;
      target.textMember = null;

      this.target = null;
    }
  }
}
