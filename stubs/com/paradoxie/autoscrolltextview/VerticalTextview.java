// Stand-in for AutoScrollTextView's VerticalTextview (com.paradoxie.autoscrolltextview), which is
// not served: shows a list of lines one at a time, sliding each up in turn.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final ArrayList<String> textList = new ArrayList<>();
    private final Handler handler = new Handler();
    private int currentId = -1;
    private float textSize = 16;
    private int padding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    private OnItemClickListener itemClickListener;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                currentId = (currentId + 1) % textList.size();
                // TextSwitcher.setText by hand, going by getDisplayedChild(): under Robolectric
                // the shown child is tracked apart from the one getNextView() uses.
                TextView next = (TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0);
                next.setText(textList.get(currentId));
                showNext();
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    /** Text size in sp, padding in px and text colour of the lines. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    /** Time in ms each line takes to slide in (and the last one to slide out). */
    public void setAnimTime(long animDuration) {
        int self = Animation.RELATIVE_TO_SELF;
        Animation in = new TranslateAnimation(self, 0, self, 0, self, 1, self, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(self, 0, self, 0, self, 0, self, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Time in ms each line stays. */
    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        textList.addAll(titles);
        currentId = -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startAutoScroll() {
        handler.removeCallbacks(showNext);
        handler.post(showNext);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(showNext);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        style(textView);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && !textList.isEmpty() && currentId >= 0) {
                    itemClickListener.onItemClick(currentId % textList.size());
                }
            }
        });
        return textView;
    }

    private void style(TextView textView) {
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
