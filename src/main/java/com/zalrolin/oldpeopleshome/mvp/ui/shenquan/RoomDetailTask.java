/*
 * Builds POST requests for the hospice and room detail screens and hands each one, with the
 * presenter's callback, to the network layer. Most methods fill a fixed endpoint with their string
 * arguments as body parameters. getHospiceLifeList and friend_get_forum instead post whatever
 * RequestParams the caller built. Some requests go through HttpApi.httpPost and others straight to
 * x.http().post. Only collectHospice, reserveVisit and getOneHospice (when it is given a user)
 * attach the stored access token as a header. No method reads a reply; every reply arrives through
 * the callback.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RoomDetailTask implements RoomsDetailContract.Task {

    @Override
    public void aroundMerchant(Context context, String hospice_id, String page, String limit, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/aroundMerchant");
        // page and limit are forwarded as strings exactly as given. This class does no paging
        // arithmetic or validation, so a value like "0" or "" goes to the server unchanged.
        params.addBodyParameter("hospice_id", hospice_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);

        HttpApi.httpPost(params,commonCallback);


    }

    @Override
    public void chooseRoom(String start_time, String end_time, String hospice_id, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/chooseRoom");
        // The times are sent as given. No format check happens here, and nothing checks that start
        // comes before end.
        params.addBodyParameter("start_time", start_time);
        params.addBodyParameter("end_time", end_time);
        params.addBodyParameter("hospice_id", hospice_id);

        HttpApi.httpPost(params,commonCallback);

    }

    @Override
    public void collectHospice(Context context, String user_id, String hospice_id, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/collectHospice");
        // The header value comes from SPUtils under access_token with default "", converted with
        // toString. The user id travels in the body alongside it.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("hospice_id", hospice_id);
        params.addBodyParameter("user_id", user_id);

        HttpApi.httpPost(params,commonCallback);

    }

    @Override
    public void getHospiceLifeList(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        // The caller's params already hold the URL and body. They are posted directly with xUtils,
        // bypassing HttpApi.
        x.http().post(requestParams, commonCallback);
    }

    @Override
    public void friend_get_forum(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        // This works like getHospiceLifeList: the endpoint and all fields come from the caller's
        // params.
        x.http().post(requestParams, commonCallback);
    }

    @Override
    public void custom(Callback.CommonCallback<String> commonCallback) {
        // Posts to the chat custom endpoint with no body parameters and no header.
        HttpApi.httpPost(new RequestParams("https://admin.shengquanes.com/public/index.php/api/chat/custom"),commonCallback);
    }

    @Override
    public void getOneHospice(Context context, String hospice_id, String user_id, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/getOneHospice");
        params.addBodyParameter("hospice_id", hospice_id);
        // TextUtils.isEmpty is true for both null and "". For example, user_id null sends only
        // hospice_id and no header, while user_id "12" sends both ids plus the token header.
        if (!TextUtils.isEmpty(user_id)) {
            params.addBodyParameter("user_id", user_id);
            params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        }

        // This request goes directly through x.http().post rather than HttpApi.
        x.http().post(params, commonCallback);
    }

    @Override
    public void getSeverEvaluate(String sever_id, String page, String limit, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/getSeverEvaluate");
        params.addBodyParameter("sever_id", sever_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);

        HttpApi.httpPost(params,commonCallback);

    }

    @Override
    public void hospiceIntro(String hospice_id, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/hospiceIntro");
        params.addBodyParameter("hospice_id", hospice_id);

        HttpApi.httpPost(params,commonCallback);

    }

    @Override
    public void reserveVisit(Context context, String access_token, String hospice_id, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/reserveVisit");
        // The header token is read from preferences, while the body access_token is the caller's
        // argument. Both are sent, and they need not match.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("hospice_id", hospice_id);

        HttpApi.httpPost(params,commonCallback);

    }

    @Override
    public void roomDetails(String type_id, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/roomDetails");
        params.addBodyParameter("type_id", type_id);
        // This request is posted directly through xUtils rather than HttpApi.
        x.http().post(params, commonCallback);
    }

    @Override
    public void roomEvaluate(String hospice_id, String page, String limit, Callback.CommonCallback<String> commonCallback) {
        // The hospice id and paging values are sent as given, and the request is posted directly
        // through xUtils.
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/roomEvaluate");

        params.addBodyParameter("hospice_id", hospice_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);


        x.http().post(params, commonCallback);
    }

    @Override
    public void saveFootPrint(String token, String fType, String title, String url, String score, String hospice_name, String hospice_addr, String hospice_distance, Callback.CommonCallback<String> commonCallback) {
        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/User/saveFootPrint");
        // The token goes only in the body here; no access-token header is added, unlike
        // collectHospice or reserveVisit.
        params.addBodyParameter("access_token", token);
        params.addBodyParameter("fType", fType);
        params.addBodyParameter("score", score);

        params.addBodyParameter("title", title);
        params.addBodyParameter("url", url);
        params.addBodyParameter("hospice_name", hospice_name);
        params.addBodyParameter("hospice_addr", hospice_addr);
        params.addBodyParameter("hospice_distance", hospice_distance);

        HttpApi.httpPost(params,commonCallback);



    }

    @Override
    public void severType(Callback.CommonCallback<String> commonCallback)
    {

        // The request carries no body parameters and no header.
        HttpApi.httpPost(new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/severType"),commonCallback);

    }
}
