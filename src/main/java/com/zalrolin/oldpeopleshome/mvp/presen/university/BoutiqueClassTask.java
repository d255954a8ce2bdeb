/*
 * Posts page and limit to the recommended-course endpoint through HttpApi.httpPost, with no token
 * header. All response handling is left to the callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class BoutiqueClassTask implements BoutiqueClassServiseContract.Task {
    @Override
    public void getRecommendCourse(String page,String limit,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/university/get_recommend_course");
        // Both values are added as given, with no default and no check.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);

        HttpApi.httpPost(params,callback);
    }
}
