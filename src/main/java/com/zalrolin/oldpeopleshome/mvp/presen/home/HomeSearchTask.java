/*
 * Sends search posts straight through x.http().post with the caller's params. It builds the
 * add-to-cart post itself and sends it through HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.home;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeSearchTask implements HomeSearchContract.Task
{


    @Override
    public void getSearchData(RequestParams params, Callback.CommonCallback<String> mCallback) {
        x.http().post(params, mCallback);
    }

    @Override
    public void addGoodsCar(Context context,String merchant_id, String goods_id, String child_id, String goods_num, String user_id, Callback.CommonCallback<String> mCallback) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/Goods/addGoodsCar");
        // The token is read through SPUtils under access_token with an empty default, so the
        // header is still added when nothing is stored.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("merchant_id", merchant_id);
        params.addBodyParameter("goods_id", goods_id);
        // A null or empty child_id leaves the field out; the other fields are always added.
        if (!TextUtils.isEmpty(child_id)) {
            params.addBodyParameter("child_id", child_id);
        }
        params.addBodyParameter("goods_num", goods_num);
        params.addBodyParameter("user_id", user_id);
        HttpApi.httpPost(params, mCallback);
    }
}
