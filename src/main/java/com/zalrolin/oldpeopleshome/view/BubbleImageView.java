/*
 * Clips the image to a speech-bubble outline each time it draws. The outline is a rounded
 * rectangle that leaves an arrowWidth strip free on one side, plus a triangle pointing out into
 * that strip. The constructor reads only the arrow side from the layout; the corner radius and
 * arrow sizes are fixed dp values converted to pixels once. onDraw rebuilds the outline from the
 * current width and height, so it follows any resize, and then lets ImageView draw the picture
 * through that clip.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalrolin.oldpeopleshome.R;

/**
 * Picture of a chat message, drawn inside a speech bubble: a rounded rectangle with a small arrow
 * near the top of the left side (messages received) or of the right side (messages sent, set with
 * bubble_arrowLocation="right").
 */
public class BubbleImageView extends ImageView {
    /**
     * Default for bubble_arrowLocation; any other value puts the arrow on the right.
     */
    private static final int LEFT = 0;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final int arrowLocation;
    private final float radius;
    private final float arrowWidth;
    private final float arrowTop;
    private final float arrowHeight;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleImageView);
        arrowLocation = a.getInt(R.styleable.BubbleImageView_bubble_arrowLocation, LEFT);
        a.recycle();
        // With density 2 the radius and arrow width are 16 px, and the arrow spans y = 24 to 48.
        radius = 8 * density;
        arrowWidth = 8 * density;
        arrowTop = 12 * density;
        arrowHeight = 12 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clipPath.reset();
        if (arrowLocation == LEFT) {
            // The body starts at arrowWidth, so the strip to its left holds only the arrow.
            rect.set(arrowWidth, 0, w, h);
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            clipPath.moveTo(arrowWidth, arrowTop);
            // The tip is at x = 0, halfway down the arrow: y = 36 in the density-2 example.
            clipPath.lineTo(0, arrowTop + arrowHeight / 2);
            clipPath.lineTo(arrowWidth, arrowTop + arrowHeight);
        } else {
            rect.set(0, 0, w - arrowWidth, h);
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            clipPath.moveTo(w - arrowWidth, arrowTop);
            clipPath.lineTo(w, arrowTop + arrowHeight / 2);
            clipPath.lineTo(w - arrowWidth, arrowTop + arrowHeight);
        }
        clipPath.close();
        // Save and restore limit the clip to the picture, so whatever the view draws after onDraw
        // is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
