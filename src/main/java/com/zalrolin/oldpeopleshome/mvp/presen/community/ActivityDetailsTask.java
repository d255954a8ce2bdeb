/*
 * Builds one xUtils RequestParams per endpoint, fills in the form body fields and the token, and
 * sends it with HttpApi.httpPost. The response goes to the callback supplied by the presenter. The
 * first three methods take the token as an argument and put it in the access-token header, and the
 * last five read it from SPUtils under the key access_token. saveFootPrint sends its token as a
 * body field, and custom sends no token at all. Nothing is parsed here; the callback receives the
 * raw string.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ActivityDetailsTask implements ActivityDetailsContract.Task {
    @Override
    public void get_activity_info(String activity_id, String token_id, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity_v2/get_activity_info");
        params.addBodyParameter("activity_id",activity_id);
        // The token goes in a header named access-token, with a hyphen. This differs from the
        // access_token body field that saveFootPrint uses.
        params.addHeader("access-token",token_id);
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void join_activity(String activity_id, String money, String token_id, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity/join_activity");
        params.addBodyParameter("activity_id",activity_id);
        // money is sent exactly as the caller formatted it; no numeric check is made here.
        params.addBodyParameter("money",money);
        params.addHeader("access-token",token_id);
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void cancel_activity(String order_num, String token_id, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity/cancel_activity");
        // Cancellation identifies the sign-up by order number; no activity id is sent.
        params.addBodyParameter("order_num",order_num);
        params.addHeader("access-token",token_id);
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void custom(Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/chat/custom");
        // The service line number is requested with no body fields and no token.
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void saveFootPrint(String access_token, String fType, String title, String url, String activity_name, String score, String hospice_name, String hospice_addr, String hospice_distance, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/User/saveFootPrint");
        // Here the token travels as a form field named access_token, and no access-token header is
        // added.
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("fType", fType);
        params.addBodyParameter("activity_name", activity_name);
        params.addBodyParameter("title", title);
        params.addBodyParameter("url", url);
        params.addBodyParameter("score", score);
        params.addBodyParameter("hospice_name", hospice_name);
        params.addBodyParameter("hospice_addr", hospice_addr);
        params.addBodyParameter("hospice_distance", hospice_distance);
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void ativity_likes(String activity_id, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity_v2/ativity_likes");
        params.addBodyParameter("activity_id",activity_id);
        // The header is always added: it holds the stored token when one is present, otherwise an
        // empty string, which matches the SPUtils default of "". The token is read through
        // BaseApplication.getInstance().getContext(), so these methods need no Context argument.
        params.addHeader("access-token", !TextUtils.isEmpty(SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString())?SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString():"");
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void ativity_collection(String activity_id, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity_v2/ativity_collection");
        params.addBodyParameter("activity_id",activity_id);
        params.addHeader("access-token",!TextUtils.isEmpty(SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString())?SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString():"");
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void recommended_articles(String activity_id, String page, String limit, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity_v2/recommended_articles");
        params.addBodyParameter("activity_id",activity_id);
        // page and limit are sent as raw strings, such as "1" and "10", with no numeric check.
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        params.addHeader("access-token",!TextUtils.isEmpty(SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString())?SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString():"");
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void ativity_comment(String activity_id, String content, Callback.CommonCallback<String> callBack) {
        // content is sent as entered, with no trimming or length check here.
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity_v2/comment");
        params.addBodyParameter("activity_id",activity_id);
        params.addBodyParameter("content",content);
        params.addHeader("access-token",!TextUtils.isEmpty(SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString())?SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString():"");
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void comment_list(String activity_id, String page, String limit, Callback.CommonCallback<String> callBack) {
        // Uses the same paging fields as recommended_articles, against the comment list endpoint.
        RequestParams params = new RequestParams("https://admin.oldcare.example/public/index.php/api/activity_v2/comment_list");
        params.addBodyParameter("activity_id",activity_id);
        params.addBodyParameter("page",page);
        params.addBodyParameter("limit",limit);
        params.addHeader("access-token",!TextUtils.isEmpty(SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString())?SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString():"");
        HttpApi.httpPost(params, callBack);
    }

}
