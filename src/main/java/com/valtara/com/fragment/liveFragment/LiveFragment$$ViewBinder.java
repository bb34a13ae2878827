/*
 * ButterKnife view binding for LiveFragment: bind returns an InnerUnbinder whose constructor looks
 * up each view by id, checks it against the expected widget class and writes it into the matching
 * fragment field. These are two radio buttons, the radio group, the FrameLayout that holds the
 * tabs, the title text and the back layout. unbind sets every one of those fields to null and
 * drops its target.
 */
package com.valtara.com.fragment.liveFragment;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class LiveFragment$$ViewBinder<T extends com.valtara.com.fragment.liveFragment.LiveFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder,
                                                   T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.valtara.com.fragment.liveFragment.LiveFragment>
            implements Unbinder {
        protected T target;

        /**
         * Each lookup is required, so a layout without any of these ids fails at bind time and
         * does not leave a null field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.rbFinance = finder.findRequiredViewAsType(source, R.id.rb_finance, "field 'rbFinance'", RadioButton.class);
            target.rbArt = finder.findRequiredViewAsType(source, R.id.rb_art, "field 'rbArt'", RadioButton.class);
            target.rg = finder.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
            target.vp = finder.findRequiredViewAsType(source, R.id.vp, "field 'vp'", FrameLayout.class);
            target.mTextView = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTextView'", TextView.class);
            target.mBasePerinfo = finder.findRequiredViewAsType(source, R.id.back_per_info, "field 'mBasePerinfo'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, after which target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rbFinance = null;
            target.rbArt = null;
            target.rg = null;
            target.vp = null;
            target.mTextView = null;
            target.mBasePerinfo = null;

            this.target = null;
        }
    }
}
