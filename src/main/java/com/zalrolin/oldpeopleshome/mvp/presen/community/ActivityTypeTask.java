/*
 * Posts a request for one page of the activities of a given type, attaching the stored token only
 * when one exists.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ActivityTypeTask implements ActivityTypeContract.Task {
    @Override
    public void get_activity(final Context context, String activity_type_id, String page, String limit, Callback.CommonCallback<String> Callback) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity/get_activity");
        // When a token is stored, it is sent twice: once as the access-token header and once as a
        // body field of the same name. When none is stored, the request goes out with neither.
        if (!TextUtils.isEmpty(SPUtils.get(context, "access_token", "").toString())) {
            params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
            params.addBodyParameter("access-token", SPUtils.get(context, "access_token", "").toString());
        }
        params.addBodyParameter("activity_type_id", activity_type_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, Callback);
    }

}
