/*
 * Builds the xUtils RequestParams for each backend call and sends it, with the outcome delivered
 * to the caller's callback. Most methods fix the endpoint URL, add their values as form body
 * fields and pass the request to HttpApi.httpPost. bindDevice, alertDevice, healthData and
 * setEquipment instead post a RequestParams the caller built in full. getWatchInfo is the only
 * call sent as a GET, straight through x.http(), with the device number in the path. The class
 * holds no fields, so one instance can serve any number of calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HealthManagerTask implements HealthManagerContract.Task {

    /**
     * imei is added only when TextUtils.isEmpty reports it is neither null nor empty, so such a
     * call goes out without an imei field; the token is always sent.
     */
    @Override
    public void healthIndex(String access_token, String imei, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/healthIndex";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("access_token", access_token);
        if (!TextUtils.isEmpty(imei)) {
            requestParams.addBodyParameter("imei", imei);
        }
        HttpApi.httpPost(requestParams, callback);

    }

    /**
     * Unlike healthIndex, imei is added whether or not it is empty, along with datetime.
     */
    @Override
    public void healthRecord(String access_token, String imei, String datetime, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/healthRecord";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("access_token", access_token);
        requestParams.addBodyParameter("imei", imei);
        requestParams.addBodyParameter("datetime", datetime);

        HttpApi.httpPost(requestParams, callback);

    }

    /**
     * Adds nothing: the URL and every field must already be in requestParams.
     */
    @Override
    public void bindDevice(RequestParams requestParams, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(requestParams, callback);

    }

    /**
     * Token and user_id go in as form body fields on the fixed userInfo endpoint.
     */
    @Override
    public void userInfo(String access_token, String user_id, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/userInfo";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("access_token", access_token);
        requestParams.addBodyParameter("user_id", user_id);

        HttpApi.httpPost(requestParams, callback);

    }

    /**
     * Same pattern as userInfo, with dev_id in place of user_id.
     */
    @Override
    public void deviceInfo(String access_token, String dev_id, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/deviceInfo";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("access_token", access_token);
        requestParams.addBodyParameter("dev_id", dev_id);


        HttpApi.httpPost(requestParams, callback);

    }

    /**
     * Posts the token and invite_code as given; no check is made on the code before sending.
     */
    @Override
    public void joinCircle(String access_token, String invite_code, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/joinCircle";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("access_token", access_token);
        requestParams.addBodyParameter("invite_code", invite_code);


        HttpApi.httpPost(requestParams, callback);

    }

    /**
     * Pass-through like bindDevice: the caller's requestParams must carry the URL and all fields.
     */
    @Override
    public void alertDevice(RequestParams requestParams, Callback.CommonCallback<String> callback) {

        HttpApi.httpPost(requestParams, callback);
    }

    /**
     * All three values are added as body fields in the order token, dev_id, sim_num.
     */
    @Override
    public void setSIM(String access_token, String dev_id, String sim_num, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/setSIM";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("access_token", access_token);
        requestParams.addBodyParameter("dev_id", dev_id);
        requestParams.addBodyParameter("sim_num", sim_num);

        HttpApi.httpPost(requestParams, callback);
    }

    /**
     * Pass-through; the caller supplies the full request.
     */
    @Override
    public void healthData(RequestParams requestParams, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(requestParams, callback);
    }

    /**
     * Needs only the token; no device or user id is sent.
     */
    @Override
    public void myCircleCustomer(String access_token, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/myCircleCustomer";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(requestParams, callback);
    }

    /**
     * Pass-through; the caller supplies the full request.
     */
    @Override
    public void setEquipment(RequestParams requestParams, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(requestParams, callback);
    }

    /**
     * Apart from loginWatch, the only fixed-URL call here that sends no access_token; imei is its
     * only field.
     */
    @Override
    public void bindUserInfo(String imei, Callback.CommonCallback<String> callback) {
        String url = "https://admin.carehome.example/public/index.php/api/Watchphone/bindUserInfo";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("imei", imei);
        HttpApi.httpPost(requestParams, callback);
    }


    /**
     * The login body is fixed in code, so callers supply only the callback and receive the raw
     * reply string.
     */
    @Override
    public void loginWatch(Callback.CommonCallback<String> callback) {
        String url = "http://api.aiqiangua.com:8888/api/auth/login";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("username", "WATCH_USERNAME");
        requestParams.addBodyParameter("password", "WATCH_PASSWORD");
        HttpApi.httpPost(requestParams, callback);
    }

    /**
     * deviceNo is appended to the path exactly as given, so it must already be URL-safe, and a
     * null turns into the text null in the path. The request goes through x.http().get rather than
     * HttpApi.
     */
    @Override
    public void getWatchInfo(String deviceNo, Callback.CommonCallback<String> callback) {
        String url = "http://api.aiqiangua.com:8888/api/device/"+deviceNo;
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams,callback);
    }
}
