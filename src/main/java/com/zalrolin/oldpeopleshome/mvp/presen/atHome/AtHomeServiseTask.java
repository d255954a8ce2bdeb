/*
 * Builds and sends the at-home service requests for the presenter. Each method creates an xUtils
 * RequestParams for one fixed endpoint under the House, chat or User API and adds form fields. It
 * then sends the request through HttpApi.httpPost, except getAddress, which posts directly through
 * x.http(). Optional filters are added only when TextUtils.isEmpty is false, and the others are
 * added as given. Order-specific calls and getAddress also attach an access-token header read
 * through SPUtils with the Context they receive.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AtHomeServiseTask implements AtHomeServiseContract.Task{

    @Override
    public void houseSeverIndex(String city, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/houseSeverIndex");
        // TextUtils.isEmpty is true for both null and an empty string, so when city is null or
        // empty the field is left out rather than sent blank.
        if (!TextUtils.isEmpty(city)){
            params.addBodyParameter("city",city);
        }
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void houseSever(String type_id, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/houseSever");
        // type_id is added as given, with no empty check.
        params.addBodyParameter("type_id",type_id);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void houseUserInfo(String house_user_id, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/houseUserInfo");
        params.addBodyParameter("house_user_id",house_user_id);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void getSeverHour(String city_id, String county_id, String house_user_id, String type_id, Callback.CommonCallback<String> callback) {
        // Each of the four filters is optional; for example, with only city_id and type_id set,
        // the body carries city_id and house_type and nothing else.
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/getSeverHour");
        if (!TextUtils.isEmpty(city_id)){
            params.addBodyParameter("city_id",city_id);
        }
        if (!TextUtils.isEmpty(county_id)){
            params.addBodyParameter("county_id",county_id);
        }
        if (!TextUtils.isEmpty(house_user_id)){
            params.addBodyParameter("house_user_id",house_user_id);
        }
        if (!TextUtils.isEmpty(type_id)){
            // The key differs from the parameter: type_id is sent as house_type.
            params.addBodyParameter("house_type",type_id);
        }
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void getHouseUser(String city_id, String county_id, String hour, String house_type, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/getHouseUser");
        if (!TextUtils.isEmpty(city_id)){
            params.addBodyParameter("city_id",city_id);
        }
        if (!TextUtils.isEmpty(county_id)){
            params.addBodyParameter("county_id",county_id);
        }
        // Only the two location filters are optional; hour, house_type, page and limit are always
        // added as given.
        params.addBodyParameter("hour",hour);
        params.addBodyParameter("house_type",house_type);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void checkDate(String house_user_id, String hour, String datetime, Callback.CommonCallback<String> callback) {
        // Posts to the checkDate2 endpoint, and all three fields are added unconditionally.
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/checkDate2");
        params.addBodyParameter("house_user_id",house_user_id);
        params.addBodyParameter("hour",hour);
        params.addBodyParameter("datetime",datetime);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void submitHouseOrder(RequestParams params, Callback.CommonCallback<String> callback) {
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void houseSeverInfo(Context context, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/houseSeverInfo");
        // The header value is the access_token entry read through SPUtils with an empty-string
        // default; the order is identified only by order_sn in the body.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("order_sn",order_sn);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void refundHouseOrder(Context context, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/refundHouseOrder");
        // Uses the same token header as houseSeverInfo, with the order number in the body.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("order_sn",order_sn);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void getAllEvaluate(String house_user_id, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/getAllEvaluate");
        // page and limit are passed on as strings; this method does no paging arithmetic.
        params.addBodyParameter("house_user_id",house_user_id);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void allEvaluate(String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/allEvaluate");
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void userCancelOrder(Context context, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/userCancelOrder");
        // Sends the token header plus order_sn, like the refund call.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("order_sn",order_sn);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void houseUserList(String city, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/House/houseUserList");
        // city is optional, while page and limit are always sent.
        if (!TextUtils.isEmpty(city)){
            params.addBodyParameter("city",city);
        }
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void custom(Callback.CommonCallback<String> callback) {
        // No fields or headers are added; only the endpoint is posted.
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void getAddress(Context context, String access_token, String city_id, Callback.CommonCallback<String> callback) {
        RequestParams params=new RequestParams("https://admin.example/public/index.php/api/User/getAddress");
        // The token goes in two places: in the access-token header, read through SPUtils, and in
        // the access_token body field passed by the caller.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access_token",access_token);
        if (!TextUtils.isEmpty(city_id)){
            params.addBodyParameter("city_id",city_id);
        }
        // Sent with x.http().post directly rather than through HttpApi.httpPost.
        x.http().post(params,callback);
    }
}
