/*
 * Posts the two forum list requests through HttpApi.httpPost, each with the caller's callback;
 * neither request sets an access-token header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ForumTask implements ForumContract.Task {
    @Override
    public void get_forum(String forum_type_id, String page, String limit, String type, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/get_forum");
        // A null or empty forum_type_id is left out of the body, while page, limit and type are
        // added as given.
        if (!TextUtils.isEmpty(forum_type_id)) {
            params.addBodyParameter("forum_type_id", forum_type_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("type", type);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void get_type(Callback.CommonCallback<String> commonCallback) {
        // The type list request sends no body parameters at all.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/get_type");
        HttpApi.httpPost(params, commonCallback);
    }
}
