/*
 * Performs the network calls behind the watch management contract. Most methods hand a
 * caller-built xUtils RequestParams straight to HttpApi.httpPost, while login, device lookup and
 * the token-based health index build their own requests. Device lookup has two overloads, one
 * using an xUtils GET and one using OkGo, and the caller picks one by the callback type it passes.
 * Results return only through the supplied callback, and the class keeps no state.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 手表管理模块网络请求实现类
 */

public class WatchManagerTask implements WatchManagerContract.Task {

    /**
     * Passthrough: the caller must already have set the URL, fields and headers on params.
     */
    @Override
    public void healthIndex(RequestParams params,Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void loginWatch(Callback.CommonCallback<String> callback) {
        // The username and password are constants in this method rather than caller input, so
        // every call logs in the same account.
        RequestParams params = new RequestParams("http://api.aiqiangua.com:8888/api/auth/login");
        params.addBodyParameter("username","13000000000");
        params.addBodyParameter("password","YOUR_WATCH_PASSWORD");
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void getWatchInfo(String imei, Callback.CommonCallback<String> callback) {
        // The imei is appended as the last path segment without encoding; a null imei becomes the
        // literal text null through string concatenation.
        String gatewayUrl = "http://api.aiqiangua.com:8888/api/device/"+imei;
        RequestParams params = new RequestParams(gatewayUrl);
        x.http().get(params,callback);
    }

    @Override
    public void getWatchInfo(String imei, final StringCallback callback) {
        String gatewayUrl = "http://api.aiqiangua.com:8888/api/device/"+imei;
        // tag(this) ties the request to this task instance so that it can be cancelled by tag.
        // Only onSuccess and onError are forwarded, so this wrapper never calls the caller's other
        // StringCallback hooks, such as onFinish.
        OkGo.<String>get(gatewayUrl)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The base handling runs before the error is passed on to the caller.
                        super.onError(response);
                        callback.onError(response);
                    }
                });
    }

    @Override
    public void setAlertTime(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void editKinshipPhone(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void setEquipment(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void restartEquipment(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void healthIndex(String access_token,String imei,Callback.CommonCallback<String > callback) {
        String formatUrl = "https://admin.example/public/index.php/api/Watchphone/healthIndex";
        RequestParams params = new RequestParams(formatUrl);
        params.addBodyParameter("access_token",access_token);
        // TextUtils.isEmpty is true for both null and empty, so imei is sent only when it has
        // text; access_token is always sent as given.
        if(!TextUtils.isEmpty(imei)){
            params.addBodyParameter("imei",imei);
        }
        HttpApi.httpPost(params,callback);
    }
}
