/*
 * Connects the four view fields of TransactionRecordAdapter.Holder1 to views found under a source
 * object and clears them on unbind. bind returns a Holder1Unbinder, whose constructor looks up
 * each view by layout id and expected class and writes it into the holder. unbind nulls the fields
 * and forgets the holder.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

/**
 * Assigns the four Holder1 fields from finder.findRequiredViewAsType by layout id, field name text
 * and view class.
 */
public class TransactionRecordAdapter$Holder1$$ViewBinder<T extends TransactionRecordAdapter.Holder1> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Holder1Unbinder<>(target, finder, source);
  }

  protected static class Holder1Unbinder<T extends TransactionRecordAdapter.Holder1> implements Unbinder {
    protected T target;

    protected Holder1Unbinder(T target, Finder finder, Object source) {
      this.target = target;

      // pic is looked up as an ImageView and the other three as TextViews. A missing id or a view
      // of another class makes the lookup fail, with the quoted field name in its message.
      target.pic = finder.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      target.tatalMember = finder.findRequiredViewAsType(source, R.id.tatal_member, "field 'tatalMember'", TextView.class);
      target.textMember = finder.findRequiredViewAsType(source, R.id.text_member, "field 'textMember'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is null after the first unbind, so a second call throws IllegalStateException
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pic = null;
      target.titleName = null;
      target.tatalMember = null;
      target.textMember = null;

      this.target = null;
    }
  }
}
