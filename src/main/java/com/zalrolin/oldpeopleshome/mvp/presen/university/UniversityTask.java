/*
 * Builds one POST per university request, each with its own endpoint and form fields. It passes
 * the request to HttpApi.httpPost with the caller's callback, which receives the raw reply.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UniversityTask implements UniversityServiseContract.Task {


    @Override
    public void getRecommendCourse(String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/university/get_recommend_course");
        // Courses and teachers are paged the same way: page and limit go as body fields exactly as
        // given, with no checks.
        requestParams.addBodyParameter("page", page);
        requestParams.addBodyParameter("limit", limit);
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void getTeacher(String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/university/get_teacher");
        requestParams.addBodyParameter("page", page);
        requestParams.addBodyParameter("limit", limit);
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void getBanner(Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/banner/get_banner");
        // The banner call takes no paging and sends a fixed type field of "3" as its only
        // parameter.
        requestParams.addBodyParameter("type", "3");
        HttpApi.httpPost(requestParams, callback);
    }


}
