/*
 * Binds the video row holder's nine view fields from the source by resource id and wires two of
 * them, the share icon and the whole-column layout, to the holder's onViewClicked through
 * debouncing click listeners. The unbinder keeps references to those two views so that unbind can
 * clear their listeners as well as null every field. Creating the unbinder performs the binding,
 * and unbind may run only once.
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

public class PersonalListAdapter$VideoPersonlHolder$$ViewBinder<T extends PersonalListAdapter.VideoPersonlHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, T target, Object source) {
    return new VideoPersonlHolderUnbinder<>(target, finder, source);
  }

  protected static class VideoPersonlHolderUnbinder<T extends PersonalListAdapter.VideoPersonlHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener set on the share view, since the holder's
     * own field is nulled.
     */
    private View shareView;

    /**
     * Kept only so unbind can detach the click listener set on the whole-column view.
     */
    private View wholeColumnView;

    protected VideoPersonlHolderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvVideoname = finder.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tvVideoname'", TextView.class);
      target.ivPlaycount = finder.findRequiredViewAsType(source, R.id.iv_playcount, "field 'ivPlaycount'", ImageView.class);
      target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
      target.tvPlaycomment = finder.findRequiredViewAsType(source, R.id.tv_playcomment, "field 'tvPlaycomment'", TextView.class);
      View view;
      // The view is fetched untyped first so the same instance can receive both the field cast and
      // the click listener; the quoted text mentions both uses because both depend on this id
      // being present.
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
      shareView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
      // to doClick, so rapid taps reach onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_wholecolumn, "field 'llWholecolumn' and method 'onViewClicked'");
      target.llWholecolumn = finder.castView(view, R.id.rl_wholecolumn, "field 'llWholecolumn'");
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
    }

    public void unbind() {
      T target = this.target;
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvVideoname = null;
      target.ivPlaycount = null;
      target.tvPlaycount = null;
      target.tvPlaycomment = null;
      target.ivShare = null;
      target.llWholecolumn = null;
      target.gsyVideoPlayer = null;
      target.title = null;
      target.type = null;

      // Listeners are removed before the references are dropped, so the views stop holding the
      // anonymous listeners that capture target.
      shareView.setOnClickListener(null);
      shareView = null;
      wholeColumnView.setOnClickListener(null);
      wholeColumnView = null;

      this.target = null;
    }
  }
}
