package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The standard JiaoZi player that also tells the screen when playback starts, pauses, completes
 * or is reset, e.g. to show a buy overlay after a free preview ends.
 */
public class CourseJZVideoPlayerStandard extends JZVideoPlayerStandard {
    private OnClickState onClickState;

    public CourseJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public CourseJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickState(OnClickState onClickState) {
        this.onClickState = onClickState;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (onClickState != null) {
            onClickState.startVideo();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onClickState != null) {
            onClickState.onStatePause();
        }
    }

    /**
     * Playback reached the end.
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (onClickState != null) {
            onClickState.onAutoCompletion();
        }
    }

    /**
     * The player was reset, e.g. released when another video starts or the screen closes.
     */
    @Override
    public void onCompletion() {
        super.onCompletion();
        if (onClickState != null) {
            onClickState.onCompletion();
        }
    }

    public interface OnClickState {
        void startVideo();

        void onAutoCompletion();

        void onCompletion();

        void onStatePause();
    }
}
