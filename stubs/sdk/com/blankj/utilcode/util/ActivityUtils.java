// Stand-in for AndroidUtilCode 1.30.x (the served builds are AndroidX-based)
// (com.blankj.utilcode.util.ActivityUtils).
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Each lookup reads Utils.ACTIVITY_LIST after calling Utils.getApp(). getTopActivity walks the
 * list from its end and skips finishing activities.
 */
public final class ActivityUtils {

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        Utils.getApp();
        for (Activity activity : Utils.ACTIVITY_LIST) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        Utils.getApp();
        for (Activity activity : new ArrayList<>(Utils.ACTIVITY_LIST)) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static Activity getTopActivity() {
        Utils.getApp();
        for (int i = Utils.ACTIVITY_LIST.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITY_LIST.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
