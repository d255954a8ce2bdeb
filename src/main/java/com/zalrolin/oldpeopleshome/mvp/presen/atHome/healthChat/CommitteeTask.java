/*
 * Builds form POST requests for the consultation endpoints and passes each one, with the caller's
 * callback, to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CommitteeTask implements CommitteeContract.Task {


    /**
     * Sends every argument as a body parameter, even when it is null or empty; the access token
     * goes both in the body and in an access-token header.
     */
    @Override
    public void get_question(String search, String department_id, String type, String question_status, String page, String limit, String ss, String access_token, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/adviser/get_question");
        params.addBodyParameter("search", search);
        params.addBodyParameter("department_id", department_id);
        params.addBodyParameter("type", type);
        params.addBodyParameter("question_status", question_status);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        // The ss argument is sent under the parent_id key.
        params.addBodyParameter("parent_id", ss);
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Sends no parameters at all, only the bare request to the endpoint.
     */
    @Override
    public void get_department(final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/adviser/get_department");
        HttpApi.httpPost(params, callback);
    }
}
