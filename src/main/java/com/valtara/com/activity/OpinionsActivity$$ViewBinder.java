/*
 * Fills the view fields of an OpinionsActivity from its layout and routes clicks on the back area
 * and the send button to its onViewClicked method. bind hands off to bindActivity, whose holder
 * does every lookup in its constructor and keeps the target plus the two clickable views. unbind
 * then nulls each bound field, detaches both click listeners and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

public class OpinionsActivity$$ViewBinder<T extends OpinionsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, T target, Object source) {
    return new OpinionsActivityBindingHolder<T>(target, finder, source);
  }

  /**
   * Owns one binding: it is bound as soon as it is built and stays valid until unbind, after which
   * target is null and the holder cannot be reused.
   */
  protected static class OpinionsActivityBindingHolder<T extends OpinionsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View backPerInfoView;

    private View sendView;

    protected OpinionsActivityBindingHolder(final T target, Finder finder, Object source) {
      this.target = target;

      target.edtContact = finder.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
      target.edtContactInformation = finder.findRequiredViewAsType(source, R.id.edt_contact_information, "field 'edtContactInformation'", EditText.class);
      target.titleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
      target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
      // The description names both the field and the click method because this one view feeds
      // both; a missing view makes the lookup fail with that text.
      View backPerInfoView = finder.findRequiredView(source, R.id.back_per_info, "field 'backPerInfo' and method 'onViewClicked'");
      target.backPerInfo = finder.castView(backPerInfoView, R.id.back_per_info, "field 'backPerInfo'");
      this.backPerInfoView = backPerInfoView;
      // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
      // does not reach onViewClicked twice in a row.
      backPerInfoView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.titleRightBtn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", TextView.class);
      target.mRvPic = finder.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
      // Same pattern as the back area: send is both a field and a click source, so its view is
      // also kept for unbind.
      View sendView = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'onViewClicked'");
      target.mSend = finder.castView(sendView, R.id.send, "field 'mSend'");
      this.sendView = sendView;
      sendView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      target.mPb = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPb'", LinearLayout.class);
      target.mPbText = finder.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'mPbText'", TextView.class);
      target.mTextSize = finder.findRequiredViewAsType(source, R.id.text_size, "field 'mTextSize'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call is rejected rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.edtContact = null;
      target.edtContactInformation = null;
      target.titleName = null;
      target.ivBack = null;
      target.backPerInfo = null;
      target.titleRightBtn = null;
      target.mRvPic = null;
      target.mSend = null;
      target.mPb = null;
      target.mPbText = null;
      target.mTextSize = null;

      // The stored views are used here, not the target's fields, because those fields were nulled
      // just above.
      backPerInfoView.setOnClickListener(null);
      backPerInfoView = null;
      sendView.setOnClickListener(null);
      sendView = null;

      this.target = null;
    }
  }
}
