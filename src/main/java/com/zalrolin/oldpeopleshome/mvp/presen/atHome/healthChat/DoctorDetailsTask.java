/*
 * Posts the doctor id as a form body parameter through HttpApi.httpPost, with no access token
 * attached, and the callback receives the raw response.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class DoctorDetailsTask implements DoctorDetailsContract.Task {

    @Override
    public void get_doctor_info(String doctor_id, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/adviser/get_doctor_info");
        params.addBodyParameter("doctor_id", doctor_id);
        HttpApi.httpPost(params, callback);
    }
}
