/*
 * Connects OderDetailActivity's view fields and click handler to its layout, and later breaks
 * those links. Both bind and createBinding build an OrderDetailBinder. Its constructor looks up
 * every view by id in source, stores each one on the target, and attaches listeners to five views
 * that all forward to target.onViewClicked. The binder keeps its own references to those five
 * views so that unbind can detach their listeners. unbind may run only once after construction,
 * because a second call throws.
 */
package com.valtara.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valtara.com.R;

@SuppressWarnings("unchecked")
public class OderDetailActivity$$ViewBinder<T extends OderDetailActivity> implements ViewBinder<T> {
 /**
  * Lookups happen eagerly in the binder's constructor, so a view missing from the layout fails
  * here rather than on first use.
  */
 @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return new OrderDetailBinder<>(target, finder, source);
  }

  /**
   * Gives the same result as bind, through a second entry point.
   */
  public Unbinder createBinding(final Finder finder, T target, Object source) {
    return new OrderDetailBinder<>(target, finder, source);
  }

  /**
   * The target is held only between construction and unbind, and a null target marks the bindings
   * as cleared.
   */
  protected static class OrderDetailBinder<T extends OderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These five references exist so unbind can still reach the clickable views after it has nulled
   * the target's fields, which it does first.
   */
  private View confirmGoodsView;
  private View tranceInfoView;
  private View toPayView;
  private View cancelOrderView;
  private View backPerInfoView;

  @SuppressWarnings("UnusedParameters")
  protected OrderDetailBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the quoted description
    // names the field (and handler) in that error.
    target.mTitleName = finder.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);

    // The view is fetched as a plain View because the same instance is needed both for the typed
    // field and for attaching the click listener.
    View backPerInfo = finder.findRequiredView(source, R.id.back_per_info, "field 'mBackPerInfo' and method 'onViewClicked'");
    target.mBackPerInfo = (RelativeLayout) finder.castView(backPerInfo, R.id.back_per_info, "field 'mBackPerInfo'");

    backPerInfoView = backPerInfo;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run on the main thread. A rapid double tap on, for example, the pay button
    // therefore starts one screen, not two.
    backPerInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBuyState = finder.findRequiredViewAsType(source, R.id.buy_state, "field 'mBuyState'", TextView.class);
    target.mTransportState = finder.findRequiredViewAsType(source, R.id.transport_state, "field 'mTransportState'", TextView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", TextView.class);
    target.mReceiverAdress = finder.findRequiredViewAsType(source, R.id.receiver_adress, "field 'mReceiverAdress'", TextView.class);
    target.mRvGoods = finder.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    target.mGoodsPrice = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mTansportPrice = finder.findRequiredViewAsType(source, R.id.tansport_price, "field 'mTansportPrice'", TextView.class);
    target.mOrderPrice = finder.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderPrice'", TextView.class);
    target.mRealPayPrice = finder.findRequiredViewAsType(source, R.id.real_pay_price, "field 'mRealPayPrice'", TextView.class);
    target.mOrderNum = finder.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mPayMethod = finder.findRequiredViewAsType(source, R.id.pay_method, "field 'mPayMethod'", TextView.class);
    target.mBuyTime = finder.findRequiredViewAsType(source, R.id.buy_time, "field 'mBuyTime'", TextView.class);
    target.mPayTime = finder.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    target.mRvRecommend = finder.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    // Here the id and the field name do not match: rl_wl fills mLinearNotPay, and rl_w2 further
    // down fills mPayedLayout. showOrderDetail toggles these two layouts by order status.
    target.mLinearNotPay = finder.findRequiredViewAsType(source, R.id.rl_wl, "field 'mLinearNotPay'", RelativeLayout.class);

    View cancelOrder = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onViewClicked'");
    target.mCancelOrder = (TextView) finder.castView(cancelOrder, R.id.cancel_order, "field 'mCancelOrder'");

    cancelOrderView = cancelOrder;
    cancelOrder.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View toPay = finder.findRequiredView(source, R.id.to_pay, "field 'mToPay' and method 'onViewClicked'");
    target.mToPay = (TextView) finder.castView(toPay, R.id.to_pay, "field 'mToPay'");

    toPayView = toPay;
    toPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFukuan = finder.findRequiredViewAsType(source, R.id.tv_fukuan, "field 'mTvFukuan'", TextView.class);
    target.mPayedLayout = finder.findRequiredViewAsType(source, R.id.rl_w2, "field 'mPayedLayout'", RelativeLayout.class);

    View tranceInfo = finder.findRequiredView(source, R.id.trance_info, "field 'mTranceInfo' and method 'onViewClicked'");
    target.mTranceInfo = (TextView) finder.castView(tranceInfo, R.id.trance_info, "field 'mTranceInfo'");

    tranceInfoView = tranceInfo;
    tranceInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View confirmGoods = finder.findRequiredView(source, R.id.confirm_goods, "field 'mConfirmGoods' and method 'onViewClicked'");
    target.mConfirmGoods = (TextView) finder.castView(confirmGoods, R.id.confirm_goods, "field 'mConfirmGoods'");

    confirmGoodsView = confirmGoods;
    confirmGoods.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below act on one
    // reference.
    T target = this.target;
    // A second call finds target already null and fails fast instead of touching views that have
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the activity drop its references into the view hierarchy.
    target.mTitleName = null;
    target.mBackPerInfo = null;
    target.mBuyState = null;
    target.mTransportState = null;
    target.mName = null;
    target.mPhoneNum = null;
    target.mReceiverAdress = null;
    target.mRvGoods = null;
    target.mGoodsPrice = null;
    target.mTansportPrice = null;
    target.mOrderPrice = null;
    target.mRealPayPrice = null;
    target.mOrderNum = null;
    target.mPayMethod = null;
    target.mBuyTime = null;
    target.mPayTime = null;
    target.mRvRecommend = null;
    target.mLinearNotPay = null;
    target.mCancelOrder = null;
    target.mToPay = null;
    target.mTvFukuan = null;
    target.mPayedLayout = null;
    target.mTranceInfo = null;
    target.mConfirmGoods = null;

    // Each anonymous listener captures target, so while a listener stays attached its view keeps
    // the activity reachable. Removing the listener breaks that chain.
    backPerInfoView.setOnClickListener(null);
    backPerInfoView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    toPayView.setOnClickListener(null);
    toPayView = null;
    tranceInfoView.setOnClickListener(null);
    tranceInfoView = null;
    confirmGoodsView.setOnClickListener(null);
    confirmGoodsView = null;

    // Clearing this field arms the guard at the top of unbind.
    this.target = null;
  }
 }
}
