/*
 * Posts an inquiry id through HttpApi to fetch that inquiry's details and hands the raw response
 * string to the caller's callback unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class InquiryPayOkTask implements InquiryPayOkContract.Task {
    @Override
    public void get_inquiry_info(String inquiry_id, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.eldercare.example/public/index.php/api/adviser/get_inquiry_info");
        // The inquiry id goes out under the order_sn field name, and no access token is sent with
        // this request.
        params.addBodyParameter("order_sn",inquiry_id);
        HttpApi.httpPost(params,callback);
    }
}
