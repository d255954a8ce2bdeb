/*
 * Builds the three home page POSTs and sends each through HttpApi.httpPost with the presenter's
 * callback. The two list requests differ only in endpoint.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.home;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class HomepageTask implements HomePageContract.Task
{


    @Override
    public void zalroLinIndex(String page, String limit, Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/Goods/zalroLinIndex");
        // page and limit are strings added as form fields with no check, so the caller picks the
        // range.
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,mCallback);
    }




    @Override
    public void importantNews(String page, String limit, Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/Goods/importantNews");
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,mCallback);
    }

    @Override
    public void get_num(String access_token, Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/banner/get_num");
        // The token goes both into the form body as access_token and into the access-token header.
        params.addBodyParameter("access_token",access_token);
        params.addHeader("access-token",access_token);
        HttpApi.httpPost(params,mCallback);
    }

}
