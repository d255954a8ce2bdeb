// Stand-in for AndroidPicker (cn.addapp.pickers.util.ConvertUtils).
package cn.addapp.pickers.util;

import android.content.Context;

public class ConvertUtils {

    /** dp to pixels, rounded. */
    public static int toPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
