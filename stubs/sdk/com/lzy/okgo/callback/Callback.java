// Stand-in for OkGo (lzy): request callbacks. convertResponse runs on the request thread, the
// others on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.InputStream;

public interface Callback<T> {
    T convertResponse(String url, InputStream body) throws Exception;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
