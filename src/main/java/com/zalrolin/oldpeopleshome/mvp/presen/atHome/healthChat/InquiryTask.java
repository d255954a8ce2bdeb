/*
 * Posts a paged inquiry-list request through HttpApi and hands the raw response to the caller's
 * callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class InquiryTask implements InquiryContract.Task {

    @Override
    public void inquiryList(String access_token, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Medical/inquiryList");
        params.addBodyParameter("access_token",access_token);
        // page and limit go out exactly as the caller's strings, with no checks or defaults
        // applied here.
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        // The token rides in both the body and the access-token header.
        params.addHeader("access-token",access_token);
        HttpApi.httpPost(params,callback);

    }
}
