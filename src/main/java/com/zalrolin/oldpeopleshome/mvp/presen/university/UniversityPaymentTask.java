/*
 * Builds the payment and promotion requests and posts them through HttpApi, passing each raw reply
 * to the callback. Both send the access token as an "access-token" header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UniversityPaymentTask implements UniversityPaymentServiseContract.Task {
    @Override
    public void payUniversityOrder(String pay_money, String order_number, String pay_type, String pay_pwd, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/school/pay_order");
        // Sends order number, pay type, payment password and amount as form fields named after the
        // arguments. The amount is sent as given, with no check here.
        params.addBodyParameter("order_number", order_number);
        params.addBodyParameter("pay_type", pay_type);
        params.addBodyParameter("pay_pwd", pay_pwd);
        params.addBodyParameter("pay_money", pay_money);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void get_promotion(String access_token, Callback.CommonCallback<String> callback) {
        // Sends only the token header, with no body fields.
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/user/get_promotion");
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, callback);
    }
}
