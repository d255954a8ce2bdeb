/*
 * Implements the address Task: each method builds RequestParams for a User address endpoint and
 * posts it with x.http().post, giving the raw response string to the callback. Every request has
 * the stored token as its access-token header and the caller's token under the access_token body
 * key. editUserAddress is the only method that leaves fields out, skipping any that are empty, so
 * a partial edit sends only what changed.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Holds no fields. Unlike the account task, it calls x.http().post directly rather than going
 * through HttpApi.
 */
public class AddressManagerTask implements AddressManagerContract.Task {
    @Override
    public void addUserAddress(Context context, String username, String mobile, String province_id, String city_id, String county_id, String address, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/addUserAddress");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        // The username argument goes out under the body key user_name. All six address fields are
        // sent even when empty.
        params.addBodyParameter("user_name", username);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("province_id", province_id);
        params.addBodyParameter("city_id", city_id);
        params.addBodyParameter("county_id", county_id);
        params.addBodyParameter("address", address);
        // The argument token goes in the body while the header uses the stored one, so both are
        // sent and can differ.
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }

    @Override
    public void getAddress(Context context, String access_token, Callback.CommonCallback<String> callback) {
        // Only the token is sent, so the server picks which addresses to return from it alone.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/getAddress");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }

    @Override
    public void deleteUserAddress(Context context, String address_id, String access_token, Callback.CommonCallback<String> callback) {
        // Identifies the address by address_id. Both tokens go with it, as in the other calls.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/deleteUserAddress");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("address_id", address_id);
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }

    @Override
    public void setDefaultAddress(Context context, String address_id, String access_token, Callback.CommonCallback<String> callback) {
        // Same fields as deleteUserAddress; only the endpoint path sets which action applies to
        // the address.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/setDefaultAddress");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("address_id", address_id);
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }

    @Override
    public void editUserAddress(Context context, String address_id, String username, String mobile, String province_id, String city_id, String county_id, String address, String is_default, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/editUserAddress");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        // address_id is always sent, since it selects the record that the optional fields below
        // change.
        params.addBodyParameter("address_id", address_id);
        // Each editable field is added only when not null or empty. For example, changing just
        // mobile with the other strings "" sends address_id, mobile, is_default and access_token.
        if(!TextUtils.isEmpty(username)){
            params.addBodyParameter("user_name", username);
        }
        if(!TextUtils.isEmpty(mobile)){
            params.addBodyParameter("mobile", mobile);
        }
        if(!TextUtils.isEmpty(province_id)){
            params.addBodyParameter("province_id", province_id);
        }
        if(!TextUtils.isEmpty(city_id)){
            params.addBodyParameter("city_id", city_id);
        }
        if(!TextUtils.isEmpty(county_id)){
            params.addBodyParameter("county_id", county_id);
        }
        if(!TextUtils.isEmpty(address)){
            params.addBodyParameter("address", address);
        }
        // is_default and the token skip the empty check, so they go in the body even when empty.
        params.addBodyParameter("is_default", is_default);
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }
}
