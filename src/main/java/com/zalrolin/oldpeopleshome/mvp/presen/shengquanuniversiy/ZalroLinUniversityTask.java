/*
 * Issues the HTTP requests for ZalroLinUniversityPresenter. The fifteen methods that take
 * RequestParams pass them and the callback unchanged to x.http().post, so the caller sets their
 * URL and body. goodsIndex, culturalTourism and getGoodsList instead build their own RequestParams
 * against fixed endpoints. They add optional fields only when those fields are non-empty and send
 * through HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ZalroLinUniversityTask implements ZalroLinUniversityContract.Task {
    @Override
    public void getBanner(RequestParams params, Callback.CommonCallback<String> callback) {
        // Nothing is added here, so the caller must set the URL and every field before calling;
        // the same applies to the fourteen pass-through methods that follow.
        x.http().post(params, callback);
    }

    @Override
    public void get_course_type(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_course_list(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_teacher(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_course_hour(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_course_info(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void course_comment(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_type(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void courseCollect(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void add_course_watch(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void school_get_news(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_course_watch(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_config(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_hour_info(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_hot_search(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void goodsIndex(String city, Callback.CommonCallback<String> callback) {
        // The endpoint is fixed, and city is the only field that may ever be added to the body.
        RequestParams params = new RequestParams("https://api.app.example/public/index.php/api/Goods/goodsIndex");
        // TextUtils.isEmpty is true for both null and "", so either one leaves city out; for
        // example, city "" posts a request with no body fields.
        if (!TextUtils.isEmpty(city)) {
            params.addBodyParameter("city", city);
        }
        // This goes through HttpApi.httpPost, not x.http().post, unlike the pass-through methods
        // above.
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void culturalTourism(Callback.CommonCallback<String> callback) {
        // The request has no body fields at all, only the fixed endpoint.
        HttpApi.httpPost(new RequestParams("https://api.app.example/public/index.php/api/university_v3/culturalTourism"), callback);
    }

    @Override
    public void getGoodsList(String merchant_id, String type_id, String goods_name, String page, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://api.app.example/public/index.php/api/Goods/getGoodsList");
        // Each filter is added only when it is non-empty; for example, merchant_id "12", type_id
        // null and goods_name "" post merchant_id=12 plus page and limit.
        if (!TextUtils.isEmpty(merchant_id)) {
            params.addBodyParameter("merchant_id", merchant_id);
        }
        if (!TextUtils.isEmpty(type_id)) {
            params.addBodyParameter("type_id", type_id);
        }
        if (!TextUtils.isEmpty(goods_name)) {
            params.addBodyParameter("goods_name", goods_name);
        }
        // page is added without the emptiness check the filters get, so callers are expected to
        // supply it every time.
        params.addBodyParameter("page", page);
        // Page size is fixed at "10" for every call; the caller cannot change it.
        params.addBodyParameter("limit", "10");
        HttpApi.httpPost(params, callback);
    }
}
