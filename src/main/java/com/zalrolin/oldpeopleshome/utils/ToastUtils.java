package com.zalrolin.oldpeopleshome.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;

/**
 * Short toasts on the application context, for callers that hold no context. Calls from a
 * worker thread are posted to the main thread; a new message cancels the one on screen.
 */
public class ToastUtils {

    private static Toast mToast;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showMsg(final String msg) {
        // Server messages can be missing; an empty text shows nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(BaseApplication.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
