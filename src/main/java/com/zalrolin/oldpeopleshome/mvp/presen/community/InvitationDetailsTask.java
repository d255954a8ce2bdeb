/*
 * Builds the POST request for each post detail action and passes it, with the caller's callback,
 * to HttpApi.httpPost. Every request carries the access token in an access-token header rather
 * than in the body. Optional fields are added only when TextUtils.isEmpty reports them non-empty,
 * so null and empty strings both mean the field is absent.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class InvitationDetailsTask implements InvitationDetailsContract.Task {
    @Override
    public void get_forum_info(String access_token, String forum_id, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/get_forum_info");
        // forum_id is added without any check.
        params.addBodyParameter("forum_id", forum_id);
        params.addHeader("access-token", access_token);

        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void reply_forum(String forum_id, String f_message, String parent_id, String access_token, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/reply_forum");
        params.addBodyParameter("forum_id", forum_id);
        params.addBodyParameter("f_message", f_message);
        // A null or empty parent_id sends the reply with no parent field; a non-empty one is
        // passed on as given.
        if (!TextUtils.isEmpty(parent_id)) {
            params.addBodyParameter("parent_id", parent_id);
        }
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void reply_forum_list(String forum_id, String page, String limit,String access_token, Callback.CommonCallback<String> commonCallback) {
        // Unlike the optional fields elsewhere in this class, page and limit are added without an
        // emptiness check.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/get_forum_evaluate");
        params.addBodyParameter("forum_id", forum_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void add_num(String forum_id, String type, String status, String access_token,Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/add_num");
        params.addBodyParameter("forum_id", forum_id );
        // Either or both of type and status may be empty; for example, type "1" with an empty
        // status sends forum_id and type only.
        if(!TextUtils.isEmpty(type)) {
            params.addBodyParameter("type", type);
        }
        params.addHeader("access-token", access_token);
        if(!TextUtils.isEmpty(status)) {
            params.addBodyParameter("status", status);
        }
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void follow(String forum_id, String type, String access_token, Callback.CommonCallback<String> commonCallback) {
        // follow takes no status, so only forum_id and a non-empty type go in the body.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/follow");
        params.addBodyParameter("forum_id", forum_id );
        if(!TextUtils.isEmpty(type)) {
            params.addBodyParameter("type", type);
        }
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params, commonCallback);
    }
}
