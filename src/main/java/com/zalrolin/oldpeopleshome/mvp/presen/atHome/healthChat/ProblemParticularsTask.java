/*
 * Builds the form POSTs for a question's detail screen and sends each through HttpApi with the
 * caller's callback. The three requests differ in where the token goes: info sends it only in the
 * access-token header, while user_reply and add_num put it in both the header and the body.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ProblemParticularsTask implements ProblemParticularsContract.Task {
    @Override
    public void info(String question_id, String page, String limit, String access_token, Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/doctor/question/info");
        params.addBodyParameter("question_id",question_id);
        params.addBodyParameter("page",page);
        // page and limit are passed through as strings, with no defaults or range checks.
        params.addBodyParameter("limit",limit) ;
        params.addHeader("access-token", access_token) ;
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void user_reply(String question_id, String reply_message, String type, String doctor_id, String access_token, Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/adviser/user_reply");
        params.addBodyParameter("question_id",question_id);
        params.addBodyParameter("reply_message",reply_message);
        params.addBodyParameter("type",type);
        // isEmpty covers both null and a zero-length string, so either omits the doctor_id field.
        // A value such as "12" is sent as doctor_id=12.
        if(!TextUtils.isEmpty(doctor_id)){
            params.addBodyParameter("doctor_id",doctor_id);
        }


        params.addHeader("access-token", access_token) ;
        params.addBodyParameter("access_token", access_token) ;
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void add_num(String question_id, String access_token,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/doctor/question/add_num");
        // The request carries just the question id and the token, so repeated calls for the same
        // id send identical bodies.
        params.addBodyParameter("question_id",question_id);
        params.addHeader("access-token", access_token) ;
        params.addBodyParameter("access_token", access_token) ;
        HttpApi.httpPost(params,callback);
    }
}
