/*
 * Builds POST requests for the shop's goods, merchant, cart, search, chat and footprint endpoints.
 * Each request goes to HttpApi.httpPost with the caller's callback, so results arrive
 * asynchronously and no response is parsed here. The class keeps no state, and each method except
 * getMerchantList creates a fresh RequestParams. Authenticated calls read the stored token through
 * SPUtils and send it as an access-token header. Optional fields are added only when
 * TextUtils.isEmpty reports them non-null and non-empty, so the key is left out of the body
 * instead of being sent blank.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShoppingTask implements ShoppingContract.Task {

    @Override
    public void getGoodsHotType(Callback.CommonCallback<String> callback) {
        // Carries no body fields and no token; only the endpoint is set.
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/getHotTypeGoods");
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void goodsIndex(String city, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/goodsIndex");
        // A null or empty city leaves the field out of the body entirely.
        if (!TextUtils.isEmpty(city)) {
            params.addBodyParameter("city", city);
        }
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getGoodsList(String merchant_id, String type_id, String goods_name, String page, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/getGoodsList");
        // The three filters are independent, so any combination may be left out. For example, with
        // only type_id set the body holds type_id, page and limit.
        if (!TextUtils.isEmpty(merchant_id)) {
            params.addBodyParameter("merchant_id", merchant_id);
        }
        if (!TextUtils.isEmpty(type_id)) {
            params.addBodyParameter("type_id", type_id);
        }
        if (!TextUtils.isEmpty(goods_name)) {
            params.addBodyParameter("goods_name", goods_name);
        }
        // page is added without an emptiness check, unlike the filters. limit is fixed at 10, so
        // callers pick only the page index.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", "10");
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void goodsDetails(Context context, String goods_id, String user_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/goods/goodsDetails1");
        // The token is read from SPUtils under access_token with "" passed as the default, then
        // turned into a string by toString. The header is added whether or not that string is
        // empty.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("goods_id", goods_id);
        // goods_id is always added, but user_id only when it is non-empty.
        if (!TextUtils.isEmpty(user_id)) {
            params.addBodyParameter("user_id", user_id);
        }
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void merchantDetails(Context context, String user_id, String merchant_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/merchantDetails");
        // Uses the same token header as goodsDetails; merchant_id is always sent and user_id only
        // when non-empty.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("merchant_id", merchant_id);
        if (!TextUtils.isEmpty(user_id)) {
            params.addBodyParameter("user_id", user_id);
        }
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void collectGoods(Context context, String goods_id, String user_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/collectGoods");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        // Neither id has an emptiness check here; both are added as given.
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getMerchantList(RequestParams params, Callback.CommonCallback<String> callback) {
        // The caller builds the whole RequestParams, URL included, and this method only dispatches
        // it. Any header or token must already be on params.
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void goodsEvaluate(String goods_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/goodsEvaluate");
        // Sends no token header, only the goods id.
        params.addBodyParameter("goods_id", goods_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void collectMerchant(Context context, String user_id, String merchant_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/collectMerchant");
        // Both ids are added without checks, after the stored-token header.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("merchant_id", merchant_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void goodsAttribute(String goods_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/goodsAttribute");
        params.addBodyParameter("goods_id", goods_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void addGoodsCar(Context context, String merchant_id, String goods_id, String child_id, String goods_num, String user_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/addGoodsCar");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("merchant_id", merchant_id);
        params.addBodyParameter("goods_id", goods_id);
        // child_id is the only optional field. merchant_id, goods_id, goods_num and user_id are
        // always added as strings.
        if (!TextUtils.isEmpty(child_id)) {
            params.addBodyParameter("child_id", child_id);
        }
        params.addBodyParameter("goods_num", goods_num);
        params.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getCarNum(Context context, String user_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/getCarNum");
        // Needs only the token header and user_id; there are no optional fields.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void merchantEvaluate(String merchant_id, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/merchantEvaluate");
        params.addBodyParameter("merchant_id", merchant_id);
        params.addBodyParameter("page", page);
        // Unlike getGoodsList, limit here comes from the caller instead of being fixed at 10.
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void hotSearch(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/Goods/hotSearch");
        // Takes no input at all; the request carries only the endpoint.
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void custom(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/chat/custom");
        // Also parameterless, but it posts to a chat path instead of the Goods group.
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void saveFootPrint(String token, String fType, String title, String url, String img, String price, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(
                "https://api.example/public/index.php/api/User/saveFootPrint");
        // The token arrives as an argument and is sent as an access_token body field, not as the
        // access-token header that other methods read from SPUtils. As a result, no Context is
        // needed.
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("fType", fType);
        params.addBodyParameter("img", img);
        params.addBodyParameter("title", title);
        params.addBodyParameter("url", url);
        params.addBodyParameter("price", price);
        HttpApi.httpPost(params, callback);
    }
}
