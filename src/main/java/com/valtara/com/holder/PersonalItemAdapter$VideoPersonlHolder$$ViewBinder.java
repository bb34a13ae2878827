/*
 * Connects the seven annotated view fields of PersonalItemAdapter.VideoPersonlHolder to views
 * looked up in a source, and routes clicks on the share icon and the whole-column layout to the
 * holder's onViewClicked. Each bind call creates one Unbinder, which does every lookup in its
 * constructor. It keeps the two clicked views so that unbind can later detach their listeners and
 * clear every field. Each Unbinder may be unbound once; a second call throws.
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

public class PersonalItemAdapter$VideoPersonlHolder$$ViewBinder<T extends PersonalItemAdapter.VideoPersonlHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Callers must keep the returned Unbinder, because it alone can clear the fields and listeners
    // set up here.
    return new VideoPersonlHolderUnbinder<>(target, finder, source);
  }

  protected static class VideoPersonlHolderUnbinder<T extends PersonalItemAdapter.VideoPersonlHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener, whose closure holds the target, without
     * going through holder fields that unbind has already cleared.
     */
    private View iv_shareClickView;

    private View ll_wholecolumnClickView;

    protected VideoPersonlHolderUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails when the id is missing from the source, and the quoted text
      // names the field in that error; castView also fails when the found view has the wrong type.
      target.tvVideoname = finder.findRequiredViewAsType(source, R.id.tv_videoname, "field 'tvVideoname'", TextView.class);
      target.ivPlaycount = finder.findRequiredViewAsType(source, R.id.iv_playcount, "field 'ivPlaycount'", ImageView.class);
      target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
      target.tvPlaycomment = finder.findRequiredViewAsType(source, R.id.tv_playcomment, "field 'tvPlaycomment'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
      iv_shareClickView = view;
      // Forwards to the same onViewClicked as the whole-column view, and the holder tells the two
      // apart by view id.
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
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target field doubles as the bound flag: it is null only after a completed unbind, so a
      // second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvVideoname = null;
      target.ivPlaycount = null;
      target.tvPlaycount = null;
      target.tvPlaycomment = null;
      target.ivShare = null;
      target.llWholecolumn = null;
      target.gsyVideoPlayer = null;

      // Clearing these listeners means the views no longer reference the holder through their
      // closures.
      iv_shareClickView.setOnClickListener(null);
      iv_shareClickView = null;
      ll_wholecolumnClickView.setOnClickListener(null);
      ll_wholecolumnClickView = null;

      this.target = null;
    }
  }
}
