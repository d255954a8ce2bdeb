/*
 * Posts a course search to the search_course endpoint as the form body fields course_name, page
 * and limit, and leaves the reply and any failure to the given callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UniversitySeekTask implements UniversitySeekServiseContract.Task {


    @Override
    public void searchCourse(String course_name, String page,String limit, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/university/search_course");
        requestParams.addBodyParameter("course_name", course_name);
        requestParams.addBodyParameter("page", page);
        requestParams.addBodyParameter("limit", limit);
        // Page and limit are sent as strings exactly as the caller passed them, and nothing here
        // checks or converts them.
        HttpApi.httpPost(requestParams, callback);
    }


}
