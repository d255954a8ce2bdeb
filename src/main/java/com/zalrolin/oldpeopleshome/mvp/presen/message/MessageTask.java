/*
 * Builds xUtils POST requests for the message endpoints and passes each one, with the presenter's
 * callback, to HttpApi.httpPost. The first four methods set the URL, token and form fields here.
 * The two chat-window methods post parameters that the caller has already built.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.message;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MessageTask implements MessageContract.Task {

    @Override
    public void newsList(String access_token, String type, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Banner/newsList");
        // The token is sent twice, as the access-token header and as the access_token form field.
        params.addHeader("access-token", access_token);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("type", type);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void delMessage(String access_token, Callback.CommonCallback<String> callback) {
        // The single string this method receives is sent as both the access-token header and the
        // access_token field, and no other field is added.
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Banner/delMessage");
        params.addHeader("access-token", access_token);
        params.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void messageDetail(String message_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Banner/messageDetail");
        // Only the message id is sent, and no token header is set for this request.
        params.addBodyParameter("message_id", message_id);
        HttpApi.httpPost(params, callback);

    }

    @Override
    public void examine(String access_token, String examine_id, String status, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Watchphone/examine");
        params.addHeader("access-token", access_token);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("examine_id", examine_id);
        // status is sent exactly as given, without any check here.
        params.addBodyParameter("status", status);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void get_chat_win(RequestParams params,Callback.CommonCallback<String> callback) {
        // params must already hold the URL and every field, because nothing is added here.
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void del_chat_win(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }
}
