/*
 * Posts the unauthenticated password-reset and SMS requests through xUtils, with no access-token
 * header on either call. Each method fills form body fields from its arguments and hands the reply
 * to the given callback asynchronously.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPasswordTask implements ForgetPasswordContract.Task {

    @Override
    public void forgetPassword(String mobile, String verify, String password, String re_password, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Login/forgetPwd");
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("verify", verify);
        params.addBodyParameter("password", password);
        // Both password fields are sent as given; any match check happens outside this class.
        params.addBodyParameter("re_password", re_password);
        x.http().post(params, callback);
    }

    @Override
    public void sendMessage(String mobile, Callback.CommonCallback<String> callback) {
        // This is the same endpoint and body that BandNewPhoneTask.sendMessage uses.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Login/sendMessage");
        params.addBodyParameter("mobile", mobile);
        x.http().post(params, callback);
    }
}
