/*
 * Turns each Task call into a POST through HttpApi.httpPost and passes the presenter's callback
 * straight through, so replies reach it unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PromptlyIssueTask implements PromptlyIssueContract.Task
{
    @Override
    public void get_type(Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/forum/get_type");
        // The type list request carries no body parameters.
        HttpApi.httpPost(params,mCallback);
    }

    @Override
    public void send_forum(String forum_name, String forum_img, String forum_body, String forum_type_id, String access_token,Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/forum/send_forum");
        params.addBodyParameter("forum_name",forum_name);
        params.addBodyParameter("forum_img",forum_img);
        params.addBodyParameter("forum_body",forum_body);
        params.addBodyParameter("forum_type_id",forum_type_id);
        // The token goes in the access-token header rather than the body. The four post fields
        // above are added without any check of their values.
        params.addHeader("access-token",access_token);
        HttpApi.httpPost(params,mCallback);
    }
}
