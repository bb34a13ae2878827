/*
 * Binds the video-row holder's twelve views and wires five of them to the holder's single
 * onViewClicked handler. The binding's constructor finds each view by id, casts it to the field's
 * type and stores it in the target. For the five clickable views it also keeps the View in a field
 * of its own, so unbind can remove the listener. unbind must run once: it nulls the target's
 * fields, detaches the listeners and drops the target, and a second call throws.
 */
package com.valtara.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

import ijkvideoplayer.video.SampleVideo;

public class VideoListAdapter$VideoPersonlHolder$$ViewBinder<T extends VideoListAdapter.VideoPersonlHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new VideoPersonlHolderBinding<>(target, finder, source);
  }

  protected static class VideoPersonlHolderBinding<T extends VideoListAdapter.VideoPersonlHolder> implements Unbinder {
    protected T target;

    /**
     * These five fields hold the clickable views only so that unbind can clear their listeners
     * after the target's own fields have been nulled.
     */
    private View shareView;

    private View wholeColumnView;

    private View moreView;

    private View cartView;

    private View goshopView;

    /**
     * target is final because each anonymous listener captures it and calls its onViewClicked,
     * which tells the views apart by id.
     */
    protected VideoPersonlHolderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
      target.tvPlaycomment = finder.findRequiredViewAsType(source, R.id.tv_playcomment, "field 'tvPlaycomment'", TextView.class);
      target.tvVideoname = finder.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tvVideoname'", TextView.class);
      target.ivPlaycount = finder.findRequiredViewAsType(source, R.id.iv_playcount, "field 'ivPlaycount'", ImageView.class);
      // findRequiredView returns a plain View, and castView checks it against the field's type.
      // The same view is then both stored in the holder and given a listener.
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
      shareView = view;
      // DebouncingOnClickListener routes the click through doClick and drops clicks that arrive in
      // quick succession, so a fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_wholecolumn, "field 'rlWholecolumn' and method 'onViewClicked'");
      target.rlWholecolumn = (RelativeLayout) finder.castView(view, R.id.rl_wholecolumn, "field 'rlWholecolumn'");
      wholeColumnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.gsyVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleVideo.class);
      target.title = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'title'", RelativeLayout.class);
      target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
      target.ivMore = (ImageView) finder.castView(view, R.id.iv_more, "field 'ivMore'");
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
      target.ivCart = (ImageView) finder.castView(view, R.id.iv_cart, "field 'ivCart'");
      cartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_goshop, "field 'tvGoshop' and method 'onViewClicked'");
      target.tvGoshop = (TextView) finder.castView(view, R.id.tv_goshop, "field 'tvGoshop'");
      goshopView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Reusing this binding after unbind hits this check, since target is set to null at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvPlaycount = null;
      target.tvPlaycomment = null;
      target.tvVideoname = null;
      target.ivPlaycount = null;
      target.ivShare = null;
      target.rlWholecolumn = null;
      target.gsyVideoPlayer = null;
      target.title = null;
      target.type = null;
      target.ivMore = null;
      target.ivCart = null;
      target.tvGoshop = null;

      // The listeners are removed as well as the fields nulled, because the anonymous listeners
      // hold the target and would keep the holder reachable from the views.
      shareView.setOnClickListener(null);
      shareView = null;
      wholeColumnView.setOnClickListener(null);
      wholeColumnView = null;
      moreView.setOnClickListener(null);
      moreView = null;
      cartView.setOnClickListener(null);
      cartView = null;
      goshopView.setOnClickListener(null);
      goshopView = null;

      this.target = null;
    }
  }
}
