package com.zalrolin.oldpeopleshome.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens built on BaseActivity and BaseNewActivity register here while they exist. On logout
 * every registered screen is closed, and so is the calling activity (a home activity that is
 * not registered, e.g. when the home type is switched from the "mine" tab).
 */
public class CloseActivityClass {

    public static List<Activity> activityList = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 退出登录，关闭所有页面
     */
    public static void exitLogin(Context context) {
        // A copy is walked because finishing can remove entries from the list.
        for (Activity activity : new ArrayList<Activity>(activityList)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
