/*
 * Builds the network requests behind ZalroLinContract.Task, using two transports. Lookups that
 * need no token (provinces, cities, counties, support, labels and hot labels) are posted straight
 * through xUtils x.http(). The hospice list, get_num and getGovGrade go through HttpApi.httpPost.
 * Each method builds a fresh RequestParams for one endpoint, so there is no state or call order to
 * keep.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ZalroLinTask implements ZalroLinContract.Task {
    @Override
    public void getHospiceProvince(Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/getHospiceProvince");
        // No header or body is added, so this endpoint is reached without the user's token.
        x.http().post(requestParams, callback);
    }

    @Override
    public void getHospiceCity(String province_id, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/getHospiceCity");
        // The id from the previous level selects the children, so callers chain province to city
        // to county.
        requestParams.addBodyParameter("province_id", province_id);
        x.http().post(requestParams, callback);
    }

    @Override
    public void getHospicesCounty(String city_id, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/getHospicesCounty");
        requestParams.addBodyParameter("city_id", city_id);
        x.http().post(requestParams, callback);
    }

    @Override
    public void getHospiceList(Context context, RequestParams requestParams, Callback.CommonCallback<String> callback) {
        // The context parameter is not used; everything, including the URL, comes from the
        // caller's RequestParams.
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void hospiceSupport(Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/hospiceSupport");
        x.http().post(requestParams, callback);
    }

    @Override
    public void hospiceLabel(Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/hospiceLabel");
        x.http().post(requestParams, callback);
    }

    @Override
    public void get_num(String access_token, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/banner/get_num");
        // The token is sent twice, as a body field and as the access-token header.
        requestParams.addBodyParameter("access_token", access_token);
        requestParams.addHeader("access-token", access_token);
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void getGovGrade(String province_id, String access_token,Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/getGovGrade");
        requestParams.addBodyParameter("province_id", province_id);
        // Here the token comes from the caller instead of from SPUtils, so callers must pass the
        // current token.
        requestParams.addHeader("access-token", access_token);
        HttpApi.httpPost(requestParams,callback);
    }

    @Override
    public void getHotLabel(Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/hospice/hospiceHotLabel");
        x.http().post(requestParams, callback);
    }
}
