/*
 * Sends two POST requests through HttpApi and hands each raw string reply to the caller's xUtils
 * callback. The university info request sends the access token as an "access-token" header and
 * college_id as a form field. The custom chat request sends no parameters at all.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShooolDetailsTask implements ShooolDetailsServiseContract.Task{
    @Override
    public void universityInfo(String college_id, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/university/university_info");
        params.addHeader("access-token",access_token);
        params.addBodyParameter("college_id", college_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void custom( Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params, commonCallback);
    }
}
