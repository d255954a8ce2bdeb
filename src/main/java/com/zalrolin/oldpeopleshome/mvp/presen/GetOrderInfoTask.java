/*
 * Builds the three order requests. Each one carries the stored token as an access-token header and
 * posts one identifier as order_sn, then hands the request to HttpApi.httpPost along with the
 * caller's callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GetOrderInfoTask implements GetOrderInfoContract.Task {

    @Override
    public void getOrderInfo(Context context, String order_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/getOrderInfo");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        // The order_id argument is sent under the form field order_sn.
        params.addBodyParameter("order_sn", order_id);
        // Unlike the other tasks, this class sends through HttpApi.httpPost instead of calling
        // x.http() directly.
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void refundRoom(Context context, String refundRoom, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/refundRoom");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        // The refundRoom argument is also posted as order_sn, so the caller passes the same
        // identifier it uses for getOrderInfo.
        params.addBodyParameter("order_sn", refundRoom);
        HttpApi.httpPost(params,callback);
    }

    @Override
    public void userCancelOrder(Context context, String order_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Hospice/userCancelOrder");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("order_sn", order_id);
        HttpApi.httpPost(params,callback);
    }
}
