/*
 * Builds one xUtils POST request per card-related server endpoint and hands it, with the caller's
 * callback, to HttpApi.httpPost, so results reach the caller only through that callback. Each
 * method creates a fresh RequestParams with a fixed URL, adds body fields and returns nothing.
 * Methods that act for a signed-in user send the token twice, as an access-token header and as a
 * body field. Optional ids and the payment password are left out when empty. No state is kept
 * between calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Holds no fields, so one instance can serve any number of calls in any order.
 */
public class VIPCarTask implements VIPCarManagerContract.Task {

    /**
     * 全部卡片列表
     */
    @Override
    public void allCardList(String page, String limit, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/allCardList");
        // page and limit are forwarded as given, with no parsing or range check here.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, call);
    }

    /**
     * 机构列表
     */
    @Override
    public void cardHospiceList(String hospice_id, String page, String limit, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/cardHospiceList");
        // TextUtils.isEmpty is true for both null and "", so in either case hospice_id is left out
        // of the body rather than sent blank.
        if (!TextUtils.isEmpty(hospice_id)) {
            params.addBodyParameter("hospice_id", hospice_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, call);
    }


    /**
     * 居家列表
     */
    @Override
    public void cardHouse(String house_sever_id, String page, String limit, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/cardHouse");
        // Same rule as cardHospiceList: house_sever_id is added only when it is neither null nor
        // empty.
        if (!TextUtils.isEmpty(house_sever_id)) {
            params.addBodyParameter("house_sever_id", house_sever_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, call);
    }

    /**
     * 机构卡详情
     */
    @Override
    public void hospiceCardDetail(String card_id, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/hospiceCardDetail");
        // The detail calls send only card_id and no token, so they need no signed-in user on this
        // side.
        params.addBodyParameter("card_id", card_id);
        HttpApi.httpPost(params, call);
    }

    /**
     * 居家卡详情
     */
    @Override
    public void houseCardDetail(String card_id, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/houseCardDetail");
        params.addBodyParameter("card_id", card_id);
        HttpApi.httpPost(params, call);
    }

    /**
     * 购买卡，提交订单
     */
    @Override
    public void submitCard(Context context, String access_token, String card_id, String type, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/submitCard");
        // The token goes out both as the access-token header and as the access_token body field,
        // and here both come from the same argument.
        params.addHeader("access-token",  access_token);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("card_id", card_id);
        params.addBodyParameter("type", type);
        HttpApi.httpPost(params, call);
    }

    /**
     * 卡片支付接口
     */
    @Override
    public void payCardOrder(Context context, String access_token, String order_sn, String pay_type, String pay_pwd, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/payCardOrder");
        params.addHeader("access-token",  access_token);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("pay_type", pay_type);
        // With a null or empty pay_pwd the request still goes out, carrying order_sn, pay_type and
        // app_or_pc but no password field.
        if (!TextUtils.isEmpty(pay_pwd)) {
            params.addBodyParameter("pay_pwd", pay_pwd);
        }
        // app_or_pc is the fixed string "1" on every payment call, and callers cannot change it.
        params.addBodyParameter("app_or_pc", "1");
        HttpApi.httpPost(params, call);
    }

    /**
     * 推广费总额
     */
    @Override
    public void get_promotion(Context context, String access_token, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/user/get_promotion");
        // The header token is read from SPUtils under the key access_token, with "" as the
        // default, not from the access_token argument, and toString turns the stored value into
        // the header string.
        params.addHeader("access-token",  SPUtils.get(context, "access_token", "").toString());
        // The body key here is the hyphenated access-token, the same spelling as the header, and
        // it carries the argument value, so header and body can hold different tokens.
        params.addBodyParameter("access-token", access_token);
        HttpApi.httpPost(params, call);
    }

    /**
     * 获取用户信息接口
     */
    @Override
    public void getUserInfo(Context context, String access_token, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/User/getUserInfo");
        // As in get_promotion, the header uses the stored token while the body access_token uses
        // the argument. A caller that passes a token other than the stored one sends both.
        params.addHeader("access-token", SPUtils.get(context, "access_token","").toString());
        params.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(params, call);
    }

    /**
     * 卡片列表接口
     */
    @Override
    public void usersCard(String access_token, String page, String limit, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/usersCard");
        // Same token-in-header-and-body pattern as submitCard, plus the paging fields.
        params.addHeader("access-token",  access_token);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, call);
    }

    /**
     * 我购买的机构卡 列表接口
     */
    @Override
    public void myCardList(String access_token, String hospice_id, String room_type_id, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Hospice/myCardList");
        params.addHeader("access-token",  access_token);
        params.addBodyParameter("access_token", access_token);
        // room_type_id and hospice_id are both added unconditionally, unlike cardHospiceList,
        // which drops an empty hospice_id.
        params.addBodyParameter("room_type_id", room_type_id);
        params.addBodyParameter("hospice_id", hospice_id);
        HttpApi.httpPost(params, call);
    }

    /**
     * 我购买的上门服务卡 列表接口
     */
    @Override
    public void atHomeMyCardList(String access_token, String h_sever_id, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/House/myCardList");
        params.addHeader("access-token",  access_token);
        params.addBodyParameter("access_token", access_token);
        // The house-service id goes out under the key h_sever_id, not the house_sever_id key that
        // cardHouse uses.
        params.addBodyParameter("h_sever_id", h_sever_id);
        HttpApi.httpPost(params, call);
    }

    /**
     * 会员卡 购买人数接口
     */
    @Override
    public void myCardNumber(String access_token, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/Card/myCardNumber");
        params.addHeader("access-token",  access_token);
        // Only the token is sent; this request has no paging or filter fields.
        params.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(params, call);
    }

}
