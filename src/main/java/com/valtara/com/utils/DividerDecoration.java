/*
 * Draws borders around each RecyclerView item, with the size and look of each border coming from
 * the subclass's getStyle. getItemOffsets runs first for each item: it asks for the style,
 * reserves space on each side, tags the view with its adapter position and stores the style under
 * that position. onDraw later reads the tag back, finds the stored style and paints four
 * rectangles just outside the item's margins. The styles map is filled only by getItemOffsets, so
 * onDraw draws nothing for a position that has not been measured.
 */
package com.valtara.com.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 分割线的提供者
 * <p/>
 * 注意：线是绘制在Item的周围的
 */
public abstract class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * 保存每个位置对应的样式，绘制时使用
     * <p/>
     * Map:position-Style
     */
    private Map<Integer, DecorationStyle> styles = new HashMap<>();

    /**
     * 根据位置，获取到分割线的样式
     *
     * @param position 位置
     */
    public abstract DecorationStyle getStyle(int position);

    /**
     * 获取分割线的大小
     *
     * @param outRect 显示的区域
     * @param view    本次创建的View
     * @param parent  绘制的父控件，用于获取当前Item的位置
     * @param state   当前的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // When the view has no adapter position, this is RecyclerView.NO_POSITION, and the style
        // is still stored under that key.
        int position = parent.getChildAdapterPosition(view);//获取Item的位置

        //设置TAG
        view.setTag(position);//把位置存放到当前的View中

        //询问子类Style
        DecorationStyle style = getStyle(position);//询问子类应该有的Style
        // A null style leaves the offsets that super set, and null is still stored, so onDraw
        // skips this item.
        if (style != null) {
            //在外面进行绘制
            //通知系统
            outRect.set(style.leftWidth, style.topHeight, style.rightWidth, style.bottomHeight);
        }
        //保存style的进行绘制的时候使用
        styles.put(position, style);
    }

    /**
     * 绘制效果
     *
     * @param c      画布
     * @param parent 父控件
     * @param state  当前的状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //获取parent中显示出来的个数
        int childCount = parent.getChildCount();
        //遍历，进行绘制
        for (int index = 0; index < childCount; index++) {
            View view = parent.getChildAt(index);//取出这个View
            //取出位置
            int position = parseIntOr(view.getTag().toString(), 0);//使用之前保存的Tag构建position
            //取出样式
            DecorationStyle style = styles.get(position);
            if (style != null) {

                // Edges are pushed out by the margins, so lines sit outside the margin box; e.g.
                // bottom 200 with bottomMargin 8 draws the bottom strip from 208 to 208 +
                // bottomHeight.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();//获取布局参数
                //位置确定
                int bottom = view.getBottom() + params.bottomMargin;//当前控件的底部+距离底部的距离
                int left = view.getLeft() - params.leftMargin;//当前控件的左边-距离左边的距离
                int right = view.getRight() + params.rightMargin;//当前控件的右边+距离右边的距离
                int top = view.getTop() - params.topMargin;//当前控件的顶部-距离顶部的距离
                //上下左右的线都要画

                //下边
                style.draw(c, left - style.leftWidth, bottom, right + style.rightWidth, bottom + style.bottomHeight);

                //上边
                style.draw(c, left - style.leftWidth, top - style.topHeight, right + style.rightWidth, top);
                //左边
                style.draw(c, left - style.leftWidth, top, left, bottom);
                //右边
                style.draw(c, right, top, right + style.rightWidth, bottom);

            }

        }

    }

    /**
     * 分割线的样式
     */
    public static abstract class DecorationStyle {
        /**
         * 上方分割线的高度
         */
        public int topHeight;
        /**
         * 下方分割线的高度
         */
        public int bottomHeight;
        /**
         * 左侧分割线的宽度
         */
        public int leftWidth;
        /**
         * 右侧分割线的宽度
         */
        public int rightWidth;

        public abstract void draw(Canvas c, int left, int top, int right, int bottom);

    }


    public static class SolidColorStyle extends DecorationStyle {
        public int color = Color.BLACK;
        private Paint mPaint;


        public SolidColorStyle() {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            //这里我使用的是笔刷填充；也就是Canvas只提供位置，Paint提供样式
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas c, int left, int top, int right, int bottom) {

            // Colour is applied on every draw, so a change to the public color field shows on the
            // next frame.
            mPaint.setColor(color);

            c.drawRect(left, top, right, bottom, mPaint);
        }
    }


    /**
     * Returns or for any string Integer.parseInt rejects, including null; e.g. "12a" gives the
     * fallback.
     */
    public static int parseIntOr(String intStr, int or) {
        try {
            return Integer.parseInt(intStr);
        } catch (Exception e) {

        }
        return or;
    }

}
