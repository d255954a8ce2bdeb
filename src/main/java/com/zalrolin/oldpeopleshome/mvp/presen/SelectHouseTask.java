/*
 * Builds POST requests to the hospice room and visit endpoints and sends them through
 * HttpApi.httpPost with the presenter's callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SelectHouseTask implements SelectHouseContract.Task {
    @Override
    public void chooseRoom(String start_time, String end_time, String hospice_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Hospice/chooseRoom");
        params.addBodyParameter("start_time", start_time);
        params.addBodyParameter("end_time", end_time);
        params.addBodyParameter("hospice_id", hospice_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void reserveVisit(Context context,String access_token, String hospice_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Hospice/reserveVisit");
        // The header value comes from SPUtils under the key "access_token", with an empty string
        // passed as the default. The access_token argument is sent separately as a body field.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("hospice_id",hospice_id);
        HttpApi.httpPost(params, callback);
    }
}
