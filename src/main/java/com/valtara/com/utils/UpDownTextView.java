/*
 * Splits whatever text is set on a single-line TextView at newlines, shows the first line, then
 * cycles through the rest with a posted runnable that swaps in the next line and slides it up from
 * one view height below. setText rebuilds the line list and restarts the timer, while the rolling
 * flag lets the runnable's own setText pass straight through; attaching starts the timer and
 * detaching stops it.
 */
package com.valtara.com.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rolling headline: a one-line TextView that shows the lines of its text one at a time, each new
 * line rolling up from below every few seconds.
 */
public class UpDownTextView extends TextView {
    private static final long INTERVAL = 3000;

    // null while TextView's constructor sets the first text
    private List<String> lines;
    private int index;
    /**
     * True only around the runnable's own setText, so that call keeps the list and the index
     * instead of resetting them.
     */
    private boolean rolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With three lines the index runs 1, 2, 0, 1 and so on, wrapping through the modulo.
            index = (index + 1) % lines.size();
            rolling = true;
            setText(lines.get(index));
            rolling = false;
            setTranslationY(getHeight());
            animate().translationY(0).setDuration(300);
            postDelayed(this, INTERVAL);
        }
    };

    public UpDownTextView(Context context) {
        this(context, null);
    }

    public UpDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        lines = new ArrayList<>();
        // Runs the text from the XML attributes through the override now that the list exists,
        // since the super constructor's call skipped it.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (lines != null && !rolling) {
            lines.clear();
            index = 0;
            if (text != null && text.length() > 0) {
                for (String line : text.toString().split("\n")) {
                    lines.add(line);
                }
                text = lines.get(0);
            }
            restart();
        }
        super.setText(text, type);
    }

    private void restart() {
        removeCallbacks(next);
        // With one line or none there is nothing to roll.
        if (lines.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
