// Stand-in for IndicatorSeekBar 1.x (com.warkiz.widget.IndicatorSeekBar): the indicator view over a platform
// SeekBar from min to max (with tickNum > 1 the thumb stops on evenly spaced ticks) and the tick texts under it.
// Moves and setProgress report to the OnSeekBarChangeListener. Only the members the app calls.
package com.warkiz.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The bar is a plain platform SeekBar, so its position is an int: without ticks it moves in whole
 * steps and progressFloat is always min plus an integer, while the library can also report
 * fractional progress.
 */
public class IndicatorSeekBar extends LinearLayout {

    private final float mMin, mMax;
    private final int mTickNum;
    private final CharSequence[] mTextArray;
    private final SeekBar mSeekBar;
    private final Indicator mIndicator;
    private OnSeekBarChangeListener mListener;

    private IndicatorSeekBar(Builder b) {
        super(b.context);
        setOrientation(VERTICAL);
        mMin = b.min;
        mMax = b.max;
        mTickNum = b.tickNum;
        mTextArray = b.textArray != null ? b.textArray : new CharSequence[0];
        mIndicator = b.showIndicator && b.topContentView != null ? new Indicator(b.topContentView) : null;
        if (mIndicator != null) {
            addView(mIndicator.getmContentView());
        }
        mSeekBar = new SeekBar(b.context);
        mSeekBar.setMax(mTickNum > 1 ? mTickNum - 1 : Math.round(mMax - mMin));
        mSeekBar.setProgress(positionOf(b.progress));
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (b.textArray != null) {
            LinearLayout ticks = new LinearLayout(b.context);
            for (CharSequence text : b.textArray) {
                TextView tick = new TextView(b.context);
                tick.setText(text);
                tick.setTextColor(b.textColor);
                ticks.addView(tick, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(ticks);
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                if (mListener != null && fromUser) {
                    float value = valueOf(position);
                    mListener.onProgressChanged(IndicatorSeekBar.this, Math.round(value), value, true);
                    if (mTickNum > 1) {
                        mListener.onSectionChanged(IndicatorSeekBar.this, position,
                                position < mTextArray.length ? String.valueOf(mTextArray[position]) : "", true);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStartTrackingTouch(IndicatorSeekBar.this, seekBar.getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) {
                    mListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    private float valueOf(int position) {
        return mTickNum > 1 ? mMin + position * (mMax - mMin) / (mTickNum - 1) : mMin + position;
    }

    private int positionOf(float value) {
        float clamped = Math.max(mMin, Math.min(mMax, value));
        return mTickNum > 1 && mMax > mMin ? Math.round((clamped - mMin) * (mTickNum - 1) / (mMax - mMin)) : Math.round(clamped - mMin);
    }

    public Indicator getIndicator() {
        return mIndicator;
    }

    /** Moves the thumb to the tick nearest to progress and reports it (not from the user). */
    public void setProgress(float progress) {
        mSeekBar.setProgress(positionOf(progress));
        if (mListener != null) {
            float value = valueOf(mSeekBar.getProgress());
            mListener.onProgressChanged(this, Math.round(value), value, false);
        }
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    public static class Builder {
        final Context context;
        float min = 0, max = 100, progress = 0;
        int tickNum = 0, textColor = 0xFF000000;
        boolean showIndicator = true;
        View topContentView;
        CharSequence[] textArray;
        /**
         * These styling options (type, ticks, thumb, indicator color and track sizes and colors),
         * and indicatorStay below, are stored but never read in this stub, so nothing here draws
         * with them as the library does.
         */
        private int seekBarType, tickType, tickSize, thumbDrawable, thumbWidth, indicatorColor;
        private int backgroundTrackSize, backgroundTrackColor, progressTrackSize, progressTrackColor;
        private boolean indicatorStay;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMax(float max) {
            this.max = max;
            return this;
        }

        public Builder setMin(float min) {
            this.min = min;
            return this;
        }

        public Builder setProgress(float progress) {
            this.progress = progress;
            return this;
        }

        public Builder setTickNum(int tickNum) {
            this.tickNum = tickNum;
            return this;
        }

        public Builder setTextArray(CharSequence[] textArray) {
            this.textArray = textArray;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder showIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public Builder setIndicatorCustomTopContentView(View topContentView) {
            this.topContentView = topContentView;
            return this;
        }

        public Builder setIndicatorStay(boolean indicatorStay) {
            this.indicatorStay = indicatorStay;
            return this;
        }

        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        public Builder setSeekBarType(int seekBarType) {
            this.seekBarType = seekBarType;
            return this;
        }

        public Builder setTickType(int tickType) {
            this.tickType = tickType;
            return this;
        }

        public Builder setTickSize(int tickSize) {
            this.tickSize = tickSize;
            return this;
        }

        public Builder setThumbDrawable(int thumbDrawable) {
            this.thumbDrawable = thumbDrawable;
            return this;
        }

        public Builder setThumbWidth(int thumbWidth) {
            this.thumbWidth = thumbWidth;
            return this;
        }

        public Builder setBackgroundTrackSize(int backgroundTrackSize) {
            this.backgroundTrackSize = backgroundTrackSize;
            return this;
        }

        public Builder setBackgroundTrackColor(int backgroundTrackColor) {
            this.backgroundTrackColor = backgroundTrackColor;
            return this;
        }

        public Builder setProgressTrackSize(int progressTrackSize) {
            this.progressTrackSize = progressTrackSize;
            return this;
        }

        public Builder setProgressTrackColor(int progressTrackColor) {
            this.progressTrackColor = progressTrackColor;
            return this;
        }

        public IndicatorSeekBar build() {
            return new IndicatorSeekBar(this);
        }
    }
}
