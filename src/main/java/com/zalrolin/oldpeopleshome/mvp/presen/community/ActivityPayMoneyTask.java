/*
 * Builds and posts the payment and coupon requests, using the caller's token in the access-token
 * header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ActivityPayMoneyTask implements ActivityPayMoneyContract.Task {
    @Override
    public void pay_activity(String activity_order_id, String order_num, String pay_type, String app_or_pc, String pay_pwd, String pay_money, String token_id, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity/pay_activity");
        // activity_order_id, order_num and pay_pwd are left out when they are null or empty, so
        // the server sees them as missing rather than blank. pay_type, app_or_pc and pay_money are
        // always sent.
        if (!TextUtils.isEmpty(activity_order_id)) {
            params.addBodyParameter("activity_order_id",activity_order_id);
        }
        if (!TextUtils.isEmpty(order_num)) {
            params.addBodyParameter("order_num",order_num);
        }
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("app_or_pc",app_or_pc);
        if (!TextUtils.isEmpty(pay_pwd)) {
            params.addBodyParameter("pay_pwd",pay_pwd);
        }
        params.addBodyParameter("pay_money",pay_money);
        // The token comes from the caller's argument, not from storage.
        params.addHeader("access-token",token_id);
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void get_promotion(String token_id, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/user/get_promotion");
        // Only the token is sent; the coupon lookup has no body fields.
        params.addHeader("access-token",token_id);
        HttpApi.httpPost(params, callBack);
    }

}
