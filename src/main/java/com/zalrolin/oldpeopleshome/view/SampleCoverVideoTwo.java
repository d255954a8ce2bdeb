package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Cover video without the player's title, back and full-screen controls, for a video shown as
 * part of a page rather than as a player.
 */
public class SampleCoverVideoTwo extends SampleCoverVideo {

    public SampleCoverVideoTwo(Context context) {
        this(context, null);
    }

    public SampleCoverVideoTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
    }
}
