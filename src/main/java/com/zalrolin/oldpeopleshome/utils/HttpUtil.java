package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

/**
 * 文件上传: multipart POSTs through OkGo (files put in HttpParams go as parts). The answer reaches
 * the callback on the main thread.
 */
public class HttpUtil {

    /**
     * tag names the request (e.g. "upImg").
     */
    public static void post(Context context, Object tag, String url, HttpParams params, StringCallback callback) {
        // The stored token goes along as the "access-token" header, like the other requests.
        String token = SPUtils.get(context, "access_token", "").toString();
        OkGo.<String>post(url)
                .tag(tag)
                .headers("access-token", token)
                .params(params)
                .execute(callback);
    }
}
