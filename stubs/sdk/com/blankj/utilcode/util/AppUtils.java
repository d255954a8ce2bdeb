// Stand-in for AndroidUtilCode 1.30.x (the served builds are AndroidX-based) (com.blankj.utilcode.util.AppUtils).
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

public final class AppUtils {

    /** The app's versionCode, or -1 when the package is unknown. */
    public static int getAppVersionCode() {
        Application app = Utils.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
