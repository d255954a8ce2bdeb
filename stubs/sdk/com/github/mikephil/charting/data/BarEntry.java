// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.BarEntry): a stacked bar; its value is the
// stack's sum.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] mYVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float f : vals) {
            sum += f;
        }
        return sum;
    }

    public float[] getYVals() {
        return mYVals;
    }
}
