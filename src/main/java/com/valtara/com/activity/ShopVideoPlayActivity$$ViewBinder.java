/*
 * Connects ShopVideoPlayActivity's view fields to the views in its layout and sends clicks on
 * sixteen of those views to the activity's single onViewClicked method. bind casts the object
 * being bound to the activity type and passes it to bindViews, which creates a Binding. The
 * Binding constructor does every lookup in one pass, so each referenced id must exist in the
 * searched hierarchy with a compatible type, or the ButterKnife finder fails. unbind reverses all
 * of this: it nulls each injected field, removes the click listeners it kept handles to, and
 * clears its target so that a second call throws.
 */
package com.valtara.com.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

import ijkvideoplayer.video.SampleVideo;

public class ShopVideoPlayActivity$$ViewBinder<T extends ShopVideoPlayActivity> implements ViewBinder {
  /**
   * The unchecked cast makes the bound object the target. The third argument, not the second, is
   * what the finder searches for views.
   */
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return bindViews(finder, (T) source, unbinder);
  }

  /**
   * Returns the Binding itself as the Unbinder, so the caller must keep it and call unbind when
   * the views go away.
   */
  public Unbinder bindViews(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  /**
   * Holds the target plus one raw View for each view that received a click listener. These are
   * kept so unbind can reach them after the target's own fields have been set to null.
   */
  protected static class Binding<T extends ShopVideoPlayActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these sixteen fields is written only in the constructor and set to null only in
     * unbind, right after its listener is removed.
     */
    private View cbArrowView;

    private View ivShareView;

    private View ivVideocollectView;

    private View ivVoteView;

    private View tvCommenthintView;

    private View llServiceView;

    private View sendView;

    private View llCartView;

    private View buttonAddcartView;

    private View buttonShopView;

    private View llWeixinView;

    private View ivBacktopView;

    private View llQqView;

    private View ivBtnVideoView;

    private View ivBtnTuView;

    private View ivBackView;

    /**
     * Typed lookups (findRequiredViewAsType) are used for views that only need a field. Views that
     * also need a click handler use a two-step lookup: find the view, then cast it.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvWorksname = finder.findRequiredViewAsType(source, R.id.tv_worksname, "field 'tvWorksname'", TextView.class);
      target.tvWorksprice = finder.findRequiredViewAsType(source, R.id.tv_worksprice, "field 'tvWorksprice'", TextView.class);
      // Reused for every clickable lookup. The listener is attached to this untyped reference, so
      // it never depends on the target's field.
      View view;
      // The description names both the field and the method, so a missing id reports both bindings
      // that depend on it. castView then checks that the view really is a CheckBox before it is
      // stored.
      view = finder.findRequiredView(source, R.id.cb_arrow, "field 'cbArrow' and method 'onViewClicked'");
      target.cbArrow = (CheckBox) finder.castView(view, R.id.cb_arrow, "field 'cbArrow'");
      cbArrowView = view;
      // ButterKnife's debouncing listener ignores further clicks until the current one has been
      // handled, so a fast double tap runs the handler once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener here forwards to the same target method. The activity decides what to
          // do by switching on the clicked view's id.
          target.onViewClicked(p0);
        }
      });
      target.videoDetailTitle = finder.findRequiredViewAsType(source, R.id.video_detail_title, "field 'videoDetailTitle'", TextView.class);
      target.videoDetailDes = finder.findRequiredViewAsType(source, R.id.video_detail_des, "field 'videoDetailDes'", TextView.class);
      target.tvPlaycount = finder.findRequiredViewAsType(source, R.id.tv_playcount, "field 'tvPlaycount'", TextView.class);
      target.itemDetail = finder.findRequiredViewAsType(source, R.id.item_detail, "field 'itemDetail'", LinearLayout.class);
      target.rvFidelitylist = finder.findRequiredViewAsType(source, R.id.rv_fidelitylist, "field 'rvFidelitylist'", RecyclerView.class);
      // The field name and the resource id differ here. Only the id passed to the finder decides
      // which view is bound.
      target.videoPlayer = finder.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoPlayer'", SampleVideo.class);
      target.tvFidelityTitle = finder.findRequiredViewAsType(source, R.id.tv_fidelity_title, "field 'tvFidelityTitle'", TextView.class);
      target.llFidelity = finder.findRequiredViewAsType(source, R.id.ll_fidelity, "field 'llFidelity'", LinearLayout.class);
      target.collapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.mTabLayout = finder.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'mTabLayout'", TabLayout.class);
      target.appBarLayout = finder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.rootLayout = finder.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
      target.vpContent = finder.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
      target.llComentvis = finder.findRequiredViewAsType(source, R.id.ll_comentvis, "field 'llComentvis'", LinearLayout.class);
      target.llGoshop = finder.findRequiredViewAsType(source, R.id.ll_goshop, "field 'llGoshop'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
      ivShareView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This lookup follows the same find, cast, store, listen sequence as cbArrow. Only the id,
      // the target field, the cast type and the stored handle change.
      view = finder.findRequiredView(source, R.id.iv_videocollect, "field 'ivVideocollect' and method 'onViewClicked'");
      target.ivVideocollect = (ImageView) finder.castView(view, R.id.iv_videocollect, "field 'ivVideocollect'");
      ivVideocollectView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_vote, "field 'ivVote' and method 'onViewClicked'");
      target.ivVote = (ImageView) finder.castView(view, R.id.iv_vote, "field 'ivVote'");
      ivVoteView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.headLayout = finder.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_commenthint, "field 'tvCommenthint' and method 'onViewClicked'");
      target.tvCommenthint = (TextView) finder.castView(view, R.id.tv_commenthint, "field 'tvCommenthint'");
      tvCommenthintView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
      target.llService = (LinearLayout) finder.castView(view, R.id.ll_service, "field 'llService'");
      llServiceView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.etHint = finder.findRequiredViewAsType(source, R.id.et_hint, "field 'etHint'", EditText.class);
      view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
      target.send = (Button) finder.castView(view, R.id.send, "field 'send'");
      sendView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llWhole = finder.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
      target.ivCart = finder.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
      target.fragmentGoodsTvCount = finder.findRequiredViewAsType(source, R.id.fragment_goods_tv_count, "field 'fragmentGoodsTvCount'", TextView.class);
      target.cart = finder.findRequiredViewAsType(source, R.id.cart, "field 'cart'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
      target.llCart = (LinearLayout) finder.castView(view, R.id.ll_cart, "field 'llCart'");
      llCartView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.button_addcart, "field 'buttonAddcart' and method 'onViewClicked'");
      target.buttonAddcart = (Button) finder.castView(view, R.id.button_addcart, "field 'buttonAddcart'");
      buttonAddcartView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.button_shop, "field 'buttonShop' and method 'onViewClicked'");
      target.buttonShop = (Button) finder.castView(view, R.id.button_shop, "field 'buttonShop'");
      buttonShopView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.nsv = finder.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
      view = finder.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
      target.llWeixin = (LinearLayout) finder.castView(view, R.id.ll_weixin, "field 'llWeixin'");
      llWeixinView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rlComment = finder.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.iv_backtop, "field 'ivBacktop' and method 'onViewClicked'");
      target.ivBacktop = (ImageView) finder.castView(view, R.id.iv_backtop, "field 'ivBacktop'");
      ivBacktopView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.pbLoading = finder.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
      target.llQq = (LinearLayout) finder.castView(view, R.id.ll_qq, "field 'llQq'");
      llQqView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This field binds to the id tv_votenum, whose name does not match the field name.
      target.mTVVotenum = finder.findRequiredViewAsType(source, R.id.tv_votenum, "field 'mTVVotenum'", TextView.class);
      target.vpBanner = finder.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
      view = finder.findRequiredView(source, R.id.iv_btn_video, "field 'ivBtnVideo' and method 'onViewClicked'");
      target.ivBtnVideo = (ImageView) finder.castView(view, R.id.iv_btn_video, "field 'ivBtnVideo'");
      ivBtnVideoView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_btn_tu, "field 'ivBtnTu' and method 'onViewClicked'");
      target.ivBtnTu = (ImageView) finder.castView(view, R.id.iv_btn_tu, "field 'ivBtnTu'");
      ivBtnTuView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTunum = finder.findRequiredViewAsType(source, R.id.tv_tunum, "field 'tvTunum'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
      target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
      ivBackView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This is the last lookup. If any earlier required view is missing, the constructor stops
      // before this point, and no Binding is returned to unbind.
      target.rlVideoImg = finder.findRequiredViewAsType(source, R.id.rl_video_img, "field 'rlVideoImg'", RelativeLayout.class);
    }

    /**
     * Nulls the target's fields first and detaches listeners second. The listeners are reached
     * through the handles this Binding saved, not through the fields it has just cleared.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran once. Calling it again is rejected rather than
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every injected field means the activity keeps no view references after unbinding.
      // Any later access to these fields in the activity will see null.
      target.tvName = null;
      target.tvWorksname = null;
      target.tvWorksprice = null;
      target.cbArrow = null;
      target.videoDetailTitle = null;
      target.videoDetailDes = null;
      target.tvPlaycount = null;
      target.itemDetail = null;
      target.rvFidelitylist = null;
      target.videoPlayer = null;
      target.tvFidelityTitle = null;
      target.llFidelity = null;
      target.collapsingToolbarLayout = null;
      target.mTabLayout = null;
      target.appBarLayout = null;
      target.rootLayout = null;
      target.vpContent = null;
      target.llComentvis = null;
      target.llGoshop = null;
      target.ivShare = null;
      target.ivVideocollect = null;
      target.ivVote = null;
      target.headLayout = null;
      target.tvCommenthint = null;
      target.llService = null;
      target.etHint = null;
      target.send = null;
      target.llWhole = null;
      target.ivCart = null;
      target.fragmentGoodsTvCount = null;
      target.cart = null;
      target.llCart = null;
      target.buttonAddcart = null;
      target.buttonShop = null;
      target.nsv = null;
      target.llWeixin = null;
      target.rlComment = null;
      target.ivBacktop = null;
      target.pbLoading = null;
      target.llQq = null;
      target.mTVVotenum = null;
      target.vpBanner = null;
      target.ivBtnVideo = null;
      target.ivBtnTu = null;
      target.tvTunum = null;
      target.ivBack = null;
      target.rlVideoImg = null;

      // Each listener is an anonymous class that captures the target. Removing it ends that
      // reference from views that might outlive the activity.
      cbArrowView.setOnClickListener(null);
      cbArrowView = null;
      ivShareView.setOnClickListener(null);
      ivShareView = null;
      ivVideocollectView.setOnClickListener(null);
      ivVideocollectView = null;
      ivVoteView.setOnClickListener(null);
      ivVoteView = null;
      tvCommenthintView.setOnClickListener(null);
      tvCommenthintView = null;
      llServiceView.setOnClickListener(null);
      llServiceView = null;
      sendView.setOnClickListener(null);
      sendView = null;
      llCartView.setOnClickListener(null);
      llCartView = null;
      buttonAddcartView.setOnClickListener(null);
      buttonAddcartView = null;
      buttonShopView.setOnClickListener(null);
      buttonShopView = null;
      llWeixinView.setOnClickListener(null);
      llWeixinView = null;
      ivBacktopView.setOnClickListener(null);
      ivBacktopView = null;
      llQqView.setOnClickListener(null);
      llQqView = null;
      ivBtnVideoView.setOnClickListener(null);
      ivBtnVideoView = null;
      ivBtnTuView.setOnClickListener(null);
      ivBtnTuView = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;

      // Marks this Binding as used, which makes any further unbind call hit the exception above.
      this.target = null;
    }
  }
}
