/*
 * Posts type_cate as a body field to the course type endpoint with no token header and passes the
 * caller's callback to HttpApi.httpPost; NurseTask.getCourseClassify builds the same request.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NurseCourseTask implements NurseCourseServiseContract.Task{
    @Override
    public void getCourseClassify(String type_cate, final Callback.CommonCallback<String> callback) {
             RequestParams requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/get_course_type");
                    requestParams.addBodyParameter("type_cate",type_cate);
             HttpApi.httpPost(requestParams,callback);
    }
}
