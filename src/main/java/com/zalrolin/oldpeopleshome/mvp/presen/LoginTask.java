/*
 * Builds and sends the login-related HTTP requests for LoginPresenter. Each method creates xUtils
 * RequestParams for one fixed backend endpoint and adds its arguments as form body fields under
 * the same names. It then posts them asynchronously with x.http().post, so nothing is returned and
 * the outcome reaches the caller only through the callback. The class has no fields, so each call
 * is independent of the others.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.text.TextUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginTask implements LoginContract.Task {
    @Override
    public void fastLoin(String login_token, String version, String device, String device_id, String system, Callback.CommonCallback<String> callback) {
        // No argument is checked here; the presenter's values are sent as they are.
        RequestParams params = new RequestParams("https://admin.app-backend.example/public/index.php/api/login/oneClickLogin");
        params.addBodyParameter("login_token",login_token);
        params.addBodyParameter("version",version);
        params.addBodyParameter("device",device);
        params.addBodyParameter("device_id",device_id);
        params.addBodyParameter("system",system);
        x.http().post(params, callback);
    }

    @Override
    public void wxLogin(String wx_id, String device, String device_id, String wx_name, String system, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app-backend.example/public/index.php/api/Login/wxLogin");
        // Unlike wxRegister, this request also sends the system field.
        params.addBodyParameter("wx_id",wx_id);
        params.addBodyParameter("device",device);
        params.addBodyParameter("wx_name",wx_name);
        params.addBodyParameter("device_id",device_id);
        params.addBodyParameter("system",system);
        x.http().post(params, callback);
    }

    @Override
    public void wxRegister(
            String wx_id,
            String mobile,
            String verify,
            String device,
            String device_id,
            String wx_name,
            String avatar,
            String sex,
            String invite_user,
            Callback.CommonCallback<String> callback) {
        // This request sends no system field, unlike fastLoin and wxLogin.
        RequestParams params = new RequestParams("https://admin.app-backend.example/public/index.php/api/Login/wxRegister");
        params.addBodyParameter("wx_id",wx_id);
        params.addBodyParameter("mobile",mobile);
        params.addBodyParameter("wx_name",wx_name);
        params.addBodyParameter("verify",verify);
        params.addBodyParameter("device",device);
        params.addBodyParameter("device_id",device_id);
        params.addBodyParameter("avatar",avatar);
        params.addBodyParameter("sex",sex);
        // TextUtils.isEmpty is true for both null and "", so when there is no inviter the
        // invite_user field is left out instead of being sent blank.
        if (!TextUtils.isEmpty(invite_user)) {
            params.addBodyParameter("invite_user",invite_user);
        }
        x.http().post(params, callback);
    }

    @Override
    public void sendMessage(String mobile, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app-backend.example/public/index.php/api/Login/sendMessage");
        // mobile is the only field, and the server's reply goes to the callback unchanged.
        params.addBodyParameter("mobile",mobile);
        x.http().post(params, callback);
    }

}
