package com.valtara.com.activity.livepush.pushutils.beautysetting;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.valtara.com.R;

/**
 * The push screen's beauty settings: a bar each for the beauty, whitening, ruddy, face-slim and
 * eye-scale levels (0-9) and the filter (0 none, 1-8 as in FilterUtils). Each move writes the
 * level into the params given to init and tells the listener which setting changed.
 */
public class BeautyDialog extends DialogFragment {

    /** The value onBeautyChanged gets: which setting changed. */
    private static final int CHANGED_BEAUTY = 1;
    private static final int CHANGED_WHITENING = 2;
    private static final int CHANGED_FACE_SLIM = 3;
    private static final int CHANGED_EYE_SCALE = 4;
    private static final int CHANGED_FILTER = 5;

    /**
     * Defaults until init swaps in the caller's object; the bars write into whichever object is
     * held, so the caller sees every move in its own instance.
     */
    private BeautyParams params = new BeautyParams();
    private BeautyListener listener;

    public interface BeautyListener {
        void onBeautyChanged(BeautyParams params, int value);
    }

    public static class BeautyParams {
        /** 0 smooth, 1 natural. */
        public int beautyStyle = 0;
        public int beautyLevel = 5;
        public int whiteningLevel = 3;
        public int ruddyLevel = 2;
        public int faceSlimLevel = 0;
        public int eyeScaleLevel = 0;
        public int filterIndex = 0;
        /** No motion templates ship with the app, so none is set. */
        public String motionTmplPath;
        public int greenScreenIndex = 0;
    }

    /**
     * Call before the dialog is shown: onCreateView reads the start levels from these params. A
     * null listener lets moves update params and tell no one.
     */
    public void init(BeautyParams params, BeautyListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_beauty_setting, container, false);
        bindBar(view, R.id.beauty_seek_beauty, params.beautyLevel, CHANGED_BEAUTY);
        bindBar(view, R.id.beauty_seek_whitening, params.whiteningLevel, CHANGED_WHITENING);
        // The ruddy level goes to the pusher with the whole beauty filter, as whitening does.
        bindBar(view, R.id.beauty_seek_ruddy, params.ruddyLevel, CHANGED_WHITENING);
        bindBar(view, R.id.beauty_seek_face_slim, params.faceSlimLevel, CHANGED_FACE_SLIM);
        bindBar(view, R.id.beauty_seek_eye_scale, params.eyeScaleLevel, CHANGED_EYE_SCALE);
        bindBar(view, R.id.beauty_seek_filter, params.filterIndex, CHANGED_FILTER);
        return view;
    }

    /**
     * Sets the bar to the stored level, then on each user move writes the progress into the field
     * chosen by id and reports the changed value.
     */
    private void bindBar(View root, final int id, int level, final int changed) {
        SeekBar bar = (SeekBar) root.findViewById(id);
        bar.setProgress(level);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code, such as setProgress, does not count as a change.
                if (!fromUser) {
                    return;
                }
                if (id == R.id.beauty_seek_beauty) {
                    params.beautyLevel = progress;
                } else if (id == R.id.beauty_seek_whitening) {
                    params.whiteningLevel = progress;
                } else if (id == R.id.beauty_seek_ruddy) {
                    params.ruddyLevel = progress;
                } else if (id == R.id.beauty_seek_face_slim) {
                    params.faceSlimLevel = progress;
                } else if (id == R.id.beauty_seek_eye_scale) {
                    params.eyeScaleLevel = progress;
                } else {
                    params.filterIndex = progress;
                }
                if (listener != null) {
                    // The whole params object goes out, so the listener can apply more than the
                    // one setting that moved.
                    listener.onBeautyChanged(params, changed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
