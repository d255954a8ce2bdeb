/*
 * Sends a new question's fields as a form POST through HttpApi, with the token only in the
 * access-token header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PutQuestionsTask implements PutQuestionsContract.Task {
    @Override
    public void askQuestion(String sex, String age, String question_desc, String question_img, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Medical/askQuestion");
        params.addBodyParameter("sex",sex);
        params.addBodyParameter("age",age);
        params.addBodyParameter("question_desc",question_desc);
        // question_img is added as a plain string field, not a file part, so any image must
        // already be in string form before this call.
        params.addBodyParameter("question_img",question_img);
        params.addHeader("access-token", access_token) ;
        HttpApi.httpPost(params,callback);
    }
}
