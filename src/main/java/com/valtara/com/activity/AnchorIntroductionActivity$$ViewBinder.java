/*
 * Binds six views of the host-introduction screen to the activity's fields, with no click
 * handling. The unbinder's constructor looks up each required view in source by id and type and
 * stores it in the target. unbind nulls those fields and may run only once; a second call throws.
 */
package com.valtara.com.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.Views.CircleImageView;

public class AnchorIntroductionActivity$$ViewBinder<T extends com.valtara.com.activity.AnchorIntroductionActivity> implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return createUnbinder(finder, (T) target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new com.valtara.com.activity.AnchorIntroductionActivity$$ViewBinder.AnchorIntroductionActivityUnbinder<>(target, finder, source);
  }

  protected static class AnchorIntroductionActivityUnbinder<T extends com.valtara.com.activity.AnchorIntroductionActivity> implements Unbinder {
    protected T target;

    protected AnchorIntroductionActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with the quoted field description if the id is missing or the view has
      // another type, so a layout that drops one of these ids breaks binding.
      target.civAvantorIcon = finder.findRequiredViewAsType(source, R.id.civ_avantor_icon, "field 'civAvantorIcon'", CircleImageView.class);
      target.tvAvantorName = finder.findRequiredViewAsType(source, R.id.tv_avantor_name, "field 'tvAvantorName'", TextView.class);
      target.tvAvantorWork = finder.findRequiredViewAsType(source, R.id.tv_avantor_work, "field 'tvAvantorWork'", TextView.class);
      target.tvAvantorWhere = finder.findRequiredViewAsType(source, R.id.tv_avantor_where, "field 'tvAvantorWhere'", TextView.class);
      target.rlAvantor = finder.findRequiredViewAsType(source, R.id.rl_avantor, "field 'rlAvantor'", RelativeLayout.class);
      target.tvAvantorText = finder.findRequiredViewAsType(source, R.id.tv_avantor_text, "field 'tvAvantorText'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.civAvantorIcon = null;
      target.tvAvantorName = null;
      target.tvAvantorWork = null;
      target.tvAvantorWhere = null;
      target.rlAvantor = null;
      target.tvAvantorText = null;

      // Dropping the target reference is what makes a repeated unbind throw.
      this.target = null;
    }
  }
}
