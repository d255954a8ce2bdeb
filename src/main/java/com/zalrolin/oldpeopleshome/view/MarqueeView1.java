package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The ticker of the room booking screen: the same flipping as MarqueeView, with the card offers
 * shown in the offer colour and a smaller type.
 */
public class MarqueeView1 extends MarqueeView {

    public MarqueeView1(Context context) {
        super(context);
    }

    public MarqueeView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TextView createTextView(CharSequence text) {
        TextView textView = super.createTextView(text);
        textView.setTextColor(Color.parseColor("#FF8A00"));
        textView.setTextSize(12);
        return textView;
    }
}
