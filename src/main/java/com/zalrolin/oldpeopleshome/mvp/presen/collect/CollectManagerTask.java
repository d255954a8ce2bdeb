/*
 * Builds and sends the HTTP POST for each collection or cart request through HttpApi.httpPost,
 * passing the caller's callback straight through so that results return to the presenter. Each
 * method fills a RequestParams with an endpoint, an access-token header and form body fields. Two
 * methods read the token from SPUtils preferences under the key access_token, defaulting to an
 * empty string. The rest take the token as an argument and send it both as a header and as a body
 * field.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.collect;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CollectManagerTask implements CollectManagerContract.Task {

    @Override
    public void addGoodsCar(Context context, String merchant_id, String goods_id, String child_id, String goods_num, String user_id, Callback.CommonCallback<String> commonCallback) {
        String url = "https://admin.service.example/public/index.php/api/Goods/addGoodsCar";
        RequestParams params = new RequestParams(url);
        // The token is read from preferences here rather than taken as an argument, while user_id
        // is still passed in by the caller.
        params.addHeader("access-token",SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("merchant_id",merchant_id);
        params.addBodyParameter("goods_id", goods_id);

        // child_id is optional, and TextUtils.isEmpty treats null and an empty string alike, so in
        // either case the field is left out of the body entirely rather than sent blank.
        if (!TextUtils.isEmpty(child_id)) {
            params.addBodyParameter("child_id", child_id);
        }

        params.addBodyParameter("goods_num", goods_num);

        params.addBodyParameter("user_id",user_id);
        // The callback is handed on unchanged, so its onSuccess, onError and onFinished run as the
        // presenter defined them.
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void myHospice(Context context,String access_token, String page, String limit, Callback.CommonCallback<String> commonCallback) {
        String url = "https://admin.service.example/public/index.php/api/Mine/myHospice";
        RequestParams params = new RequestParams(url);
        // The same token goes in the body as access_token and in the header as access-token, and
        // the list methods below repeat this pairing.
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        // page and limit are sent as given, with no parsing or defaults, so the server sees
        // exactly the caller's strings.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void mySever(Context context,String access_token, String page, String limit, Callback.CommonCallback<String> commonCallback) {
        String url = "https://admin.service.example/public/index.php/api/service/mySever";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void myGoods(Context context,String access_token, String page, String limit,Callback.CommonCallback<String> commonCallback) {
        String url = "https://admin.service.example/public/index.php/api/Mine/myGoods";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void myMerchant(Context context,String access_token, String page, String limit,Callback.CommonCallback<String> commonCallback) {
        String url = "https://admin.service.example/public/index.php/api/Mine/myMerchant";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void myArticle(String activity_type_id,String page,String limit, Callback.CommonCallback<String> commonCallback) {
        // This endpoint takes an activity_type_id filter in place of a passed-in token.
        String url = "https://admin.service.example/public/index.php/api/activity_v2/my_collection";
        RequestParams params = new RequestParams(url);

        // With no Context parameter, the token is read through the application instance's context
        // instead.
        params.addHeader("access-token",SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        params.addBodyParameter("activity_type_id",activity_type_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, commonCallback);
    }

    @Override
    public void train_collect_list(Context context,String access_token, String page, String limit, Callback.CommonCallback<String> commonCallback) {
        // Uses the same body and header layout as myHospice and differs only in the endpoint.
        String url = "https://admin.service.example/public/index.php/api/university/train_collect_list";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, commonCallback);
    }
    //（课程收藏）
    @Override
    public void course_collect_list(Context context,String access_token, String page, String limit, Callback.CommonCallback<String> commonCallback) {
        // Also follows the myHospice layout, pointed at a different endpoint.
        String url = "https://admin.service.example/public/index.php/api/university_v2/course_collect_list";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, commonCallback);
    }
}
