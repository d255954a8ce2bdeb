/*
 * Builds a POST for one page of the user's activities and hands it, with the caller's callback, to
 * HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class JoinTask implements JoinContract.Task {
    @Override
    public void get_my_activity(String access_token, String page, String limit,Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/activity/get_my_activity");
        // The token travels as an access-token header; page and limit go in the body unchecked.
        params.addHeader("access-token",access_token);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,commonCallback);
    }
}
