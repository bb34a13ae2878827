/*
 * Extends the base binder so that, besides the field bindings, five buttons of LivePushActivity
 * send their clicks to its onClick. createUnbinder returns a LivePushBindingHolder. Its
 * constructor first runs the base field lookups, then finds each button again by id, stores it and
 * installs a debouncing listener. unbind clears the base fields first and then removes each
 * listener.
 */
package com.valtara.com.activity.livepush;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valtara.com.R;

public class LivePushActivity$$ViewBinder<T extends LivePushActivity> extends BaseLivePushActivity$$ViewBinder<T> {
    @Override public Unbinder createUnbinder(Finder finder, T target, Object source) {
        return new LivePushBindingHolder<T>(target, finder, source);
    }

    protected static class LivePushBindingHolder<T extends LivePushActivity> extends BaseLivePushActivity$$ViewBinder.BindingHolder<T> {
        /**
         * Kept only so unbind can remove the listener; it is the same view the base holder stored
         * in target.mBtnClose.
         */
        private View closeView;

        private View messageInputView;

        private View flashView;

        private View switchCamView;

        private View beautyView;

        protected LivePushBindingHolder(final T target, Finder finder, Object source) {
            super(target, finder, source);

            View view;
            // Looked up again by id rather than read from target; if the id is missing, the
            // exception names onClick.
            view = finder.findRequiredView(source, R.id.btn_close, "method 'onClick'");
            closeView = view;
            // Debounced, so quick repeated taps reach onClick once; onClick tells the five buttons
            // apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.btn_message_input, "method 'onClick'");
            messageInputView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.flash_btn, "method 'onClick'");
            flashView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.switch_cam, "method 'onClick'");
            switchCamView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.beauty_btn, "method 'onClick'");
            beautyView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        /**
         * super.unbind runs first and throws on a repeat call, so the listener removal below runs
         * at most once and never touches an already-nulled field.
         */
        @Override public void unbind() {
            super.unbind();

            closeView.setOnClickListener(null);
            closeView = null;
            messageInputView.setOnClickListener(null);
            messageInputView = null;
            flashView.setOnClickListener(null);
            flashView = null;
            switchCamView.setOnClickListener(null);
            switchCamView = null;
            beautyView.setOnClickListener(null);
            beautyView = null;
        }
    }
}
