/*
 * Wraps the three train endpoints. Each method builds RequestParams for a fixed URL, puts the
 * token in the access-token header and train_id in the body, then passes the params and callback
 * to HttpApi.httpPost. trainCollect also sends type.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NurseDetailsTask  implements NurseDetailsServiseContract.Task{
    @Override
    public void trainInfo(String train_id, String access_token, Callback.CommonCallback<String> callback) {
              RequestParams   requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/train_info");
                       requestParams.addHeader("access-token",access_token);
                       requestParams.addBodyParameter("train_id",train_id);
                        HttpApi.httpPost(requestParams ,callback);

    }

    @Override
    public void trainEnroll(String train_id, String access_token, Callback.CommonCallback<String> callback) {
           // Has the same shape as trainInfo but targets the enrol endpoint.
           RequestParams requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/train_enroll");
                   requestParams.addHeader("access-token",access_token);
                   requestParams.addBodyParameter("train_id",train_id);
             HttpApi.httpPost(requestParams,callback);
    }

    @Override
    public void trainCollect(String train_id, String type, String access_token, Callback.CommonCallback<String> callback) {
               RequestParams requestParams =new RequestParams("https://admin.campus.example/public/index.php/api/university/train_collect");
                       requestParams.addHeader("access-token",access_token);
                       requestParams.addBodyParameter("train_id",train_id);
                       // type is the one extra body field compared with the other two calls.
                       requestParams.addBodyParameter("type",type);
            HttpApi.httpPost(requestParams,callback);

    }
}
