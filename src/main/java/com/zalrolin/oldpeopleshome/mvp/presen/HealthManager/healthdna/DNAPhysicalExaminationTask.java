/*
 * Builds and sends the network requests behind the gene examination screens. Each method fills an
 * xUtils RequestParams for one fixed endpoint with form body fields. It then passes those params,
 * together with the caller's callback, to HttpApi.httpPost. No fields are kept between calls, so
 * the methods can be called in any order, and results reach the caller only through the callback.
 * The paged listings take page and limit as strings, one submit method posts caller-built params
 * untouched, and two methods also read a stored token from SPUtils for a request header.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Implements the examination Task side of the contract; it holds no fields, so one instance can
 * serve any number of requests.
 */
public class DNAPhysicalExaminationTask implements DNAPhysicalExaminationContract.Task {

    /**
     * Lists examinations a page at a time. Page and limit are sent exactly as given (for example
     * "1" and "10") and are not checked, so formatting them is the caller's job.
     */
    @Override
    public void geneExamination(String access_token, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Gene/geneExamination");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);



    }

    /**
     * Fetches one examination by exam_id alone; unlike the listing calls, it sends no access
     * token.
     */
    @Override
    public void examinationDetail(String exam_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Gene/examinationDetail");
        params.addBodyParameter("exam_id", exam_id);
        HttpApi.httpPost(params, callback);

    }

    /**
     * Posts params exactly as the caller built them. The caller must already have set the URL and
     * every body field, because nothing is added here.
     */
    @Override
    public void submitExamOrder(RequestParams params, Callback.CommonCallback<String> callback) {

        HttpApi.httpPost(params, callback);


    }

    /**
     * The header carries the token read from SPUtils under "access_token", with "" given as the
     * default. The body carries the token passed in, under the hyphenated key "access-token", so
     * the two can differ. Context is needed only for that lookup.
     */
    @Override
    public void get_promotion(Context context, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/user/get_promotion");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access-token", access_token);
        HttpApi.httpPost(params, callback);

    }

    @Override
    public void getUserInfo(Context context, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/User/getUserInfo");
        // Same header source as get_promotion, but here the body key is "access_token" with an
        // underscore.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(params, callback);

    }

    /**
     * Every value except the password is sent as given, and app_or_pc is always "1".
     */
    @Override
    public void payExamOrder(String order_num, String pay_type, String pay_pwd, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Gene/payExamOrder");
        params.addBodyParameter("order_num", order_num);
        params.addBodyParameter("pay_type", pay_type);
        // TextUtils.isEmpty is true for both null and "", so either one leaves pay_pwd out of the
        // body instead of sending a blank field.
        if (!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd", pay_pwd);
        }
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("app_or_pc", "1");
        HttpApi.httpPost(params, callback);
    }

    /**
     * Sends the same three fields as geneExamination, to the record endpoint.
     */
    @Override
    public void examRecord(String access_token, String page,String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Gene/examRecord");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);




    }

    /**
     * Same shape again, for the report list.
     */
    @Override
    public void examReport(String access_token, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Gene/examReport");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Looks up a report by order_id alone, with no token.
     */
    @Override
    public void reportDetail(String order_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Gene/reportDetail");
        params.addBodyParameter("order_id", order_id);
        HttpApi.httpPost(params, callback);
    }

    /**
     * order_num picks the order, and the token goes alongside it in the body.
     */
    @Override
    public void examOrderInfo(String access_token, String order_num, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/Gene/examOrderInfo");
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("order_num", order_num);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Identifies the user by user_id instead of a token and adds exam_status as a filter; all four
     * values are sent as given.
     */
    @Override
    public void examRecord_list(String user_id, String exam_status, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/gene/examRecord_list");
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("exam_status", exam_status);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Sends no body fields at all, so the endpoint receives no user or token field from this call.
     */
    @Override
    public void custom(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare-api.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params, callback);
    }

}
