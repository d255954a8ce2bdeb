/*
 * Sends a password login as an asynchronous xUtils form POST to the pwdLogin endpoint, with
 * mobile, password, device, device_id and system as body fields under their own names, and returns
 * the reply only through the callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PasswordLoginTask implements PasswordLoginContract.Task {
    @Override
    public void passwordLogin(String mobile,String password, String device, String device_id, String system, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app-backend.example/public/index.php/api/Login/pwdLogin");
        params.addBodyParameter("mobile",mobile);
        params.addBodyParameter("password",password);
        params.addBodyParameter("device",device);
        params.addBodyParameter("device_id",device_id);
        params.addBodyParameter("system",system);
        x.http().post(params, callback);
    }
}
