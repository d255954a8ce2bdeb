/*
 * Posts a single type_cate field to the course-type endpoint through HttpApi.httpPost, without a
 * token. The callback alone receives the result.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CourseClassifyTask implements CourseClassifyServiseContract.Task {
    @Override
    public void getCourseClassify(String type_cate,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/university/get_course_type");
        // type_cate is added even if null or empty, since it is not checked.
        params.addBodyParameter("type_cate", type_cate);
        HttpApi.httpPost(params,callback);
    }
}
