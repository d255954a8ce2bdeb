/*
 * Builds one single-line TextView per text and lets ViewFlipper cycle through them on a timer.
 * startWithList must be called to fill the ticker, and each call discards the previous views. Each
 * view's click listener captures its own index and reads the current listener at tap time, so
 * setOnItemClickListener works before or after startWithList. Subclasses restyle the rows by
 * overriding createTextView.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line news ticker: shows the given texts one at a time, each sliding up out of view every
 * few seconds. A tap reports the index of the text on show.
 */
public class MarqueeView extends ViewFlipper {
    /**
     * Milliseconds between flips.
     */
    private static final int INTERVAL = 3000;
    /**
     * Milliseconds per slide, well inside INTERVAL, so a slide ends before the next flip starts.
     */
    private static final int ANIM_DURATION = 500;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    /**
     * Replaces the texts and starts flipping when there are two or more.
     */
    public void startWithList(List<? extends CharSequence> texts) {
        // Stopping and clearing first keeps an old timer or old rows from mixing with the new
        // list; an empty or null list leaves the ticker blank.
        stopFlipping();
        removeAllViews();
        if (texts == null || texts.isEmpty()) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            // Copied to a final local so each click listener reports its own row.
            final int position = i;
            final TextView textView = createTextView(texts.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        // A single text gets no animation and no flipping, so it simply stays in place.
        if (texts.size() > 1) {
            // The incoming row starts one own height below (1f) and rises to 0; the outgoing row
            // rises from 0 to one height above (-1f).
            setInAnimation(slide(1f, 0f));
            setOutAnimation(slide(0f, -1f));
            startFlipping();
        }
    }

    protected TextView createTextView(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        return textView;
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
