/*
 * Builds the HTTP requests for the bind-new-phone flow and posts them through xUtils. The two
 * account calls send a stored token as an access-token header and also post the caller's
 * access_token in the body. sendMessage posts only the mobile number, with no header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BandNewPhoneTask implements BandNewPhoneContract.Task {

    @Override
    public void verifyOldMobile(Context context, String old_mobile, String verify, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/verifyOldMobile");
        // The header value is read with SPUtils under the key access_token, not taken from the
        // access_token argument, which goes only into the body.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("old_mobile",old_mobile);
        params.addBodyParameter("verify",verify);
        params.addBodyParameter("access_token",access_token);
        // The post is asynchronous: the method returns at once and the reply reaches the presenter
        // through callback.
        x.http().post(params, callback);
    }

    @Override
    public void editBindMobile(Context context, String mobile, String verify, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/editBindMobile");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("verify", verify);
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }

    @Override
    public void sendMessage(String mobile, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Login/sendMessage");
        // No access-token header is added here, unlike the two calls above.
        params.addBodyParameter("mobile", mobile);
        x.http().post(params, callback);
    }
}
