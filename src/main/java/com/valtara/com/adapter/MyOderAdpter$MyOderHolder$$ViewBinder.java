/*
 * Binds the order row holder's view fields to views in an inflated row and clears them again. bind
 * returns an unbinder whose constructor looks up each view by id and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws when a view is absent or of another type, so the row
 * layout must contain all eight ids. unbind can run only once per bind.
 */
package com.valtara.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class MyOderAdpter$MyOderHolder$$ViewBinder<T extends MyOderAdpter.MyOderHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MyOderHolderUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target until unbind; a null target means the bindings were already cleared.
   */
  protected static class MyOderHolderUnbinder<T extends MyOderAdpter.MyOderHolder> implements Unbinder {
    protected T target;

    protected MyOderHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rlWl = finder.findRequiredViewAsType(source, R.id.rl_wl, "field 'rlWl'", LinearLayout.class);
      target.mOderState = finder.findRequiredViewAsType(source, R.id.oder_state, "field 'mOderState'", TextView.class);
      target.mItemRv = finder.findRequiredViewAsType(source, R.id.item_rv, "field 'mItemRv'", RecyclerView.class);
      target.mPriTotle = finder.findRequiredViewAsType(source, R.id.pri_totle, "field 'mPriTotle'", TextView.class);
      target.mNumTotle = finder.findRequiredViewAsType(source, R.id.num_totle, "field 'mNumTotle'", TextView.class);
      target.mBtn1 = finder.findRequiredViewAsType(source, R.id.btn1, "field 'mBtn1'", TextView.class);
      target.mBtn2 = finder.findRequiredViewAsType(source, R.id.btn2, "field 'mBtn2'", TextView.class);
      target.mImgvCompleted = finder.findRequiredViewAsType(source, R.id.imgv_completed, "field 'mImgvCompleted'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rlWl = null;
      target.mOderState = null;
      target.mItemRv = null;
      target.mPriTotle = null;
      target.mNumTotle = null;
      target.mBtn1 = null;
      target.mBtn2 = null;
      target.mImgvCompleted = null;

      // Clearing the target last is what makes any repeated unbind fail the null check above
      // instead of nulling fields twice.
      this.target = null;
    }
  }
}
