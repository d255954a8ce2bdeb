/*
 * Posts page, limit and the access token as form fields to the exam report endpoint through
 * HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ExaminationTask implements ExaminationContract.Task {

    @Override
    public void examReport(String page, String limit, String access_token, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/Gene/examReport");
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        // The token is sent twice, once as a body field and once as an access-token header.
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, callback);
    }
}
