// Stand-in for the Baidu auto-update SDK. There is no update service here: every check finds no
// update (reported on the main thread).
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BDAutoUpdateSDK {
    public static void uiUpdateAction(Context context, final UICheckUpdateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onNoUpdateFound();
            callback.onCheckComplete();
        });
    }
}
