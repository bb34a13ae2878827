/*
 * Binds the picture, three text fields and the clickable row layout of a
 * LawtyerPresnetRecordAdapterHolder, and returns an Unbinder that later nulls them. Each lookup
 * needs the id to exist in the item view with the stated type; if it does not, the Finder throws
 * and quotes the field description in its message. bind simply forwards to createUnbinder.
 */
package com.valtara.com.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LawtyerPresnetRecordAdapter$LawtyerPresnetRecordAdapterHolder$$ViewBinder<T extends LawtyerPresnetRecordAdapter.LawtyerPresnetRecordAdapterHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new LawtyerHolderUnbinder<>(target, finder, source);
  }

  protected static class LawtyerHolderUnbinder<T extends LawtyerPresnetRecordAdapter.LawtyerPresnetRecordAdapterHolder> implements Unbinder {
    protected T target;

    protected LawtyerHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.pic = finder.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      target.tatalMember = finder.findRequiredViewAsType(source, R.id.tatal_member, "field 'tatalMember'", TextView.class);
      target.textMember = finder.findRequiredViewAsType(source, R.id.text_member, "field 'textMember'", TextView.class);
      // mRlLineUp has to be set before the holder's constructor attaches its click listener. The
      // constructor calls ButterKnife.bind, which runs this code first.
      target.mRlLineUp = finder.findRequiredViewAsType(source, R.id.rl_line_up, "field 'mRlLineUp'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Throws on a second call, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.pic = null;
      target.titleName = null;
      target.tatalMember = null;
      target.textMember = null;
      target.mRlLineUp = null;

      this.target = null;
    }
  }
}
