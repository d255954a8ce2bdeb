// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.utils.MPPointF): a point, used as a marker's
// offset.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
