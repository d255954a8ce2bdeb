package com.zalrolin.oldpeopleshome.utils;

import android.content.res.Resources;

/**
 * Screen measures read from the system resources, so no Context is needed.
 */
public class ScreenUtils {

    /**
     * Height of the status bar in px, or 0 if the system does not define it.
     */
    public static int getStatusHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * For example 100dp at density 3 gives 300 px.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
