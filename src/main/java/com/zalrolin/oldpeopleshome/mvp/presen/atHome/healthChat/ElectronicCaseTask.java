/*
 * Builds the form POST requests for listing and deleting medical records, sends the access token
 * only as an access-token header, and passes each request to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ElectronicCaseTask implements ElectronicCaseContract.Task {

    @Override
    public void get_medical_record(String text, String access_token, String page, String limit, String user_id, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/adviser/get_medical_record_list");
        // TextUtils.isEmpty is true for null or an empty string, so a text of null or "" sends no
        // search key at all; page, limit and user_id are always sent.
        if (!TextUtils.isEmpty(text)){
            params.addBodyParameter("search", text);
        }
        params.addHeader("access-token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void del_medical_record(final String medical_record_id, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/adviser/del_medical_record");
        // Only the record id goes in the body; the token travels in the header.
        params.addHeader("access-token", access_token);
        params.addBodyParameter("medical_record_id", medical_record_id);
        HttpApi.httpPost(params, callback);
    }
}
