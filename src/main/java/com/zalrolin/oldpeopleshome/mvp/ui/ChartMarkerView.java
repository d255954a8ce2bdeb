package com.zalrolin.oldpeopleshome.mvp.ui;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zalrolin.oldpeopleshome.R;

/**
 * Marker above a tapped chart point, showing its value between a label and a unit, e.g.
 * "温度:36.5℃". The layout must hold a TextView tv_content.
 */
public class ChartMarkerView extends MarkerView {
    private final TextView tvContent;
    private final String prefix;
    private final String suffix;

    public ChartMarkerView(Context context, int layoutResource, String prefix, String suffix) {
        super(context, layoutResource);
        this.prefix = prefix;
        this.suffix = suffix;
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(prefix + e.getY() + suffix);
        super.refreshContent(e, highlight);
    }

    /**
     * Centred horizontally over the point, just above it.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
