/*
 * Fills an AnswerFirstAdapterHolder's view fields from its item layout and wires the previous,
 * next and submit controls to the holder's onClick. The AnswerHolderUnbinder constructor does
 * every lookup at once, so a layout that lacks a listed id, or holds a view of another type, fails
 * when the holder is built rather than at first use. The returned Unbinder keeps the three
 * clickable views so that unbind can detach their listeners. It then nulls every field on the
 * holder, and it may be called only once.
 */
package com.valtara.com.adapter.answeradapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

/**
 * bind only delegates to createUnbinder, so overriding createUnbinder changes what every bind
 * returns.
 */
public class AnswerTestAdapter$AnswerFirstAdapterHolder$$ViewBinder<T extends AnswerTestAdapter.AnswerFirstAdapterHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new AnswerHolderUnbinder<>(target, finder, source);
  }

  protected static class AnswerHolderUnbinder<T extends AnswerTestAdapter.AnswerFirstAdapterHolder> implements Unbinder {
    protected T target;

    private View preView;

    private View nextView;

    private View submitView;

    /**
     * Each required lookup throws, with the quoted field description in its message, when the id
     * is missing. The typed lookup or castView also throws when the view's class does not match;
     * the description strings only feed those messages.
     */
    protected AnswerHolderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.mItemAnswerTitle = finder.findRequiredViewAsType(source, R.id.item_answer_title, "field 'mItemAnswerTitle'", TextView.class);
      target.mRbA = finder.findRequiredViewAsType(source, R.id.rb_a, "field 'mRbA'", RadioButton.class);
      target.mTvA = finder.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
      target.mLlA = finder.findRequiredViewAsType(source, R.id.ll_a, "field 'mLlA'", LinearLayout.class);
      target.mRbB = finder.findRequiredViewAsType(source, R.id.rb_b, "field 'mRbB'", RadioButton.class);
      target.mTvB = finder.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
      target.mLlB = finder.findRequiredViewAsType(source, R.id.ll_b, "field 'mLlB'", LinearLayout.class);
      target.mRbC = finder.findRequiredViewAsType(source, R.id.rb_c, "field 'mRbC'", RadioButton.class);
      target.mTvC = finder.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
      target.mLlC = finder.findRequiredViewAsType(source, R.id.ll_c, "field 'mLlC'", LinearLayout.class);
      target.mRbD = finder.findRequiredViewAsType(source, R.id.rb_d, "field 'mRbD'", RadioButton.class);
      target.mTvD = finder.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
      target.mLlD = finder.findRequiredViewAsType(source, R.id.ll_d, "field 'mLlD'", LinearLayout.class);
      target.mTvAnswerResult = finder.findRequiredViewAsType(source, R.id.tv_answer_result, "field 'mTvAnswerResult'", TextView.class);
      View view;
      // The three clickable views are fetched untyped first, so one View can both be cast into the
      // field and receive the listener. They are then kept in preView, nextView and submitView for
      // unbind.
      view = finder.findRequiredView(source, R.id.pre_ques, "field 'mPreQues' and method 'onClick'");
      target.mPreQues = finder.castView(view, R.id.pre_ques, "field 'mPreQues'");
      preView = view;
      // ButterKnife's DebouncingOnClickListener drops a click that arrives before the reset posted
      // by the previous click has run, so a quick double tap reaches target.onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.next_ques, "field 'mNextQues' and method 'onClick'");
      target.mNextQues = finder.castView(view, R.id.next_ques, "field 'mNextQues'");
      nextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      view = finder.findRequiredView(source, R.id.submit_test, "field 'mSubmitTest' and method 'onClick'");
      target.mSubmitTest = finder.castView(view, R.id.submit_test, "field 'mSubmitTest'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
      target.mErrorInfo = finder.findRequiredViewAsType(source, R.id.error_info, "field 'mErrorInfo'", TextView.class);
    }

    @Override
    public void unbind() {
      // Reading the field into a local and checking it makes a second unbind throw
      // IllegalStateException instead of running on views that were already cleared.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemAnswerTitle = null;
      target.mRbA = null;
      target.mTvA = null;
      target.mLlA = null;
      target.mRbB = null;
      target.mTvB = null;
      target.mLlB = null;
      target.mRbC = null;
      target.mTvC = null;
      target.mLlC = null;
      target.mRbD = null;
      target.mTvD = null;
      target.mLlD = null;
      target.mTvAnswerResult = null;
      target.mPreQues = null;
      target.mNextQues = null;
      target.mSubmitTest = null;
      target.mErrorInfo = null;

      // Clearing the listeners drops the anonymous listeners, each of which holds the final
      // target, so the views no longer reach the holder after unbind.
      preView.setOnClickListener(null);
      preView = null;
      nextView.setOnClickListener(null);
      nextView = null;
      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
