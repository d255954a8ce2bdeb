package com.zalrolin.oldpeopleshome.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 华为推送: on a Huawei phone with HMS Core the chat server would be given the HMS push token
 * after the chat login. This build carries no HMS push SDK, so a token is never obtained and
 * offline messages are not pushed; the check is logged.
 */
public class HMSPushHelper {

    private static HMSPushHelper instance;

    private boolean isUseHMSPush = false;

    public static HMSPushHelper getInstance() {
        if (instance == null) {
            instance = new HMSPushHelper();
        }
        return instance;
    }

    /**
     * Called on every chat connect; decides once whether HMS push applies to this phone.
     */
    public void getHMSToken(Activity activity) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        boolean isHuawei = manufacturer.contains("huawei") || manufacturer.contains("honor");
        boolean hasHMSCore;
        try {
            activity.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            hasHMSCore = true;
        } catch (PackageManager.NameNotFoundException e) {
            hasHMSCore = false;
        }
        isUseHMSPush = isHuawei && hasHMSCore;
        KLog.e("HMSPushHelper", isUseHMSPush ? "华为推送不可用: 未集成HMS推送SDK" : "非华为设备，不使用华为推送");
    }

    public boolean isUseHMSPush() {
        return isUseHMSPush;
    }
}
