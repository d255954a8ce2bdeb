/*
 * Builds a POST for the user's goods-order list and hands it, with the caller's callback, to
 * HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.order.shop_order;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShoppingOrderTask implements ShoppingOrderContract.Task {

    @Override
    public void getUserGoodsOrder(String access_token, String status, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.service.example/public/index.php/api/Mine/getUserGoodsOrder");
        // The token is sent twice: once in the access-token header and once as a body parameter.
        params.addHeader("access-token", access_token);
        params.addBodyParameter("access_token", access_token);
        // status must not be null, because equals is called on it. The value "-1" leaves status
        // out of the body; for example, "2" sends status=2.
        if (!status.equals("-1")) {
            params.addBodyParameter("status", status);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }
}
