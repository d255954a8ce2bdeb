/*
 * Builds the two form POSTs the inquiry payment screen needs, one paying an order and one fetching
 * promotion data. Each request goes to HttpApi with the caller's callback unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class InquiryPayTask implements InquiryPayContract.Task {
    @Override
    public void payRoomOrder(String access_token, String order_sn, String pay_type, String app_or_pc, String pay_pwd, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.eldercare.example/public/index.php/api/Medical/payRoomOrder");
        params.addBodyParameter("access_token",access_token);
        params.addBodyParameter("order_sn",order_sn);
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("app_or_pc",app_or_pc);
        // TextUtils.isEmpty is true for null and for a zero-length string. In either case pay_pwd
        // is left out of the body entirely rather than sent blank, so callers paying without a
        // password can pass null.
        if(!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd",pay_pwd);

        }
        // The token travels twice, as the access_token body field and as the access-token header.
        params.addHeader("access-token", access_token);

        HttpApi.httpPost(params,callback);

    }

    @Override
    public void get_promotion(String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.eldercare.example/public/index.php/api/user/get_promotion");

        // As in payRoomOrder, the token goes in both the body and the header.
        params.addBodyParameter("access_token",access_token);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params,callback);
    }
}
