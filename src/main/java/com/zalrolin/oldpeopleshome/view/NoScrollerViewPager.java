/*
 * Refuses every touch, so the user cannot swipe between pages; only code can change the page.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages change only through setCurrentItem; swipes are ignored.
 */
public class NoScrollerViewPager extends ViewPager {

    public NoScrollerViewPager(Context context) {
        super(context);
    }

    public NoScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepting leaves the pages' own children free to take touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning false means the pager never starts a drag, and touches pass on to its parents.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
