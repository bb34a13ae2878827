/*
 * Binds the four service entry TextViews of a LawyerFragmentHeadHolder and sends a click on any of
 * them to the holder's single onClick, which branches on the view id. Each view is found once,
 * cast into its field, kept in a private field of the Unbinder and given a
 * DebouncingOnClickListener. unbind nulls the holder fields and also removes the listeners. Those
 * listeners capture target, so leaving them would keep the holder reachable from the views.
 */
package com.valtara.com.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LawyerFragmentAdapter$LawyerFragmentHeadHolder$$ViewBinder<T extends LawyerFragmentAdapter.LawyerFragmentHeadHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new HeadHolderUnbinder<>(target, finder, source);
  }

  protected static class HeadHolderUnbinder<T extends LawyerFragmentAdapter.LawyerFragmentHeadHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the listener from this exact view after the holder's own
     * field is nulled.
     */
    private View textServerView;

    private View lawyerLetterView;

    private View caseDealView;

    private View enterPriseView;

    protected HeadHolderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if text_server is missing. castView then checks the type expected
      // by mTextServer before the view is stored.
      view = finder.findRequiredView(source, R.id.text_server, "field 'mTextServer' and method 'onClick'");
      target.mTextServer = finder.castView(view, R.id.text_server, "field 'mTextServer'");
      textServerView = view;
      // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so a
      // quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.lawyer_letter, "field 'mLawyerLetter' and method 'onClick'");
      target.mLawyerLetter = finder.castView(view, R.id.lawyer_letter, "field 'mLawyerLetter'");
      lawyerLetterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.case_deal, "field 'mCaseDeal' and method 'onClick'");
      target.mCaseDeal = finder.castView(view, R.id.case_deal, "field 'mCaseDeal'");
      caseDealView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
      view = finder.findRequiredView(source, R.id.enter_prise, "field 'mEnterPrise' and method 'onClick'");
      target.mEnterPrise = finder.castView(view, R.id.enter_prise, "field 'mEnterPrise'");
      enterPriseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTextServer = null;
      target.mLawyerLetter = null;
      target.mCaseDeal = null;
      target.mEnterPrise = null;

      // Each listener is cleared before its view reference is dropped; in the other order the view
      // could not be reached here and would keep its listener.
      textServerView.setOnClickListener(null);
      textServerView = null;
      lawyerLetterView.setOnClickListener(null);
      lawyerLetterView = null;
      caseDealView.setOnClickListener(null);
      caseDealView = null;
      enterPriseView.setOnClickListener(null);
      enterPriseView = null;

      this.target = null;
    }
  }
}
