/*
 * Builds form requests for the pay-password screen and posts them through xUtils, handing each raw
 * response straight to the caller's callback. setPayPassword sends the verification code, both
 * password entries and a token. sendMessage posts only the mobile number. getUserInfo posts
 * whatever params the caller prepared.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SetPayPassWordTask implements SetPayPassWordContract.Task {
    @Override
    public void setPayPassword(Context context, String mobile, String verify, String pay_pwd, String re_pay_pwd, String access_token, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/User/setPayPassword");
        // The header token is read from SPUtils storage with an empty-string fallback, while the
        // body carries the access_token argument, so the two values can differ.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("verify", verify);
        params.addBodyParameter("pay_pwd", pay_pwd);
        params.addBodyParameter("re_pay_pwd", re_pay_pwd);
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callBack);

    }

    @Override
    public void sendMessage(String mobile, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/Login/sendMessage");
        params.addBodyParameter("mobile", mobile);
        x.http().post(params, callBack);
    }

    @Override
    public void getUserInfo(RequestParams params, Callback.CommonCallback<String> callBack) {
        x.http().post(params,callBack);
    }
}
