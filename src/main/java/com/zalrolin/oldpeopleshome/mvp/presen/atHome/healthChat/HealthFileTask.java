/*
 * Posts the access token to the myCircle endpoint, both as a body field and as an access-token
 * header, and leaves the response to the caller's callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class HealthFileTask implements HealthFileContract.Task {
    @Override
    public void myCircle(String access_token, Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Watchphone/myCircle");
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, callback);
    }
}
