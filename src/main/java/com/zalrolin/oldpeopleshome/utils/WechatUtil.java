package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;

import java.util.List;

/**
 * 微信是否可用, for the share buttons that need the WeChat client.
 */
public class WechatUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * The SDK's check first (installed and a version that supports sharing); when it fails, an
     * installed "com.tencent.mm" package still counts.
     */
    public static boolean isWXAppInstalledAndSupported() {
        Context context = BaseApplication.getInstance().getContext();
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345) {
            return true;
        }
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo p : packageInfos) {
                if (p.packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
