/*
 * Posts a course comment through HttpApi. The access token goes in an "access-token" header,
 * course_id, score and content go as form fields, and the raw reply is passed to the callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UniversityCommentTask implements UniversityCommentServiseContract.Task {
    @Override
    public void getCourseComment(String access_token, String course_id, String score, String content, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/university/course_comment");
        params.addHeader("access-token", access_token);
        params.addBodyParameter("course_id", course_id);
        params.addBodyParameter("score", score);
        params.addBodyParameter("content", content);
        HttpApi.httpPost(params, callback);
    }
}
