/*
 * Sends the membership card requests: each method builds an xUtils RequestParams POST for one
 * endpoint, adds its form fields, attaches the saved access token as the access-token header, and
 * passes the request with the caller's callback to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.comment;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MemberTask implements MemberContract.Task {

    @Override
    public void mymembershipcard(String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/member/myMembershipCard");
        // page and limit are sent exactly as given, with no defaults or checks here.
        requestParams.addBodyParameter("page", page);
        requestParams.addBodyParameter("limit", limit);
        // The token is read from SPUtils on every call rather than kept in a field, so a token
        // saved later is picked up by the next request; when none is saved, the default empty
        // string is sent.
        requestParams.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void membershipDetails(String id, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/member/membershipDetails");
        // The id argument goes out under the field name membership_id, the same field that
        // usageRecord sends.
        requestParams.addBodyParameter("membership_id", id);
        requestParams.addHeader("access-token",SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void usageRecord(String membership_id, String page, String limit, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/member/usageRecord");
        requestParams.addBodyParameter("membership_id", membership_id);
        requestParams.addBodyParameter("page", page);
        requestParams.addBodyParameter("limit", limit);
        requestParams.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        HttpApi.httpPost(requestParams, callback);
    }

    @Override
    public void instructions(Callback.CommonCallback<String> callback) {
        // Same endpoint and header as CommentTask.instructions, with no body fields.
        RequestParams requestParams = new RequestParams("https://admin.eldercare.example/public/index.php/api/member/culturalTourism");
        requestParams.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        HttpApi.httpPost(requestParams,callback);
    }

}
