/*
 * Builds form-encoded POST requests for account registration and for sending a message to a mobile
 * number. It posts them through xUtils with the caller's callback, which receives the response
 * body as a String.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.text.TextUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RegisterTask implements RegisterContract.Task {
    @Override
    public void register(String mobile, String verify, String password, String device, String device_id, String system, String invite_user, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Login/register");
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("verify", verify);
        params.addBodyParameter("password", password);
        params.addBodyParameter("device", device);
        params.addBodyParameter("device_id", device_id);
        // TextUtils.isEmpty is true for both null and "", so a missing invite code sends no
        // invite_user field at all rather than an empty one.
        if (!TextUtils.isEmpty(invite_user)) {
            params.addBodyParameter("invite_user", invite_user);
        }
        params.addBodyParameter("system", system);
        // Posted through x.http() directly, unlike the other tasks in this package, which go
        // through HttpApi.httpPost.
        x.http().post(params, callback);
    }

    @Override
    public void sendMessage(String mobile, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Login/sendMessage");
        params.addBodyParameter("mobile", mobile);
        x.http().post(params, callback);
    }
}
