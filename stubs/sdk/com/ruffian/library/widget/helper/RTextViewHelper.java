// Stand-in for RWidgetHelper (com.ruffian.library.widget.helper.RTextViewHelper): paints the view's background as
// a plain shape with the normal background and border colours the app sets.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RTextViewHelper {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColorNormal;
    private int borderColorNormal;
    private final int borderWidth;

    public RTextViewHelper(View view) {
        this.view = view;
        // The border width is fixed here at about 1dp, never below 1px; the library takes it from
        // the view's attributes or its own setter.
        this.borderWidth = Math.max(1, (int) view.getResources().getDisplayMetrics().density);
    }

    public RTextViewHelper setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        background.setColor(color);
        view.setBackground(background);
        return this;
    }

    public int getBackgroundColorNormal() {
        return backgroundColorNormal;
    }

    public RTextViewHelper setBorderColorNormal(int color) {
        borderColorNormal = color;
        background.setStroke(borderWidth, color);
        view.setBackground(background);
        return this;
    }

    public int getBorderColorNormal() {
        return borderColorNormal;
    }
}
