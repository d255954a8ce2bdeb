/*
 * Posts university order requests through HttpApi and hands each raw reply to the callback. The
 * details request builds its own params with a token header, while the list request sends the
 * caller's params unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UniversityOrderTask implements UniversityOrderServiseContract.Task{

    @Override
    public void getMyUniversityInfo(String idss, int type, String access_token, Callback.CommonCallback<String> callback) {
            RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/school/get_order_info");
            // Only one of the two id fields is ever sent. For example, type 0 with idss "12" sends
            // college_order_id=12, while type 1 sends order_number=12.
            if (type == 0) { //0订单id  1订单编号
                params.addBodyParameter("college_order_id", idss);
            } else {
                params.addBodyParameter("order_number", idss);
            }
            params.addHeader("access-token", access_token);
            HttpApi.httpPost(params, callback);
    }

    @Override
    public void school_order_list(RequestParams params, Callback.CommonCallback<String> commonCallback) {
         // Posts the caller's params exactly as they are, to whatever URL they carry.
         HttpApi.httpPost(params, commonCallback);
    }
}
