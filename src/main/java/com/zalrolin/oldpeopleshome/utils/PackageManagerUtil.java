/*
 * Tells whether the Gaode or Baidu map app is installed by asking the package manager for its
 * package; both checks share one lookup helper.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 地图客户端是否安装, to choose the app the route guide opens in.
 */
public class PackageManagerUtil {

    public static final String GAODE_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    public static boolean haveGaodeMap(Context context) {
        return isInstalled(context, GAODE_PACKAGE);
    }

    public static boolean haveBaiduMap(Context context) {
        return isInstalled(context, BAIDU_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra details; only whether the lookup throws matters, since a
            // missing package raises NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
