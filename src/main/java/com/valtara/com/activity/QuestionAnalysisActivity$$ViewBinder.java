/*
 * Binds the question analysis screen's title, share button, back area, horizontal list and loading
 * layout into the activity's fields. Clicks on the share button and the back area are routed to
 * onClick. All lookups happen in the constructor and each id is required, so a layout lacking one
 * fails at bind time. The unbinder holds the two click views so unbind can detach their listeners
 * after clearing the fields; unbind works once and throws if called again.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class QuestionAnalysisActivity$$ViewBinder<T extends QuestionAnalysisActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new QuestionAnalysisUnbinder<>(target, finder, source);
  }

  protected static class QuestionAnalysisUnbinder<T extends QuestionAnalysisActivity> implements Unbinder {
    protected T target;

    private View rightBtnView;

    private View backPerInfoView;

    protected QuestionAnalysisUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
      // The same view backs mRightBtn and the onClick handler, which is why one lookup and one
      // combined description serve both.
      view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mRightBtn' and method 'onClick'");
      target.mRightBtn = (TextView) finder.castView(view, R.id.title_right_btn, "field 'mRightBtn'");
      rightBtnView = view;
      // Debouncing suppresses taps that arrive before the previous click has been dispatched.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onClick'");
      target.mBackPerInfo = (RelativeLayout) finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
      backPerInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mRvHorAnswerAct = finder.findRequiredViewAsType(source, R.id.rv_hor_answer_act, "field 'mRvHorAnswerAct'", RecyclerView.class);
      target.mPbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitleName = null;
      target.mRightBtn = null;
      target.mBackPerInfo = null;
      target.mRvHorAnswerAct = null;
      target.mPbLoading = null;

      // Listeners are removed so that the views no longer reference the activity.
      rightBtnView.setOnClickListener(null);
      rightBtnView = null;
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;

      this.target = null;
    }
  }
}
