/*
 * Posts page, limit and course_type_two to the course endpoint through HttpApi.httpPost, with no
 * token header. The result is left to the callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CourseClassifyTwoTask implements CourseClassifyTwoServiseContract.Task {
    @Override
    public void getCourse(String page, String limit, String course_type_two,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/university/get_course");
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        // None of the three fields is checked; each is added as passed.
        params.addBodyParameter("course_type_two", course_type_two);

        HttpApi.httpPost(params,callback);
    }
}
