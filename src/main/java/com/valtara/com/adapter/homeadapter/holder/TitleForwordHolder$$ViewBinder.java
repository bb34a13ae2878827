/*
 * Butter Knife view binder for TitleForwordHolder. bind returns an unbinder whose constructor
 * looks up the four annotated views by id and writes them into the holder's fields. unbind clears
 * those fields and drops the holder reference.
 */
package com.valtara.com.adapter.homeadapter.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valtara.com.R;

public class TitleForwordHolder$$ViewBinder<T extends TitleForwordHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    return new ViewBindingUnbinder<>(target, finder, source);
  }

  protected static class ViewBindingUnbinder<T extends TitleForwordHolder> implements Unbinder {
    protected T holder;

    protected ViewBindingUnbinder(T holder, butterknife.internal.Finder finder, Object source) {
      this.holder = holder;

      // findRequiredViewAsType throws when the id is missing or the view has a different type, and
      // the quoted field name appears in that error.
      holder.mtypeName = finder.findRequiredViewAsType(source, R.id.type, "field 'mtypeName'", TextView.class);
      holder.mListMore = finder.findRequiredViewAsType(source, R.id.list_more, "field 'mListMore'", ImageView.class);
      holder.mTvVertical = finder.findRequiredViewAsType(source, R.id.tv_vertiacl, "field 'mTvVertical'", ImageView.class);
      holder.mTitleForwardRoot = finder.findRequiredViewAsType(source, R.id.title_forwor_root, "field 'mTitleForwardRoot'", RelativeLayout.class);
    }

    @Override public void unbind() {
      // A second unbind finds holder already null and throws instead of clearing the fields twice.
      if (holder == null) throw new IllegalStateException("Bindings already cleared.");

      holder.mtypeName = null;
      holder.mListMore = null;
      holder.mTvVertical = null;
      holder.mTitleForwardRoot = null;

      holder = null;
    }
  }
}
