// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.YAxis).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentBottom = 10f;
    private boolean mDrawZeroLine = false;
    private float mZeroLineWidth = 1f;
    /**
     * Starts at 0 here; MPAndroidChart starts at gray.
     */
    private int mZeroLineColor;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    /**
     * Kept as given; MPAndroidChart converts dp to pixels.
     */
    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }
}
