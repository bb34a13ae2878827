/*
 * Binds WealthManagementActivity's mTvTep field to the tv_tmp1 view and clears it on unbind. bind
 * returns an unbinder whose constructor does the lookup; unbind nulls the field and the stored
 * target, so calling it twice throws IllegalStateException.
 */
package com.valtara.com.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class WealthManagementActivity$$ViewBinder<T extends WealthManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new WealthManagementUnbinder<>(target, finder, source);
  }

  protected static class WealthManagementUnbinder<T extends WealthManagementActivity> implements Unbinder {
    protected T target;

    protected WealthManagementUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTvTep = finder.findRequiredViewAsType(source, R.id.tv_tmp1, "field 'mTvTep'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTep = null;

      this.target = null;
    }
  }
}
