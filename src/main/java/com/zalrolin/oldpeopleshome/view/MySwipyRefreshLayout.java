/*
 * Watches each gesture from its down point and decides once whether it is horizontal. A horizontal
 * gesture stays with the children until it ends. Anything else goes to SwipyRefreshLayout's own
 * interception.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * SwipyRefreshLayout that leaves mostly horizontal drags to its children (banners, pagers) and
 * only takes mostly vertical ones as a pull to refresh.
 */
public class MySwipyRefreshLayout extends SwipyRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Once true, stays true for the rest of the gesture; reset on down, up and cancel.
     */
    private boolean dragHorizontal;

    public MySwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragHorizontal) {
                    // Not intercepting leaves the child with the rest of the drag.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // With a touch slop of 8, dx 10 and dy 4 counts as horizontal, while dx 10 and dy
                // 12 falls through to the refresh layout.
                if (dx > touchSlop && dx > dy) {
                    dragHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
