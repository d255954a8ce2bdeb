/*
 * Builds a POST request for one page of forum posts from string arguments and hands it, with the
 * caller's callback, to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ForumDetailsTask implements ForumDetailsContract.Task {
    @Override
    public void get_forum(String forum_type_id, String page, String limit, String type, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/get_forum");
        // A null or empty forum_type_id leaves the field out entirely instead of sending a blank
        // value; page, limit and type are always added.
        if (!TextUtils.isEmpty(forum_type_id)) {
            params.addBodyParameter("forum_type_id", forum_type_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("type", type);
        HttpApi.httpPost(params, commonCallback);
    }
}
