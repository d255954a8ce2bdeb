/*
 * Builds the form POST for the doctor list, always sending page and limit and adding each filter
 * only when it holds text, then hands the request to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ExpertsRecommendTask implements ExpertsRecommendContract.Task {

    @Override
    public void allDoctor(String page, String limit, String department_id, String parent_id, String title_id, String is_recommend, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/adviser/get_doctor");
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        // A null or empty filter is left out entirely: for example, department_id "" with title_id
        // "3" sends only page, limit and title_id.
        if (!TextUtils.isEmpty(department_id)) {
            params.addBodyParameter("department_id", department_id);
        }
        if (!TextUtils.isEmpty(title_id)) {
            params.addBodyParameter("title_id", title_id);
        }
        if (!TextUtils.isEmpty(parent_id)) {
            params.addBodyParameter("parent_id", parent_id);
        }
        if (!TextUtils.isEmpty(is_recommend)) {
            params.addBodyParameter("is_recommend", is_recommend);
        }
        HttpApi.httpPost(params, callback);
    }
}
