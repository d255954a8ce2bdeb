/*
 * Builds the question browsing screen's two POSTs: a filtered, paged question search that carries
 * the token only as a header, and a department list request with no parameters. Both go through
 * HttpApi with the caller's callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ProblemTask implements ProblemContract.Task {
    @Override
    public void get_question(String search, String department_id, String type, String question_status, String page, String limit, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/adviser/get_question");
        // All six filters are added as given, including null or empty ones.
        params.addBodyParameter("search",search);
        params.addBodyParameter("department_id",department_id);
        params.addBodyParameter("type",type);
        params.addBodyParameter("question_status",question_status);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        // Unlike MyIssueTask, no access_token body field is added here.
        params.addHeader("access-token", access_token) ;
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void get_department(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/adviser/get_department");
        // No body fields or headers are added, so this request carries no login token.
        HttpApi.httpPost(params,callback);
    }
}
