/*
 * Pull-up-to-load-more footer for the swipe layout. Text and icon views are looked up in
 * onFinishInflate. onMove switches the prompt between "release" and "pull up" by drag distance,
 * and onLoadMore shows a loading message. onPrepare builds an endlessly spinning icon animation
 * that onComplete cancels. The layout must hold views with ids tvLoadMore and loading, or the
 * hooks fail on null views.
 */
package com.valtara.com.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.valtara.com.R;

public class CSJPRefreshFootView extends SwipeLoadMoreFooterLayout {
    private TextView loadMoreText;
    private ImageView loadingIcon;
    private RotateAnimation rotateAnimation;

    /**
     * Read once when the view is built; onMove uses it as the drag distance at which the prompt
     * flips to "release".
     */
    private int footerHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);

    public CSJPRefreshFootView(Context context) {
        this(context,null);
    }

    public CSJPRefreshFootView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CSJPRefreshFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both lookups return null until inflation is done, so every hook below relies on
        // onFinishInflate having run first.
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);
        loadingIcon = (ImageView) findViewById(R.id.loading);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onPrepare() {
        //设置旋转刷新图标动画
        rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);
        rotateAnimation.setDuration(1500);//设置动画持续周期
        // -1 repeats without end until cancel() is called in onComplete().
        rotateAnimation.setRepeatCount(-1);//设置重复次数
        rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotateAnimation.setStartOffset(0L);//执行前的等待时间
        // Attaching the animation to the icon is what makes it spin; each onPrepare builds a fresh
        // animation and replaces the last one.
        loadingIcon.setAnimation(rotateAnimation);
    }

    @Override
    public void onMove(int i, boolean b, boolean automatic) {
        if (!b){
            // Pulling up gives a negative i, so -i is the distance. With footerHeight 100, i =
            // -120 shows the release prompt and i = -60 the pull-up prompt.
            if (-i >= footerHeight) {
                loadMoreText.setText("释放加载更多");
            } else {
                loadMoreText.setText("上拉加载更多");
            }
        }
    }

    @Override
    public void onLoadMore() {
        loadMoreText.setText("正在加载...");
    }

    @Override
    public void onComplete() {
        // rotateAnimation is created in onPrepare(), so onPrepare() must run before this.
        rotateAnimation.cancel();
    }

    @Override
    public void onReset() {

    }
}
