/*
 * Builds and sends the POST requests for CommentContract: each method sets one endpoint and its
 * form body fields on an xUtils RequestParams and hands it, together with the caller's callback,
 * to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.comment;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CommentTask implements CommentContract.Task {



    @Override
    public void get_money_card_info(String money_card_id, String type, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/common/get_money_card_info");
        // money_card_id and type go out as form body fields, not query parameters.
        requestParams.addBodyParameter("money_card_id", money_card_id);
        requestParams.addBodyParameter("type", type);
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void get_config(String config_id, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/common/get_config");
        requestParams.addBodyParameter("config_id", config_id);
        HttpApi.httpPost(requestParams, callback);

    }

    @Override
    public void get_gov_intro(String gov_id, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/hospice/get_gov_intro");
        requestParams.addBodyParameter("gov_id", gov_id);
        // Here the token comes from the caller, whereas instructions reads the saved one itself.
        requestParams.addHeader("access-token", access_token);
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void instructions(Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/member/culturalTourism");
        // Reads the token stored under "access_token" at call time, falling back to an empty
        // string when none is saved; toString turns the stored object into header text.
        requestParams.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        HttpApi.httpPost(requestParams,callback);
    }

}
