/*
 * Posts a feedback message. The content and the caller's access_token go in the body, and the
 * stored token goes in an access-token header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FeekBackTask implements FeekBackContract.Task{

    @Override
    public void userFeedback(Context context, String content, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/userFeedback");
        // The header token comes from SPUtils, separately from the access_token argument that goes
        // in the body.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("content",content);
        params.addBodyParameter("access_token",access_token);
        x.http().post(params,callback);
    }
}
