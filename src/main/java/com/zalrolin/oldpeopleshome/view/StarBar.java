/*
 * Draws and edits a star rating. The constructor reads count, size, gap and colours from the
 * StarBar styleable. onMeasure sizes the view from those values. onDraw paints each star through
 * the shared Path that buildStar refills, first empty, then clipped to the part of starMark it
 * covers. onTouchEvent and setStarMark both write starMark and then invalidate, so the next draw
 * shows the new mark.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

/**
 * A row of stars showing a mark from 0 to the star count, filled in proportion (4.3 fills four
 * stars and a third of the fifth). A tap or drag sets the mark in half-star steps and reports it to
 * the listener; setStarMark only shows a mark and reports nothing. Marking by touch can be turned
 * off for read-only rows.
 */
public class StarBar extends View {
    private int starCount = 5;
    private int starSize;
    private int starDistance;
    /**
     * Kept within 0..starCount: setStarMark clamps any value, and touch gives 0.5 to starCount in
     * steps of 0.5.
     */
    private float starMark;
    private boolean canStarMark = true;
    private OnStarChangeListener onStarChangeListener;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults are dp turned into pixels and truncated by the int cast: on density 2.0 the
        // stars are 40px with 10px gaps.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starCount = a.getInt(R.styleable.StarBar_starCount, 5);
        starSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (20 * density));
        starDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, (int) (5 * density));
        emptyPaint.setColor(a.getColor(R.styleable.StarBar_starEmptyColor, Color.parseColor("#DDDDDD")));
        fillPaint.setColor(a.getColor(R.styleable.StarBar_starFillColor, Color.parseColor("#FFB400")));
        a.recycle();
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(starCount, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setCanStarMark(boolean canStarMark) {
        this.canStarMark = canStarMark;
    }

    /**
     * Same switch as setCanStarMark: false makes the bar read-only.
     */
    public void setSelect(boolean select) {
        this.canStarMark = select;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stars, plus the gaps between them, plus padding: 5 stars of 40px with 10px gaps give
        // 240px. resolveSize keeps this under AT_MOST and yields to EXACTLY.
        int width = starSize * starCount + starDistance * (starCount - 1) + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the down event unconsumed, so the rest of that gesture does not
        // reach this view.
        if (!canStarMark || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Half-star steps, at least half a star: x in the second half of star 3 gives 3.0.
                float mark = (float) Math.ceil(x / (starSize + starDistance) * 2) / 2f;
                // The cell above is star plus gap, so with 40px stars and 10px gaps x=20 gives
                // ceil(0.8)/2=0.5 and x=30 gives 1.0. Taps at or left of the padding floor at 0.5,
                // and taps past the last star cap at starCount.
                mark = Math.max(0.5f, Math.min(starCount, mark));
                // Only a changed mark redraws and notifies, so a drag inside one half-step reports
                // once.
                if (mark != starMark) {
                    starMark = mark;
                    invalidate();
                    if (onStarChangeListener != null) {
                        onStarChangeListener.onStarChange(starMark);
                    }
                }
                // Consuming the down event keeps move and up events coming during the drag.
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i that is filled: mark 4.3 gives 1 for stars 0 to 3 and about 0.3 for
            // star 4.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // The clip keeps the fill paint to the left fill share of the star's box, and save
                // and restore stop it narrowing the next star.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            left += starSize + starDistance;
        }
    }

    /**
     * Five-pointed star in the starSize square at (left, top), point up.
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up: outer tips at even i and inner
            // corners at 0.4 of the radius at odd i.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
