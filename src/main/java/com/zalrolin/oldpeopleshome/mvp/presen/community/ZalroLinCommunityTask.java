/*
 * Builds the POST for each community request and sends it through HttpApi.httpPost. The exception
 * is community, which posts a caller-built RequestParams as it is. Each callback is passed through
 * unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ZalroLinCommunityTask implements ZalroLinCommunityContract.Task {
    @Override
    public void get_type(String news, Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/activity/get_type");
        // The news argument is sent under the key new here, but under the key type in get_forum.
        params.addBodyParameter("new", news);
        HttpApi.httpPost(params, mCallback);
    }

    @Override
    public void get_forum(String forum_type_id, String page, String limit, String news, Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/forum/get_forum");
        // TextUtils.isEmpty is true for both null and "", so in either case the forum_type_id
        // field is left out entirely rather than sent empty.
        if (!TextUtils.isEmpty(forum_type_id)) {
            params.addBodyParameter("forum_type_id", forum_type_id);
        }
        // page and limit are sent as given; no range is checked.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        params.addBodyParameter("type", news);
        HttpApi.httpPost(params, mCallback);
    }

    @Override
    public void get_banner(String type, Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/banner/get_banner");
        params.addBodyParameter("type", type);
        HttpApi.httpPost(params, mCallback);
    }

    @Override
    public void community(RequestParams params, Callback.CommonCallback<String> mCallback) {
        HttpApi.httpPost(params, mCallback);
    }


}
