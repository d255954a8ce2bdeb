// Stand-in for AndroidUtilCode 1.30.x (the served builds are AndroidX-based) (com.blankj.utilcode.util.ToastUtils;
// the app's own utils.ToastUtils is another class).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_SHORT).show();
    }
}
