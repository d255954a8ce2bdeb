// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.charts.BarChart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean mFitBars = false;

    public void setFitBars(boolean enabled) {
        // Stored only; the library pads x range for whole bars.
        mFitBars = enabled;
    }
}
