/*
 * Attaches LawyerChatActivity's view fields and click handling through the Butter Knife runtime.
 * bind creates an ActivityBinding, whose constructor looks up each view by id in source, stores it
 * in the matching activity field, and gives the five clickable views listeners that all forward to
 * target.onViewClicked. The binding keeps its own references to those five views so that unbind
 * can detach their listeners after it clears the activity fields. unbind works once: it ends by
 * dropping target, and a second call throws.
 */
package com.valtara.com.activity.lawychat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;
import com.valtara.com.activity.lawychat.widget.NoScrollViewPager;
import com.valtara.com.activity.lawychat.widget.StateButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LawyerChatActivity$$ViewBinder<T extends LawyerChatActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups run inside the constructor, so a missing required view fails here rather
        // than later. The caller keeps the returned Unbinder to release the views through unbind.
        return new ActivityBinding<>(target, finder, source);
    }

    /**
     * Holds the activity and the clickable views between bind and unbind; target is null only
     * after unbind has run.
     */
    protected static class ActivityBinding<T extends LawyerChatActivity> implements Unbinder {
        protected T target;

        /**
         * These five fields are not activity fields; they exist only so unbind can reach the views
         * whose listeners it must remove after the activity's own references are cleared.
         */
        private View titleRightView;

        private View backPerInfoView;

        private View continueAskView;

        private View emotionAddView;

        private View emotionSendView;

        protected ActivityBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws when the id is absent from source or the view has
            // another type; the quoted text names the field in that error.
            target.mrootView = finder.findRequiredViewAsType(source, R.id.rootView, "field 'mrootView'", LinearLayout.class);
            target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
            View view;
            // Each clickable view is looked up once, cast to the field's type through castView,
            // kept for unbind, and then given a listener, so one lookup serves both the field and
            // the click binding.
            view = finder.findRequiredView(source, R.id.title_right_btn, "field 'mTitleRightBtn' and method 'onViewClicked'");
            target.mTitleRightBtn = finder.castView(view, R.id.title_right_btn, "field 'mTitleRightBtn'");
            titleRightView = view;
            // DebouncingOnClickListener passes only the first of rapid repeat clicks to doClick;
            // every one of the five views calls the same onViewClicked, which tells them apart by
            // view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
            target.mBackPerInfo = finder.castView(view, R.id.back_per_info, "field 'mBackPerInfo'");
            backPerInfoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mIvBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
            view = finder.findRequiredView(source, R.id.continue_ask, "field 'mConinueAsk' and method 'onViewClicked'");
            target.mConinueAsk = finder.castView(view, R.id.continue_ask, "field 'mConinueAsk'");
            continueAskView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.mInputLayout = finder.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
            target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
            target.chatList = finder.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", EasyRecyclerView.class);
            target.editText = finder.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
            view = finder.findRequiredView(source, R.id.emotion_add, "field 'emotionAdd' and method 'onViewClicked'");
            target.emotionAdd = finder.castView(view, R.id.emotion_add, "field 'emotionAdd'");
            emotionAddView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.emotion_send, "field 'emotionSend' and method 'onViewClicked'");
            target.emotionSend = finder.castView(view, R.id.emotion_send, "field 'emotionSend'");
            emotionSendView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
            target.emotionLayout = finder.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is cleared at the end of this method, so a second unbind reaches this check
            // and throws instead of touching views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mrootView = null;
            target.mTitleName = null;
            target.mTitleRightBtn = null;
            target.mBackPerInfo = null;
            target.mIvBack = null;
            target.mConinueAsk = null;
            target.mInputLayout = null;
            target.mTitleLayout = null;
            target.chatList = null;
            target.editText = null;
            target.emotionAdd = null;
            target.emotionSend = null;
            target.viewpager = null;
            target.emotionLayout = null;

            // Removing the listeners matters because each anonymous listener captures target;
            // nulling only the fields would leave the views still pointing back at the activity.
            titleRightView.setOnClickListener(null);
            titleRightView = null;
            backPerInfoView.setOnClickListener(null);
            backPerInfoView = null;
            continueAskView.setOnClickListener(null);
            continueAskView = null;
            emotionAddView.setOnClickListener(null);
            emotionAddView = null;
            emotionSendView.setOnClickListener(null);
            emotionSendView = null;

            // Clearing target last marks the binding as released for the guard above.
            this.target = null;
        }
    }
}
