/*
 * Builds one xUtils POST request per circle operation and hands it to HttpApi.httpPost with the
 * caller's callback, so the callback, not a return value, carries the result. Each method creates
 * fresh RequestParams for its own endpoint and adds the token and ids as form body fields.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FamilyParticularsTask implements FamilyParticularsContract.Task {
    @Override
    public void circleDetail(String circle_id, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Watchphone/circleDetail");
        params.addBodyParameter("circle_id", circle_id);
        params.addBodyParameter("access_token", access_token);
        // Only circleDetail and none of the other methods here copy the token into an access-token
        // header as well as the body, so a server reading either place sees the same value.
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void alertCircleName(String access_token, String circle_id, String name, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Watchphone/alertCircleName");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        // The new value is sent under the field name. The strings are handed to RequestParams as
        // they arrive, with no null or empty check in this class.
        params.addBodyParameter("name", name);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void shiftOutMembe(String access_token, String member_id, String circle_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Watchphone/shiftOutMember");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        // The fields are added as circle_id and then member_id, the reverse of the parameter
        // order; because the server reads form fields by name, this order makes no difference.
        params.addBodyParameter("member_id", member_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void exitCircle(String access_token, String circle_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Watchphone/exitCircle");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void delCircle(String access_token, String circle_id, Callback.CommonCallback<String> callback) {
        // delCircle sends exactly the same two fields as exitCircle and differs only in the
        // endpoint it posts to.
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Watchphone/delCircle");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void get_circle_red(String access_token, String circle_id, Callback.CommonCallback<String> callback) {
        // get_circle_red posts under the chat API path, not the Watchphone path that every other
        // method in this class uses.
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/chat/get_circle_red");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        HttpApi.httpPost(params, callback);
    }
}
