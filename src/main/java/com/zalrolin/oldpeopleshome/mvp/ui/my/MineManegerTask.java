/*
 * Builds and sends the HTTP POST for each contract request through HttpApi.httpPost, passing the
 * caller's callback straight through. Three methods build their own URL and body fields.
 * restartEquipment, getUserInfo and get_config post params the caller has already built.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MineManegerTask implements MineManegerContract.Task {
    @Override
    public void loginWatch(Callback.CommonCallback<String> callback) {
        // The login posts a fixed username and password as form body fields instead of values
        // passed in by the caller.
        RequestParams entity = new RequestParams("http://api.aiqiangua.com:8888/api/auth/login");
        entity.addBodyParameter("username","YOUR_WATCH_USERNAME");
        entity.addBodyParameter("password","YOUR_WATCH_PASSWORD");
        HttpApi.httpPost(entity, callback);
    }

    @Override
    public void myDevice(String token, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams("https://admin.elderhome.example/public/index.php/api/Watchphone/myDevice");
        // The access token travels as a POST body field, not as a header or query parameter.
        entity.addBodyParameter("access_token",token);
        HttpApi.httpPost(entity, callback);
    }

    @Override
    public void restartEquipment(RequestParams requestParams, Callback.CommonCallback<String> callback) {
        // Unlike unbindDevice, the caller must already have set the URL and every field on
        // requestParams.
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void unbindDevice(String device_id, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams entity = new RequestParams("https://admin.elderhome.example/public/index.php/api/Watchphone/unbindDevice");
        entity.addBodyParameter("device_id",device_id);
        entity.addBodyParameter("access_token",access_token);
        HttpApi.httpPost(entity, callback);
    }

    @Override
    public void getUserInfo(RequestParams requestParams, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void get_config(RequestParams requestParams, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(requestParams, callback);
    }
}
