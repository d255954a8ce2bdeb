/*
 * Builds a POST to the medical-record endpoint with img and title as body fields and the token in
 * the access-token header. It then hands the request and the callback to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UpCaseTask implements UpCaseContract.Task {
    @Override
    public void add_medical_record(String img, String title, String access_token, Callback.CommonCallback<String> commonCallback) {
        RequestParams params= new RequestParams("https://admin.example/public/index.php/api/adviser/add_medical_record");
        params.addBodyParameter("img",img);
        params.addBodyParameter("title",title);
        params.addHeader("access-token",access_token);
        HttpApi.httpPost(params,commonCallback);
    }
}
