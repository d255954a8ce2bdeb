/*
 * Sends shopping-cart, address, order, freight, goods-list and add-to-cart calls to a fixed remote
 * API as POST requests. Most methods build a RequestParams for one endpoint, attach the saved
 * login token as an "access-token" header read through SPUtils, add the call's form fields, and
 * hand everything to HttpApi.httpPost with the caller's callback. The methods keep no state
 * between calls; the only shared input is the value stored under "access_token". submitGoodsOrder
 * and affirmOrder post parameters the caller has already built, while custom and getGoodsList add
 * no header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Every method returns void and ends in HttpApi.httpPost, so the response string, errors and
 * completion reach the caller only through the CommonCallback argument.
 */
public class ShoppingCarTask implements ShoppingCarContract.Task {
    /**
     * The token is sent twice: the header comes from the stored preference, and the body field
     * comes from the access_token argument, so the two can differ. page and limit pass through
     * unchanged as strings, such as "1" and "10".
     */
    @Override
    public void getUserCar(Context mContext, String access_token, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Mine/getUserCar");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * goods_num and car_id are sent exactly as given; this code does not check the quantity on the
     * client.
     */
    @Override
    public void alterCarNum(Context mContext, String goods_num, String car_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/alterCarNum");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("goods_num", goods_num);
        params.addBodyParameter("car_id", car_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void delCar(Context mContext, String car_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/delCar");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("car_id", car_id);
        HttpApi.httpPost(params, callback);
    }

    /**
     * As in getUserCar, the token goes out both as the stored header and as the access_token body
     * field taken from the argument.
     */
    @Override
    public void getAddress(Context mContext, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/User/getAddress");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(params, callback);
    }

    /**
     * No header or URL is added here, so the caller's RequestParams must already carry the
     * endpoint, the access-token header and every order field.
     */
    @Override
    public void submitGoodsOrder(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params, callback);
    }

    /**
     * This is the same pass-through as submitGoodsOrder: the params object is posted as the caller
     * built it.
     */
    @Override
    public void affirmOrder(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params, callback);
    }

    /**
     * goodsOrderInfo, getTransportInfo, userCancelOrder and delOrder all follow one pattern: the
     * stored token header plus a single order_sn field, each sent to its own endpoint.
     */
    @Override
    public void goodsOrderInfo(Context mContext, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/goodsOrderInfo");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("order_sn", order_sn);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getTransportInfo(Context mContext, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/getTransportInfo");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("order_sn", order_sn);
        HttpApi.httpPost(params, callback);
    }

    /**
     * reason is added even when it is null or empty, because there is no TextUtils.isEmpty guard
     * here.
     */
    @Override
    public void refundGoods(Context mContext, String order_sn, String reason, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/refundGoods");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("reason", reason);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void userCancelOrder(Context mContext, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/userCancelOrder");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("order_sn", order_sn);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void delOrder(Context mContext, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/delOrder");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("order_sn", order_sn);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Posts with neither the access-token header nor any body field.
     */
    @Override
    public void custom(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params, callback);
    }

    /**
     * This shorter freight overload sends only goods_id and goods_num, to the same endpoint as the
     * longer overload below.
     */
    @Override
    public void gettingFreight(Context mContext, String goods_id, String goods_num, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/goods/gettingFreight1");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("goods_num", goods_num);
        HttpApi.httpPost(params, callback);
    }

    /**
     * All four fields are always added, including address_id and goods_child_id, even when a value
     * is null or empty.
     */
    @Override
    public void gettingFreight(Context mContext, String goods_id, String goods_num,String address_id, String goods_child_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/goods/gettingFreight1");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("goods_num", goods_num);
        params.addBodyParameter("address_id", address_id);
        params.addBodyParameter("goods_child_id", goods_child_id);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Builds a paged goods query with no token header. Each filter is added only when
     * TextUtils.isEmpty is false, so null and "" both drop it. For example, merchant_id "5",
     * type_id null and goods_name "" send only merchant_id, page and limit.
     */
    @Override
    public void getGoodsList(String merchant_id, String type_id,String goods_name, String page, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/getGoodsList");
        if (!TextUtils.isEmpty(merchant_id)) {
            params.addBodyParameter("merchant_id", merchant_id);
        }
        if (!TextUtils.isEmpty(type_id)) {
            params.addBodyParameter("type_id", type_id);
        }

        if (!TextUtils.isEmpty(goods_name)) {
            params.addBodyParameter("goods_name", goods_name);
        }
        params.addBodyParameter("page", page);
        // The page size is fixed at 10; callers choose only which page to fetch.
        params.addBodyParameter("limit", "10");
        HttpApi.httpPost(params, callback);
    }

    /**
     * child_id is the only optional field here: it is left out when null or empty, while
     * merchant_id, goods_id, goods_num and user_id are always sent.
     */
    @Override
    public void addGoodsCar(Context mContext,String merchant_id,String goods_id,String child_id,String goods_num,String user_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.shop.example/public/index.php/api/Goods/addGoodsCar");
        params.addHeader("access-token", SPUtils.get(mContext, "access_token", "").toString());
        params.addBodyParameter("merchant_id", merchant_id);
        params.addBodyParameter("goods_id", goods_id);
        if(!TextUtils.isEmpty(child_id)){
            params.addBodyParameter("child_id", child_id);
        }
        params.addBodyParameter("goods_num", goods_num);
        params.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(params, callback);
    }
}
