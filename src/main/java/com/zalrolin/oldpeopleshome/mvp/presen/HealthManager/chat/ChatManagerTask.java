/*
 * Builds the chat HTTP requests and hands every one to HttpApi.httpPost together with the caller's
 * callback. Three methods forward params the caller already built. The other four create params
 * for a fixed endpoint and fill in body fields from their String arguments.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ChatManagerTask implements ChatManagerContract.Task {
    @Override
    public void userToDoctor(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void chatRecord(String access_token, String inquiry_id, String page,String limit, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.eldercare.example/public/index.php/api/Chat/chatRecord");
        // The token is sent twice, once as the access-token header and once as the access_token
        // body field; get_inquiry_info and groupRecord use the same pairing.
        params.addHeader("access-token",access_token);
        params.addBodyParameter("access_token",access_token);
        params.addBodyParameter("inquiry_id",inquiry_id);
        // page and limit are posted as the caller's strings, unparsed and unchecked.
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void get_inquiry_info(String access_token, String inquiry_id, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.eldercare.example/public/index.php/api/adviser/get_inquiry_info");
        params.addHeader("access-token",access_token);
        params.addBodyParameter("access_token",access_token);
        params.addBodyParameter("inquiry_id",inquiry_id);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void send_money(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void sendToCircle(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void groupRecord(String access_token, String circle_id, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.eldercare.example/public/index.php/api/Chat/groupRecord");
        params.addHeader("access-token",access_token);
        params.addBodyParameter("access_token",access_token);
        // The value the presenter calls inquiry_id is posted here under the name circle_id.
        params.addBodyParameter("circle_id",circle_id);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void read_msg(String user_id, String type, String type_id, Callback.CommonCallback<String> callback) {
        // Unlike the other requests built in this class, this one sends no access token, only the
        // user_id, type and type_id fields.
        String url="https://admin.eldercare.example/public/index.php/api/chat/read_msg";
        RequestParams params=new RequestParams(url);
        params.addBodyParameter("user_id",user_id);
        params.addBodyParameter("type",type);
        params.addBodyParameter("type_id",type_id);
        HttpApi.httpPost(params,callback);
    }
}
