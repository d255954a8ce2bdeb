/*
 * Builds the four POST requests behind MyUniversityPresenter and dispatches each through
 * HttpApi.httpPost. Each request sends the caller-supplied token as an access-token header instead
 * of reading it from storage. The three list calls share one shape, page and limit in the body,
 * and differ only in endpoint. The delete call sends course_watch_id instead, and no argument is
 * checked before being added.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyUniversityTask implements MyUniversityServiseContract.Task {

    @Override
    public void getCourseWatch(String page, String limit, String access_token , Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/university/get_course_watch");
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        // The header comes from the access_token argument, not from SPUtils as in ShoppingTask.
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void getMyTrain(String page, String limit, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/university/get_my_train");
        // Same page and limit pair as getCourseWatch, sent to a different endpoint.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params,callback);

    }

    @Override
    public void getMyUniversity(String page, String limit, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/university/get_my_university");
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void delCourseWatch(String course_watch_id, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/university/del_course_watch");
        // The only body field is the id of the entry to delete; there is no paging.
        params.addBodyParameter("course_watch_id",course_watch_id);
        params.addHeader("access-token", access_token);
        HttpApi.httpPost(params,callback);
    }
}
