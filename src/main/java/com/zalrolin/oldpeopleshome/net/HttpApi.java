/*
 * Wraps xUtils POST requests to the app's JSON API. The first httpPost checks connectivity and
 * sends the parameters as a JSON body. It then turns the xUtils callbacks into HttpCallBack
 * events: code 200 goes to onSuccess, any other code goes to onErrorCode with a toast, and
 * transport errors or parse failures go to onFailure. The second httpPost only forwards the
 * caller's own xUtils callback and logs the URI and body parameters.
 */
package com.zalrolin.oldpeopleshome.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.common.BaseBean;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpApi {

    /**
     * 发送请求
     */
    public static Callback.Cancelable httpPost(final Context context, RequestParams params, final Type type, final HttpCallBack httpCallBack) {
        // This must be set before posting, so xUtils sends the parameters as a JSON body instead
        // of form fields.
        params.setAsJsonContent(true);
        // This stays null when the device is offline, so callers must check for null before
        // calling cancel() on the result.
        Callback.Cancelable cancelable = null;
        if (NetworkHelper.isNetworkConnected(context)) {
            cancelable = x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    httpCallBack.onCancelled();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    KLog.e("请求错误1：" + ex.toString());
                    KLog.e("请求错误：" + ex.getMessage());
                    httpCallBack.onFailure();
                }

                @Override
                public void onFinished() {
                    httpCallBack.onFinished();
                }

                @Override
                public void onSuccess(String result) {
                    KLog.e("请求结果：" + result);
                    // A null body becomes an empty string, which JSONObject rejects. The exception
                    // is logged and reported through onFailure.
                    if (result == null) {
                        result = "";
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws if "code" is missing or not numeric. The catch below
                        // reports it through onFailure.
                        int code = jsonObject.getInt("code");
                        // Only code 200 counts as success. For example, {"code":200,"data":"x"}
                        // calls onSuccess("x", "x"), while {"code":401,"message":"m"} toasts m and
                        // calls onErrorCode(401, "m").
                        if (code == 200) {
                            if (jsonObject.has("data")) {
                                String data = jsonObject.getString("data");
                                if (data != null) {
                                    BaseBean mRequestBean = (BaseBean) JSON.parseObject(data, type);
                                }
                            }
                            // Both arguments carry the "data" string. getString throws when "data"
                            // is absent, and then onFailure is called instead.
                            httpCallBack.onSuccess(jsonObject.getString("data"), jsonObject.getString("data"));
                        } else {
                            // A missing "message" throws here, so onFailure is called instead of
                            // onErrorCode. A non-empty message is also toasted.
                            String msg = jsonObject.getString("message");
                            if (!TextUtils.isEmpty(msg)) {
                                ToastUtil.TextToast(context, msg);
                            }
                            httpCallBack.onErrorCode(code, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpCallBack.onFailure();
                    }
                }

            });

        } else {
            // When offline, nothing is sent. The callback gets onFinished and then onNetWorkError,
            // and a fixed toast is shown.
            httpCallBack.onFinished();
            httpCallBack.onNetWorkError();
            ToastUtil.TextToast(context, "请检查网络连接");
        }
        return cancelable;
    }

    /**
     * 请求接口
     */
    public static Callback.Cancelable httpPost(RequestParams requestParams, Callback.CommonCallback<String> callback) {
        // Unlike the first overload, this one neither checks connectivity nor sets JSON content,
        // and the caller's callback receives the raw xUtils events.
        Callback.Cancelable cancelable = x.http().post(requestParams, callback);//发送异步请求;
        KLog.e("inwhoop", "post," + "url:" + requestParams.getUri());
        KLog.e("inwhoop", "post," + "params:" + requestParams.getBodyParams().toString());
        return cancelable;
    }

}
