// Stand-in for the Baidu auto-update SDK: result of an update check.
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {
    void onNoUpdateFound();

    void onCheckComplete();
}
