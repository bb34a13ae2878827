/*
 * Connects the five view fields of TopicListAdapter.TopicListHolder to views found under a source
 * object and clears them on unbind. bind creates a TopicListHolderUnbinder, whose constructor
 * finds each view by layout id and expected class and assigns it to the holder. unbind nulls those
 * fields and then its own reference to the holder.
 */
package com.valtara.com.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

/**
 * Assigns the five TopicListHolder fields from finder.findRequiredViewAsType by layout id, field
 * name text and view class.
 */
public class TopicListAdapter$TopicListHolder$$ViewBinder<T extends TopicListAdapter.TopicListHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TopicListHolderUnbinder<>(target, finder, source);
  }

  protected static class TopicListHolderUnbinder<T extends TopicListAdapter.TopicListHolder> implements Unbinder {
    protected T target;

    protected TopicListHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each id is paired with its field name text and class. The finder fails the binding if a
      // view is missing or of another class, so the line_10 element must be a TextView and
      // official_head a CircleImageView.
      target.mLine = finder.findRequiredViewAsType(source, R.id.line_10, "field 'mLine'", TextView.class);
      target.mTopicTitile = finder.findRequiredViewAsType(source, R.id.topic_titile, "field 'mTopicTitile'", TextView.class);
      target.mStartTime = finder.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
      target.mOfficialHead = finder.findRequiredViewAsType(source, R.id.official_head, "field 'mOfficialHead'", CircleImageView.class);
      target.mOfficialName = finder.findRequiredViewAsType(source, R.id.official_name, "field 'mOfficialName'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws IllegalStateException, because target was already set
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mLine = null;
      target.mTopicTitile = null;
      target.mStartTime = null;
      target.mOfficialHead = null;
      target.mOfficialName = null;

      // Clearing the holder reference is what makes a repeated unbind detectable.
      this.target = null;
    }
  }
}
