// Stand-in for IndicatorSeekBar 1.x (com.warkiz.widget.Indicator): the view shown above the thumb.
package com.warkiz.widget;

import android.view.View;

public class Indicator {
    private final View mContentView;

    Indicator(View contentView) {
        mContentView = contentView;
    }

    public View getmContentView() {
        return mContentView;
    }
}
