// Stand-in for the SwipeToLoadLayout library (com.aspsine), which is not served: pull the content
// down past the header to refresh, or up past the footer to load more.
package com.aspsine.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds the children with the ids swipe_refresh_header, swipe_target and swipe_load_more_footer.
 * The header sits above the target and the footer below it; both move with the target's offset.
 * Callbacks run in the library's order: onPrepare, onMove..., onRelease, onRefresh/onLoadMore (the
 * trigger's, then the listener's), and on completion onComplete and onReset.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_LOADING_MORE = -2;

    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATIO = 0.5f;
    private static final int SCROLL_DURATION = 200;

    private final int touchSlop;

    private View headerView;
    private View targetView;
    private View footerView;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int releaseToLoadingMoreDuration = SCROLL_DURATION;

    private int status = STATUS_DEFAULT;
    /** Offset of the target: positive while pulled down, negative while pulled up. */
    private int offset;
    private ValueAnimator animator;

    private float downX;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        // This stub reads none of the layout's XML attributes, unlike the library, which takes
        // settings such as swipe_style from them; here the header and footer always move with the
        // target, whatever style the layout declares.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up by name, so that the stand-in does not depend on the app's R.
        headerView = findChild("swipe_refresh_header");
        targetView = findChild("swipe_target");
        footerView = findChild("swipe_load_more_footer");
    }

    private View findChild(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setReleaseToLoadingMoreScrollingDuration(int duration) {
        releaseToLoadingMoreDuration = duration;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /** true starts a refresh as if pulled (listener included); false completes the running one. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status == STATUS_DEFAULT && refreshEnabled) {
                status = STATUS_SWIPING_TO_REFRESH;
                trigger(headerView).onPrepare();
                startRefreshing(SCROLL_DURATION, true);
            }
        } else if (status == STATUS_REFRESHING) {
            complete(headerView);
        }
    }

    /** true starts loading more as if pulled (listener included); false completes it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (status == STATUS_DEFAULT && loadMoreEnabled) {
                status = STATUS_SWIPING_TO_LOAD_MORE;
                trigger(footerView).onPrepare();
                startLoadingMore(SCROLL_DURATION, true);
            }
        } else if (status == STATUS_LOADING_MORE) {
            complete(footerView);
        }
    }

    private void startRefreshing(int duration, boolean automatic) {
        status = STATUS_REFRESHING;
        scrollTo(headerHeight(), duration, headerView, false, automatic);
        if (headerView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) headerView).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadingMore(int duration, boolean automatic) {
        status = STATUS_LOADING_MORE;
        scrollTo(-footerHeight(), duration, footerView, false, automatic);
        if (footerView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footerView).onLoadMore();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private void complete(View triggerView) {
        status = STATUS_DEFAULT;
        trigger(triggerView).onComplete();
        scrollTo(0, SCROLL_DURATION, triggerView, true, false);
        trigger(triggerView).onReset();
    }

    /** A pull released short of the header or footer springs back. */
    private void cancelSwipe(View triggerView) {
        status = STATUS_DEFAULT;
        scrollTo(0, SCROLL_DURATION, triggerView, false, false);
        trigger(triggerView).onReset();
    }

    private int headerHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    private int footerHeight() {
        return footerView == null ? 0 : footerView.getMeasuredHeight();
    }

    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onReset() {
        }
    };

    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : NO_TRIGGER;
    }

    /** Moves the content to the given offset, telling the trigger of each step. */
    private void scrollTo(int to, int duration, final View triggerView, final boolean isComplete,
            final boolean automatic) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                trigger(triggerView).onMove(offset, isComplete, automatic);
            }
        });
        animator.start();
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (targetView != null) {
            measureChildWithMargins(targetView,
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0,
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0);
        }
        if (headerView != null) {
            measureChildWithMargins(headerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        if (footerView != null) {
            measureChildWithMargins(footerView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A refresh or load started before the first measure opens the header or footer now.
        boolean animating = animator != null && animator.isRunning();
        if (!animating && status == STATUS_REFRESHING && offset == 0) {
            offset = headerHeight();
        } else if (!animating && status == STATUS_LOADING_MORE && offset == 0) {
            offset = -footerHeight();
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (headerView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) headerView.getLayoutParams();
            int headerBottom = top + offset - lp.bottomMargin;
            headerView.layout(left + lp.leftMargin, headerBottom - headerView.getMeasuredHeight(),
                    left + lp.leftMargin + headerView.getMeasuredWidth(), headerBottom);
        }
        if (targetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) targetView.getLayoutParams();
            int targetTop = top + lp.topMargin + offset;
            targetView.layout(left + lp.leftMargin, targetTop,
                    left + lp.leftMargin + targetView.getMeasuredWidth(),
                    targetTop + targetView.getMeasuredHeight());
        }
        if (footerView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) footerView.getLayoutParams();
            int footerTop = bottom + offset + lp.topMargin;
            footerView.layout(left + lp.leftMargin, footerTop,
                    left + lp.leftMargin + footerView.getMeasuredWidth(),
                    footerTop + footerView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startSwipe(ev.getX() - downX, ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (status == STATUS_DEFAULT && !startSwipe(ev.getX() - downX, dy)) {
                    return true;
                }
                if (status == STATUS_SWIPING_TO_REFRESH) {
                    setOffset(Math.max(0, (int) (dy * DRAG_RATIO)));
                    trigger(headerView).onMove(offset, false, false);
                } else if (status == STATUS_SWIPING_TO_LOAD_MORE) {
                    setOffset(Math.min(0, (int) (dy * DRAG_RATIO)));
                    trigger(footerView).onMove(offset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger moved far enough vertically and the target cannot scroll. */
    private boolean startSwipe(float dx, float dy) {
        if (status != STATUS_DEFAULT || targetView == null || Math.abs(dy) <= touchSlop
                || Math.abs(dy) <= Math.abs(dx)) {
            return status == STATUS_SWIPING_TO_REFRESH || status == STATUS_SWIPING_TO_LOAD_MORE;
        }
        if (dy > 0 && refreshEnabled && !targetView.canScrollVertically(-1)) {
            status = STATUS_SWIPING_TO_REFRESH;
            trigger(headerView).onPrepare();
            return true;
        }
        if (dy < 0 && loadMoreEnabled && !targetView.canScrollVertically(1)) {
            status = STATUS_SWIPING_TO_LOAD_MORE;
            trigger(footerView).onPrepare();
            return true;
        }
        return false;
    }

    private void release() {
        if (status == STATUS_SWIPING_TO_REFRESH) {
            if (headerView != null && offset >= headerHeight()) {
                trigger(headerView).onRelease();
                startRefreshing(SCROLL_DURATION, false);
            } else {
                cancelSwipe(headerView);
            }
        } else if (status == STATUS_SWIPING_TO_LOAD_MORE) {
            if (footerView != null && -offset >= footerHeight()) {
                trigger(footerView).onRelease();
                startLoadingMore(releaseToLoadingMoreDuration, false);
            } else {
                cancelSwipe(footerView);
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
