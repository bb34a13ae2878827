/*
 * Lets a video player be given a complete StandardVideoAllCallBack when nothing should react to
 * its events. A subclass can override just the events it needs and stay silent for the rest.
 */
package com.valtara.com.callback;

import ijkvideoplayer.listener.StandardVideoAllCallBack;

//所有回调均为空实现
public class EmptyLogger implements StandardVideoAllCallBack {
    /**
     * Each event method takes a tag and a varargs payload and ignores both; every call returns at
     * once and keeps no state.
     */
    @Override
    public void onPrepared(String tag, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String tag, Object... objects) {
    }

    @Override
    public void onClickStartError(String tag, Object... objects) {
    }

    @Override
    public void onClickStop(String tag, Object... objects) {
    }

    @Override
    public void onClickStopFullscreen(String tag, Object... objects) {
    }

    @Override
    public void onClickResume(String tag, Object... objects) {
    }

    @Override
    public void onClickResumeFullscreen(String tag, Object... objects) {
    }

    @Override
    public void onClickSeekbar(String tag, Object... objects) {
    }

    @Override
    public void onClickSeekbarFullscreen(String tag, Object... objects) {
    }

    @Override
    public void onAutoComplete(String tag, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String tag, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String tag, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String tag, Object... objects) {
    }

    @Override
    public void onEnterSmallWidget(String tag, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekVolume(String tag, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekPosition(String tag, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String tag, Object... objects) {
    }

    @Override
    public void onClickStartThumb(String tag, Object... objects) {
    }

    /**
     * Taps on blank areas are ignored in both normal and fullscreen modes, like every other touch
     * event here.
     */
    @Override
    public void onClickBlank(String tag, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String tag, Object... objects) {
    }

    /**
     * Progress updates, the one callback with typed arguments instead of a tag and varargs, are
     * dropped as well.
     */
    @Override
    public void onProgress(int progress, long playTime) {
    }
}
