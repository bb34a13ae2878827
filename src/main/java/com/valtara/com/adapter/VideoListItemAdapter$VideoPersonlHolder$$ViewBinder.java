/*
 * Wires a VideoListItemAdapter.VideoPersonlHolder to the seven views of its row layout. The
 * Binding constructor finds each required view by id and assigns it to the holder's fields. The
 * share icon and the whole-column layout get debounced click listeners that call the holder's
 * onViewClicked. The returned Unbinder clears fields and listeners once.
 */
package com.valtara.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valtara.com.R;

import ijkvideoplayer.video.SampleVideo;

public class VideoListItemAdapter$VideoPersonlHolder$$ViewBinder<T extends VideoListItemAdapter.VideoPersonlHolder> implements butterknife.internal.ViewBinder {

  /**
   * The target must be a VideoPersonlHolder, and source is searched by the finder for each id.
   */
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, Object target, Object source) {
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(butterknife.internal.Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends VideoListItemAdapter.VideoPersonlHolder> implements Unbinder {
    protected T target;

    private View shareView;

    /**
     * Kept beside target.llWholecolumn so unbind can remove the listener after the holder field is
     * nulled.
     */
    private View columnView;

    /**
     * Each findRequired call fails with the quoted description if the id is absent or has another
     * type, so the layout needs all seven views.
     */
    protected Binding(final T target, butterknife.internal.Finder finder, Object source) {

      this.target = target;

      View view;
      target.tvVideoname = finder.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tvVideoname'", TextView.class);
      target.ivPlaycount = finder.findRequiredViewAsType(source, R.id.iv_playcount, "field 'ivPlaycount'", ImageView.class);
      target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
      target.tvPlaycomment = finder.findRequiredViewAsType(source, R.id.tv_playcomment, "field 'tvPlaycomment'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
      shareView = view;
      // Rapid repeated clicks are collapsed into one call to onViewClicked.
      shareView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_wholecolumn, "field 'llWholecolumn' and method 'onViewClicked'");
      target.llWholecolumn = (LinearLayout) finder.castView(view, R.id.ll_wholecolumn, "field 'llWholecolumn'");
      columnView = view;
      columnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
      target.gsyVideoPlayer = finder.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleVideo.class);
    }

    /**
     * A second call throws because target is nulled at the end. Fields are cleared before the
     * listeners are detached.
     */
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      
      target.tvVideoname = null;
      target.ivPlaycount = null;
      target.tvPlaycount = null;
      target.tvPlaycomment = null;
      target.ivShare = null;
      target.llWholecolumn = null;
      target.gsyVideoPlayer = null;

      shareView.setOnClickListener(null);
      shareView = null;

      columnView.setOnClickListener(null);
      columnView = null;

      this.target = null;
    }
  }
}
