/*
 * Animates a LinearLayout's height open and closed. measureHeight must run before expand, because
 * expand animates from 0 up to the height it recorded. collapse animates from the current height
 * down to 0 and then hides the view. Both clear the animating flag when their animation ends, but
 * neither sets it; setting it to true is left to setAnimating.
 */
package com.valtara.com.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExpandAnimator {

    private float density;//像素密度，用于 dip 和 px 换算
    boolean animating = false;
    private Context context;
    private int measuredHeight;

    public ExpandAnimator(Context mContext) {
        super();
        context = mContext;

    }

    /**
     * @return 判断当前是否正在进行动画
     */
    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }


    /**
     * @param mView 需要被展开的View
     * @Description: 测量该View的高度
     */
    public void measureHeight(View mView) {
        density = context.getResources().getDisplayMetrics().density;
        // UNSPECIFIED on both axes lets the view report the height its content wants, with no
        // limit from the parent.
        mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));//通知view自己计算大小
        measuredHeight = mView.getMeasuredHeight();
    }

    /**
     * @param anim_ll 需要展开的布局
     * @Description: 展开布局
     */
    public void expand(final LinearLayout anim_ll) {
        // The view is made visible first so the height updates starting at 0 are laid out and
        // drawn.
        anim_ll.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightAnimator(anim_ll, 0, measuredHeight);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;//当前没有执行动画
            }
        });
        animator.start();
    }

    /**
     * @param anim_ll 需要收起的布局
     * @Description: 收起布局
     */
    public void collapse(final LinearLayout anim_ll) {
        // Starts from the current laid-out height, so a collapse begun part-way through an expand
        // begins from the view's present size.
        ValueAnimator animator = createHeightAnimator(anim_ll, anim_ll.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding only after the height reaches 0 keeps the shrink visible; the layout
                // height stays 0, so a later expand also starts from 0.
                anim_ll.setVisibility(View.GONE);
                animating = false;
            }
        });
        animator.start();
    }

    /**
     * 创建从start到end改变View高度的动画
     */
    public ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt yields Integer values. Writing each one into the layout params and setting
                // them again relays out the view every frame; e.g. 0 to 300 grows it in steps.
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
