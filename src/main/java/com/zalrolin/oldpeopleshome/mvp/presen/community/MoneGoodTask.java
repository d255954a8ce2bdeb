/*
 * Posts the banner id through HttpApi.httpPost and passes the caller's callback through untouched.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MoneGoodTask implements MoneGoodContract.Task {
    @Override
    public void bannerDetail(String banner_id,Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/Goods/bannerDetail");
        // No access-token header is set, unlike the user-specific requests in this package.
        params.addBodyParameter("banner_id",banner_id);
        HttpApi.httpPost(params,commonCallback);
    }
}
