/*
 * Registers with EventBus in initData, which delivers the pending sticky ImagePosition to
 * onImagePosition. That handler loads the url and, once the view has a size, animates the picture
 * from the thumbnail's rectangle to full size. The subscription ends in onDestroy.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtara.com.R;
import com.valtara.com.activity.lawychat.bean.ImagePosition;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A chat picture full screen. LawyerChatActivity posts the picture's url and on-screen rectangle
 * as a sticky ImagePosition and opens this screen without a transition; the picture grows from
 * that rectangle. A tap closes it.
 */
public class FullImageActivity extends BaseActivity {

    private ImageView mImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_image;
    }

    @Override
    protected void initData() {
        mImage = (ImageView) findViewById(R.id.iv_full);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Zero for both animations, so the screen disappears without a transition.
                overridePendingTransition(0, 0);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onImagePosition(final ImagePosition position) {
        // Removed at once so that a later registration does not receive the same picture again.
        EventBus.getDefault().removeStickyEvent(position);
        Glide.with(this).load(position.getUrl()).into(mImage);
        // Posted so it runs after layout; if the view still has no size, the picture just shows at
        // full size without the grow animation.
        mImage.post(new Runnable() {
            @Override
            public void run() {
                if (mImage.getWidth() == 0 || mImage.getHeight() == 0) {
                    return;
                }
                int[] location = new int[2];
                mImage.getLocationOnScreen(location);
                mImage.setPivotX(0);
                mImage.setPivotY(0);
                // With the pivot at the top-left corner, a 270x480 thumbnail at (40, 600) over a
                // 1080x1920 view at (0, 0) gives scale 0.25 both ways and translation (40, 600),
                // placing the picture on the thumbnail before it animates back to scale 1 and
                // offset 0 over 250 ms.
                mImage.setScaleX((float) position.getWidth() / mImage.getWidth());
                mImage.setScaleY((float) position.getHeight() / mImage.getHeight());
                mImage.setTranslationX(position.getX() - location[0]);
                mImage.setTranslationY(position.getY() - location[1]);
                mImage.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(250).start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
