/*
 * Builds a POST for one page of the current user's forum posts and hands it, with the caller's
 * callback, to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyForumPostsTask implements MyForumPostsContract.Task {
    @Override
    public void get_my_forum(String access_token, String page, String limit,Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/get_my_forum");
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        // The token is sent as an access-token header; page and limit go in the body without an
        // emptiness check.
        params.addHeader("access-token",access_token);
        HttpApi.httpPost(params,commonCallback);
    }
}
