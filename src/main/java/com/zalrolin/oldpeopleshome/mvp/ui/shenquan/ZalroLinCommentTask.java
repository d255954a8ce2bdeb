/*
 * Submits user reviews and ratings to the backend. Each method builds a POST request for one fixed
 * endpoint and adds an access-token header, which it reads from SPUtils under the key
 * "access_token" at call time. It then adds the form fields and hands the request, together with
 * the caller's callback, to HttpApi.httpPost. The class keeps no state between calls, and results
 * reach the caller only through that callback, so ZalrolinCommentPresenter decides what the view
 * sees.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ZalroLinCommentTask implements ZalroLinCommentContract.Task {
    @Override
    public void reviewHospice(Context context, String order_id,
                              String hospice_id, String s_grade, String s_message, String user_id,
                              Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/reviewHospice");
        // The token is looked up on every call rather than cached, so a token stored after login
        // is used by the next request without rebuilding this object.
        requestParams.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        // Body fields go in as form parameters under the server's names; the values are passed
        // through unchecked, so validating grade or message is left to the caller.
        requestParams.addBodyParameter("order_id", order_id);
        requestParams.addBodyParameter("hospice_id", hospice_id);
        requestParams.addBodyParameter("s_grade", s_grade);
        requestParams.addBodyParameter("s_message", s_message);
        requestParams.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(requestParams, callback);
    }
    @Override
    public void reviewSever(Context context,String sever_id, String s_grade, String s_message,
            String sever_order_id, String user_id, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/service/reviewSever");
        requestParams.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        // The server expects both sever_id and sever_order_id here, and the Java parameter order
        // differs from hospice review (id, grade, message, then order id), so keep callers aligned
        // with this signature.
        requestParams.addBodyParameter("sever_id", sever_id);
        requestParams.addBodyParameter("s_grade", s_grade);
        requestParams.addBodyParameter("s_message", s_message);
        requestParams.addBodyParameter("sever_order_id", sever_order_id);
        requestParams.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(requestParams, callback);

    }

    @Override
    public void evaluateMerchant(Context context,String merchant_id, String s_grade, String s_message,
            String user_id, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/Goods/evaluateMerchant");
        requestParams.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        requestParams.addBodyParameter("merchant_id", merchant_id);
        // The server names these fields m_grade and m_message, while the Java parameters are
        // s_grade and s_message; renaming one side without the other silently sends the wrong
        // field names.
        requestParams.addBodyParameter("m_grade", s_grade);
        requestParams.addBodyParameter("m_message", s_message);
        requestParams.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void reviewHouseUser(Context context, String house_user_id,
                                String u_grade, String u_message, String user_id, String type,
                                String order_id, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/House/reviewHouseUser");
        requestParams.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        requestParams.addBodyParameter("house_user_id", house_user_id);
        requestParams.addBodyParameter("u_grade", u_grade);
        requestParams.addBodyParameter("u_message", u_message);
        requestParams.addBodyParameter("user_id", user_id);
        // Unlike the other reviews, this one also carries type and order_id, both forwarded as
        // given.
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("order_id", order_id);
        HttpApi.httpPost(requestParams, callback);
    }

}
