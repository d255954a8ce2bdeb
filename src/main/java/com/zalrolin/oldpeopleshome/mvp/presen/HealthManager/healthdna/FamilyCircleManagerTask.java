/*
 * Maps each family circle operation onto one form POST. Each call creates a fresh xUtils
 * RequestParams for a fixed endpoint, adds the token and the operation's fields as body
 * parameters, and then calls HttpApi.httpPost with the presenter's callback. No state is kept,
 * every call is independent, and the response string goes back untouched through that callback.
 * Most calls send the token only in the body; the message-count call also sends it as a header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FamilyCircleManagerTask implements FamilyCircleManagerContract.Task {

    @Override
    public void createFamily(String access_token, String name, Callback.CommonCallback<String> callback) {

        // The presenter's naem argument arrives here as name and is sent under the key "name".
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Watchphone/createFamily");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("name", name);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void myCircle(String access_token, String is_device, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Watchphone/myCircle");
        params.addBodyParameter("access_token", access_token);
        // is_device is optional: TextUtils.isEmpty is true for null and "", so either one leaves
        // the field out instead of sending a blank.
        if (!TextUtils.isEmpty(is_device)) {
            params.addBodyParameter("is_device", is_device);
        }
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void alertCircleName(String access_token, String circle_id, String name, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Watchphone/alertCircleName");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        params.addBodyParameter("name", name);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void shiftOutMembe(String access_token, String member_id, String circle_id, Callback.CommonCallback<String> callback) {
        // The arguments arrive member first and circle second. Both are added as named body
        // fields, so their order in the body does not follow the signature.
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Watchphone/shiftOutMember");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        params.addBodyParameter("member_id", member_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void exitCircle(String access_token, String circle_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Watchphone/exitCircle");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void delCircle(String access_token, String circle_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Watchphone/delCircle");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void inviteJoin(String phone, String access_token, String circle_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Watchphone/inviteJoin");
        // The phone argument is sent under the key "mobile".
        params.addBodyParameter("mobile", phone);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("circle_id", circle_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void countMessage(String access_token, String type, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Banner/countMessage");
        // Only this call in the file sends the token twice: once as an "access-token" header and
        // once as an "access_token" body field, both taken from the same argument.
        params.addHeader("access-token", access_token);
        params.addBodyParameter("access_token", access_token);
        // type is passed through unchanged; the presenter uses it only to pick which reply code to
        // report.
        params.addBodyParameter("type", type);
        HttpApi.httpPost(params, callback);
    }
}
