/*
 * Builds an xUtils POST request for each order-evaluation endpoint and passes it, with the
 * caller's callback, to HttpApi.httpPost. The reply arrives asynchronously through that callback
 * rather than as a return value.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class EvaluateShoppingOrderTask implements EvaluateShoppingOrderContract.Task {
    @Override
    public void goodsOrderInfo(Context context,String order_sn, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/goodsOrderInfo");
        // The token is read from SPUtils on every call rather than kept in a field, so the latest
        // stored value is sent.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("order_sn",order_sn);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void uploadFiles(List<File> list, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/uploadFiles");
        // Unlike the other two requests, this one adds no access-token header; the whole file list
        // goes under the single parameter name files.
        params.addParameter("files",list);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void evaluateGoods(Context context, JSONArray evaluteInfo, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/evaluateGoods");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addParameter("evaluateInfo",evaluteInfo);
        HttpApi.httpPost(params, commonCallback);
    }
}
