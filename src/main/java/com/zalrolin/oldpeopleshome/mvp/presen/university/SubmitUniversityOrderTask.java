/*
 * Builds and posts the three requests of the order submission flow through HttpApi, and each hands
 * its raw string reply to the given callback. Only order submission sends the access token header.
 * The university info request here sends college_id alone, while the same endpoint in
 * ShooolDetailsTask also carries the token.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SubmitUniversityOrderTask implements SubmitUniversityOrderServiseContract.Task{
    @Override
    public void universityInfo(String college_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/university/university_info");
        params.addBodyParameter("college_id", college_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void submitUniversityOrder(String college_address_id, String old_man, String reserve_user, String reserve_ralation, String reserve_mobile, String order_money, String access_token, Callback.CommonCallback<String> callback) {
        // Each argument becomes a form field with the same name. The values are sent as given, so
        // checking or formatting fields such as order_money or reserve_mobile is left to the
        // caller.
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/school/submit_order");
        params.addBodyParameter("college_address_id", college_address_id);
        params.addBodyParameter("old_man", old_man);
        params.addBodyParameter("reserve_user",reserve_user);
        params.addBodyParameter("reserve_ralation",reserve_ralation);
        params.addBodyParameter("reserve_mobile", reserve_mobile);
        params.addBodyParameter("order_money", order_money);
        params.addHeader("access-token",access_token);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void custom( Callback.CommonCallback<String> commonCallback) {
        // Posts to the custom chat endpoint with no header and no body fields.
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params, commonCallback);
    }
}
