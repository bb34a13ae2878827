/*
 * Connects SuperShopHolder's seven annotated view fields to views looked up in a source. It
 * forwards clicks from four of them (the play-count icon, share icon, whole-column layout and buy
 * label) to the holder's onViewClicked. The Unbinder made by bind does every lookup in its
 * constructor and keeps each clicked view in its own field. In unbind it clears the holder's
 * fields, detaches those four listeners and drops its target. Each Unbinder can be unbound once; a
 * second unbind throws.
 */
package com.valtara.com.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

import ijkvideoplayer.video.SampleVideo;

public class SuperShopHolder$$ViewBinder<T extends SuperShopHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only way to release these bindings later, so callers must keep
    // it.
    return new SuperShopHolderUnbinder<>(target, finder, source);
  }

  protected static class SuperShopHolderUnbinder<T extends SuperShopHolder> implements Unbinder {
    protected T target;

    /**
     * The four stored views exist so unbind can remove listeners, which capture the target,
     * without reading holder fields it has just cleared.
     */
    private View iv_playcountClickView;

    private View iv_shareClickView;

    private View ll_wholecolumnClickView;

    private View item_buy_disClickView;

    protected SuperShopHolderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Fails with an error naming 'ivPlaycount' when the id is missing, and castView likewise
      // fails if the found view is not an ImageView.
      view = finder.findRequiredView(source, R.id.iv_playcount, "field 'ivPlaycount' and method 'onViewClicked'");
      target.ivPlaycount = (ImageView) finder.castView(view, R.id.iv_playcount, "field 'ivPlaycount'");
      iv_playcountClickView = view;
      // Every listener here forwards to the single onViewClicked, and the holder switches on the
      // clicked view's id.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
      target.tvPlaycomment = finder.findRequiredViewAsType(source, R.id.tv_playcomment, "field 'tvPlaycomment'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
      iv_shareClickView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wholecolumn, "field 'llWholecolumn' and method 'onViewClicked'");
      target.llWholecolumn = (LinearLayout) finder.castView(view, R.id.ll_wholecolumn, "field 'llWholecolumn'");
      ll_wholecolumnClickView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.gsyVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleVideo.class);
      // The buy label is found by the id item_buy_dis but stored in the field mItemBuy, so
      // searching for either name alone finds only half of the binding.
      view = finder.findRequiredView(source, R.id.item_buy_dis, "field 'mItemBuy' and method 'onViewClicked'");
      target.mItemBuy = (TextView) finder.castView(view, R.id.item_buy_dis, "field 'mItemBuy'");
      item_buy_disClickView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target field is null only after unbind has finished, so it doubles as the
      // already-unbound check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPlaycount = null;
      target.tvPlaycount = null;
      target.tvPlaycomment = null;
      target.ivShare = null;
      target.llWholecolumn = null;
      target.gsyVideoPlayer = null;
      target.mItemBuy = null;

      // After these listeners are cleared, the views no longer reference the holder through their
      // closures.
      iv_playcountClickView.setOnClickListener(null);
      iv_playcountClickView = null;
      iv_shareClickView.setOnClickListener(null);
      iv_shareClickView = null;
      ll_wholecolumnClickView.setOnClickListener(null);
      ll_wholecolumnClickView = null;
      item_buy_disClickView.setOnClickListener(null);
      item_buy_disClickView = null;

      this.target = null;
    }
  }
}
