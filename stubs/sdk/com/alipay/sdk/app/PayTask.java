// Stand-in for the Alipay SDK's PayTask. The served SDK (15.8.12) runs under Robolectric but
// sends each payment to Alipay's gateways; here there is no Alipay app or gateway, so every
// payment ends unpaid, as if the user had cancelled it (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The order strings payV2 was given, oldest first. */
    public static final java.util.List<String> ORDERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        ORDERS.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
