package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts for a given context. A new message cancels the one on screen instead of queueing
 * behind it.
 */
public class ToastUtil {

    private static Toast toast;

    public static void TextToast(Context context, String msg) {
        // A null context (a fragment already detached) or an empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
