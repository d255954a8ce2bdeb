/*
 * Builds and posts the category and train list requests through HttpApi.httpPost, each with the
 * caller's callback and without a token header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NurseTask implements NurseServiseContract.Task{
    @Override
    public void getCourseClassify(String type_cate, final Callback.CommonCallback<String> callback) {
       // Sends the same category request as NurseCourseTask.getCourseClassify.
       RequestParams requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/get_course_type");
                     requestParams.addBodyParameter("type_cate",type_cate);
          HttpApi.httpPost(requestParams,callback);
    }

    @Override
    public void getTrain(String page, String limit, String cate_two, final Callback.CommonCallback<String> callback) {
                  RequestParams requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/get_train");
                  requestParams.addBodyParameter("page",page);
                  requestParams.addBodyParameter("limit",limit);
                  // TextUtils.isEmpty is true for both null and "", so getTrain("1", "10", "")
                  // posts only page and limit, while a cate_two of "5" adds a third field.
                  if(!TextUtils.isEmpty(cate_two)){
                      requestParams.addBodyParameter("cate_two",cate_two);
                   }
            HttpApi.httpPost(requestParams,callback);
    }
}
