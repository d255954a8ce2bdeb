/*
 * Builds the POST requests behind the doctor directory and sends them through HttpApi.httpPost
 * with the caller's callback. allDoctor always sends page and limit and adds each optional filter
 * only when it holds text; the department and title lookups send no fields at all.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class HealthChatTask implements HealthChatContract.Task {
    @Override
    public void allDoctor(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/adviser/get_doctor");
        // page and limit are added without a check, so even null or empty values are passed on to
        // RequestParams.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);

        // TextUtils.isEmpty is true for null and for "", so department_id="" leaves the field out
        // entirely, while department_id="3" sends department_id=3. The four filters below follow
        // the same rule.
        if (!TextUtils.isEmpty(department_id)) {
            params.addBodyParameter("department_id", department_id);
        }
        if (!TextUtils.isEmpty(search)) {
            params.addBodyParameter("search", search);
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

    @Override
    public void getDepartment(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/adviser/get_department");
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void doctorTitle(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Medical/doctorTitle");
        HttpApi.httpPost(params, callback);
    }
}
