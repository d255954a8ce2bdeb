/*
 * Builds POST requests for the three paged order lists, each to its own endpoint with the same
 * fields, and sends them through HttpApi.httpPost with the presenter's callback. The Context is
 * used only to read the stored token from SPUtils for the header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.order;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyOrderSubscribeTask implements MyOrderSubscribeManagerContract.Task {

    @Override
    public void houseOrder(Context context, String access_token, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Mine/houseOrder");
        // The header token is read from SPUtils under access_token, with an empty default, while
        // the body uses the token passed in, so the two can differ.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        // page and limit are sent as the caller gave them, without checks.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);

    }

    @Override
    public void roomOrder(Context context, String access_token, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Mine/roomOrder");
        // Same field layout as houseOrder; only the endpoint differs.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void severOrder(Context context, String access_token, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Mine/severOrder");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }
}
