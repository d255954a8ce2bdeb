/*
 * Builds POST requests for the chat endpoints and sends each through HttpApi.httpPost with the
 * presenter's callback. Three of the four requests carry no body fields; get_question sends the
 * question type id together with page and limit. None of them sets an access-token header here.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ServiceTask implements ServiceContract.Task {
    @Override
    public void custom(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void question_type(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/chat/question_type");
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void get_question(Context context, String question_type_id, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/chat/get_question");
        // Values are sent exactly as the presenter passes them; no defaults are filled in for page
        // or limit.
        params.addBodyParameter("question_type_id",question_type_id);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void get_mobile(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/chat/get_mobile");
        HttpApi.httpPost(params,callback);
    }
}
