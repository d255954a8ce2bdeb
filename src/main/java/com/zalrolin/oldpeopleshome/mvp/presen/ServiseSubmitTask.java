/*
 * Builds authenticated POST requests for service orders and sends them through HttpApi.httpPost
 * with the presenter's callback. Each request carries an access-token header read from SPUtils
 * under "access_token", with "" as the fallback. Four methods read it with the supplied Context;
 * submitSeverOrderNew uses the application context from BaseApplication. Order lookup, refund and
 * cancellation each send a single order_sn field, while the two submit methods send user or
 * service details as given.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ServiseSubmitTask implements ServiseSubmitContract.Task {
    @Override
    public void submitSeverOrder(Context context, String user_id, String sever_info, String order_user_info, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Hospice/submitSeverOrder");
        // toString turns the stored value into the header string, with "" passed as the default.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("sever_info", sever_info);
        params.addBodyParameter("order_user_info", order_user_info);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void submitSeverOrderNew(String sever_id, String hospice_id, String amount, String order_user_info, Callback.CommonCallback<String> callback) {

        // Posts to the service endpoint rather than the Hospice one. It sends sever_id, hospice_id
        // and amount in place of user_id and sever_info.
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/service/serviceOrder");
        // There is no Context parameter, so the token is read through
        // BaseApplication.getInstance(), which must be available before this runs.
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString());
        params.addBodyParameter("sever_id", sever_id);
        params.addBodyParameter("hospice_id", hospice_id);
        params.addBodyParameter("amount", amount);
        params.addBodyParameter("order_user_info", order_user_info);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getSeverOrder(Context context, String order_sno, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Hospice/getSeverOrder");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        // The body key is order_sn even though the parameter is named order_sno.
        params.addBodyParameter("order_sn", order_sno);
        HttpApi.httpPost(params, callback);

    }

    @Override
    public void refundSever(Context context, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Hospice/refundSever");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("order_sn", order_sn);
        HttpApi.httpPost(params, callback);

    }

    @Override
    public void userCancelSever(Context context, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/Hospice/userCancelSever");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("order_sn", order_sn);
        HttpApi.httpPost(params, callback);
    }
}
