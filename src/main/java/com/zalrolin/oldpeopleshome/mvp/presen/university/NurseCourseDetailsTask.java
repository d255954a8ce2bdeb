/*
 * Builds one xUtils RequestParams per course details call and hands it, with the caller's
 * callback, to HttpApi.httpPost. Each method fixes the endpoint URL and copies its arguments into
 * body fields, mostly under the argument's own name. Where a token is given, it goes in the
 * access-token header. Nothing is checked or cached here.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NurseCourseDetailsTask  implements NurseCourseDetailsServiseContract.Task{
    @Override
    public void getCourseInfo(String course_id,String access_token,final Callback.CommonCallback<String> callback) {
           // course_id is the only body field, and the token travels as a header.
           RequestParams  requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/get_course_info");
                    requestParams.addBodyParameter("course_id",course_id);
                    requestParams.addHeader("access-token",access_token);
          HttpApi.httpPost(requestParams,callback);
    }

    @Override
    public void getCourseComment(String course_id, String page, String limit, final Callback.CommonCallback<String> callback) {
               // No token header is sent for comments, so this call posts only course_id, page and
               // limit.
               RequestParams  requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/get_course_comment");
                      requestParams.addBodyParameter("course_id",course_id);
                      requestParams.addBodyParameter("page",page);
                      requestParams.addBodyParameter("limit",limit);
               HttpApi.httpPost(requestParams,callback);
    }

    @Override
    public void getCourseHour(String course_id, String page, String limit, final Callback.CommonCallback<String> callback) {
                // Has the same field layout as getCourseComment but targets the course hour
                // endpoint, also without a token.
                RequestParams  requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/get_course_hour");
                       requestParams.addBodyParameter("course_id",course_id);
                       requestParams.addBodyParameter("page",page);
                       requestParams.addBodyParameter("limit",limit);
                HttpApi.httpPost(requestParams,callback);

    }

    @Override
    public void courseCollect(String course_id, String type, String access_token, final Callback.CommonCallback<String> callback) {
                 // Uses the university_v2 path, unlike the other calls here, and sends type
                 // alongside course_id.
                 RequestParams  requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university_v2/course_collect");
                           requestParams.addBodyParameter("course_id",course_id);
                           requestParams.addBodyParameter("type",type);
                           requestParams.addHeader("access-token",access_token);
                  HttpApi.httpPost(requestParams,callback);
    }

    @Override
    public void courseNumAdd(String course_id, String num, final Callback.CommonCallback<String> callback) {
                // num is sent exactly as given, with no token header.
                RequestParams requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/course_num_add");
                       requestParams.addBodyParameter("course_id",course_id);
                       requestParams.addBodyParameter("num",num);
                 HttpApi.httpPost(requestParams,callback);

    }

    @Override
    public void addcoursewatch(String course_id, String watch_time, String access_token, final Callback.CommonCallback<String> callback) {
                RequestParams requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/add_course_watch");
                       // The course_id argument is posted under the field name course_hour_id, so
                       // the value passed in must be what the server expects for that field.
                       requestParams.addBodyParameter("course_hour_id",course_id);
                       requestParams.addBodyParameter("watch_time",watch_time);
                       requestParams.addHeader("access-token",access_token);
                  HttpApi.httpPost(requestParams,callback);
    }
}
