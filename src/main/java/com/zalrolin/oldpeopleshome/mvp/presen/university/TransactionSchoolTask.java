/*
 * Posts page and limit as form fields to the university list endpoint through HttpApi, without an
 * access token, and returns the raw reply to the callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TransactionSchoolTask implements TransactionSchoolServiseContract.Task {
    @Override
    public void getUniversityList(String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/university/university_list");
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }
}
