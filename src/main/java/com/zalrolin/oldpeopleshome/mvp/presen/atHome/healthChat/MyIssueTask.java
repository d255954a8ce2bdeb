/*
 * Sends a filtered, paged question search as a form POST through HttpApi, with the caller's
 * callback receiving the raw response.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyIssueTask implements MyIssueContract.Task {

    @Override
    public void get_question(String search, String department_id, String type, String question_status, String page, String limit, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/adviser/get_question");
        // Every filter is added even when null or empty. None is dropped, unlike the optional
        // fields in the payment and reply tasks.
        params.addBodyParameter("search",search);
        params.addBodyParameter("department_id",department_id);
        params.addBodyParameter("type",type);
        params.addBodyParameter("question_status",question_status);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        // ProblemTask posts to the same URL but sends the token only as a header; this request
        // also puts it in the body.
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token) ;
        HttpApi.httpPost(params,callback);
    }
}
