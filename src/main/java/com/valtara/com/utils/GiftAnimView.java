package com.valtara.com.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;

import java.util.LinkedList;

/**
 * Plays the gifts sent in a live room, one after another, in the given container: each gift row
 * (sender's avatar and name, gift text, gift picture, count) slides in from the left, stays a
 * moment and fades out.
 */
public class GiftAnimView {
    private static final long SLIDE_TIME = 400;
    private static final long STAY_TIME = 2000;
    private static final long FADE_TIME = 400;

    private final Context context;
    private final LinearLayout container;
    private final LinkedList<ContentModel> queue = new LinkedList<>();
    /**
     * True while a chain of end actions is running. A second startAnimation must not start a
     * second chain.
     */
    private boolean playing;

    public GiftAnimView(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    /** Queues a gift; startAnimation plays the queue. */
    public void addGift(ContentModel gift) {
        // Gifts added while a chain runs are picked up by that chain, because each row's end
        // action polls the queue again.
        queue.add(gift);
    }

    /** Plays the queued gifts, unless they are already playing. */
    public void startAnimation() {
        if (!playing) {
            playNext();
        }
    }

    private void playNext() {
        // An empty queue ends the chain and clears playing, so the next startAnimation starts a
        // new chain.
        final ContentModel gift = queue.poll();
        // Glide cannot load for a closing activity
        if (gift == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            // The remaining gifts are dropped along with the closing activity.
            queue.clear();
            playing = false;
            return;
        }
        playing = true;
        final View row = LayoutInflater.from(context).inflate(R.layout.helper_gift_anim_item, container, false);
        ((TextView) row.findViewById(R.id.gift_anim_nickname)).setText(gift.getNickname());
        ((TextView) row.findViewById(R.id.gift_anim_text)).setText(gift.getGiftText());
        ((TextView) row.findViewById(R.id.gift_anim_count)).setText("x" + gift.getGiftCount());
        Glide.with(context).load(gift.getAvatar()).into((ImageView) row.findViewById(R.id.gift_anim_avatar));
        Glide.with(context).load(gift.getGiftIcon()).into((ImageView) row.findViewById(R.id.gift_anim_icon));
        container.addView(row);

        // Start off-screen to the left
        row.setTranslationX(-context.getResources().getDisplayMetrics().widthPixels);
        row.animate().translationX(0).setDuration(SLIDE_TIME).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Each gift takes 400 + 2000 + 400 = 2800 ms, and the next one starts only after
                // its row is removed.
                row.animate().alpha(0f).setStartDelay(STAY_TIME).setDuration(FADE_TIME)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                container.removeView(row);
                                playNext();
                            }
                        });
            }
        });
    }
}
