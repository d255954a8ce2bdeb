/*
 * Implements the account contract's Task by turning each call into one xUtils RequestParams aimed
 * at a fixed server endpoint and handing it off with the caller's callback, which gets the
 * response as a String. The class keeps no state of its own. Most methods put an access-token
 * header read through SPUtils; myCircle and score_to_money take it from their argument, and custom
 * sends none. Optional fields are left out when TextUtils.isEmpty reports them null or empty. All
 * requests go through HttpApi.httpPost except getFootPrintCount, which issues a GET through
 * x.http().
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Has no fields, so every call builds its request from nothing, and no call depends on an earlier
 * one.
 */
public class AccountManagerTask implements AccountManagerContract.Task {
    /**
     * Sends the token twice: the stored value as the header and the caller's value as a body
     * field. The body key here is access_token with an underscore, while most methods below use
     * access-token.
     */
    @Override
    public void getUserBalance(Context context, String access_token,
                               Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/getUserBalance");
        // The header always comes from the stored token, not from the access_token argument, so
        // the two can differ if the caller passes another value.
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Same shape as getUserBalance: a stored-token header and the argument token under the
     * underscore body key, with no other fields.
     */
    @Override
    public void getConsumeDetail(Context context, String access_token,
                                 Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/getConsumeDetail");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access_token", access_token);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Despite its name, this posts to the score_list endpoint. The access_token, user_id and type
     * arguments are each added only when not empty, but page and limit always go in.
     */
    @Override
    public void core_list(Context context, String type, String access_token, String user_id, String page, String limit,
                          Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/score_list");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        // TextUtils.isEmpty is true for null and for a zero-length string. For example, type null
        // and user_id "12" produce a body of only user_id, page and limit.
        if(!TextUtils.isEmpty(access_token)){
            params.addBodyParameter("access-token", access_token);
        }
        if(!TextUtils.isEmpty(user_id)){
            params.addBodyParameter("user_id", user_id);
        }
        if(!TextUtils.isEmpty(type)){
            params.addBodyParameter("type", type);

        }
        // There is no default or range check, so the server gets page and limit exactly as the
        // caller formatted them.
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Like core_list but without paging, so a call with both arguments empty sends only the
     * header.
     */
    @Override
    public void get_my_card(Context context, String access_token, String user_id,
                            Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/get_my_card");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        if(!TextUtils.isEmpty(access_token)){
            params.addBodyParameter("access-token", access_token);
        }
        if(!TextUtils.isEmpty(user_id)){
            params.addBodyParameter("user_id", user_id);
        }
        HttpApi.httpPost(params, callback);

    }

    /**
     * Unlike the list calls, score and the argument token are added without an empty check.
     */
    @Override
    public void score_to_balance(Context context, String score, String access_token,
                                 Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/score_to_balance");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("score", score);
        params.addBodyParameter("access-token", access_token);
        HttpApi.httpPost(params, callback);
    }

    /**
     * The Increase argument is sent under the key "Increase" with a capital I. consumeRecord sends
     * the same argument under "type".
     */
    @Override
    public void card_list(Context context, String Increase, String access_token, String user_id, String page, String limit,
                          Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/card_list");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        if(!TextUtils.isEmpty(Increase)){
            params.addBodyParameter("Increase", Increase);
        }
        if(!TextUtils.isEmpty(access_token)){
            params.addBodyParameter("access-token", access_token);
        }
        if(!TextUtils.isEmpty(user_id)){
            params.addBodyParameter("user_id", user_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * A paged bill query. Token, page and limit are all added without an empty check.
     */
    @Override
    public void get_bill(Context context, String access_token, String page, String limit,
                         Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/get_bill");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access-token", access_token);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Takes no Context and reads nothing stored: the caller's token fills both the header and the
     * underscore body key.
     */
    @Override
    public void myCircle(String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Watchphone/myCircle");
        params.addBodyParameter("access_token", access_token);
        params.addHeader("access-token",access_token);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Also uses only the caller's token, for both header and body. All five business fields are
     * sent without an empty check.
     */
    @Override
    public void score_to_money(String score, String pay_type, String number, String access_token, String username,
                               Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/score_to_money");
        params.addBodyParameter("access-token", access_token);
        params.addHeader("access-token",access_token);
        params.addBodyParameter("score", score);
        params.addBodyParameter("pay_type", pay_type);
        params.addBodyParameter("number", number);
        params.addBodyParameter("username", username);
        HttpApi.httpPost(params, callback);
    }




    /**
     * Reads the stored token twice, once for the body and once for the header, then adds the three
     * card fields as given.
     */
    @Override
    public void bindCard(Context context,String card_no,String phone,String user_idcard, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/bindCard");
        params.addBodyParameter("access-token",SPUtils.get(context,"access_token","").toString());
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("card_no",card_no );
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("user_idcard", user_idcard);
        HttpApi.httpPost(params,callback);
    }

    /**
     * The body carries only the stored token, so the server has to work out which card from that
     * token alone.
     */
    @Override
    public void unbindCard(Context context, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/unbindCard");
        params.addBodyParameter("access-token",SPUtils.get(context,"access_token","").toString());
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        HttpApi.httpPost(params,callback);

    }

    /**
     * Here Increase is sent under the key "type", unlike card_list. For example, Increase "1" with
     * an empty user_id sends type=1, the argument token if present, page and limit.
     */
    @Override
    public void consumeRecord(Context context,String Increase, String access_token, String user_id, String page, String limit,
                              Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/consumeRecord");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        if(!TextUtils.isEmpty(Increase)){
            params.addBodyParameter("type", Increase);

        }
        if(!TextUtils.isEmpty(access_token)){
            params.addBodyParameter("access-token", access_token);
        }
        if(!TextUtils.isEmpty(user_id)){
            params.addBodyParameter("user_id", user_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * Carries the stored token as both header and body and nothing else.
     */
    @Override
    public void getQrContent(Context context, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/getQrContent");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access-token", SPUtils.get(context,"access_token","").toString());
        HttpApi.httpPost(params,callback);
    }

    /**
     * Posts to the merchantPay endpoint. pay_pwd is dropped when empty, so a call with pay_pwd ""
     * sends only the token and order_sn.
     */
    @Override
    public void merchantCodePay(Context context, String order_sn, String pay_pwd,
                                Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/merchantPay");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("order_sn", order_sn);
        if(!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd", pay_pwd);
        }
        HttpApi.httpPost(params,callback);
    }

    /**
     * content, order_sn and merchant_id are all sent as given, with no empty check, beside the
     * stored token.
     */
    @Override
    public void userComplain(Context context, String content, String order_sn, String merchant_id,
                             Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/userComplain");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("content", content);
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("merchant_id", merchant_id);
        HttpApi.httpPost(params,callback);

    }

    /**
     * Identifies the payment to cancel only by order_sn plus the stored token.
     */
    @Override
    public void cancelPay(Context context, String order_sn, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/cancelPay");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("order_sn", order_sn);
        HttpApi.httpPost(params,callback);

    }



    /**
     * Sends only the header, so the request body is empty.
     */
    @Override
    public void cardStatus(Context context, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User_v3/cardStatus");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        HttpApi.httpPost(params,callback);
    }

    /**
     * Sends a GET with only the stored-token header and no body fields.
     */
    @Override
    public void getFootPrintCount(Context context, String access_token,
                                  Callback.CommonCallback<String> callback) {

        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/User/getFootprintCount");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        // Goes straight to xUtils as a GET instead of through HttpApi.httpPost, unlike every other
        // method here.
        x.http().get(params, callback);
    }

    /**
     * Sends no header, no body and no token, so nothing about the current user goes with this
     * request.
     */
    @Override
    public void custom(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params,callback);
    }

    /**
     * 以下为转账接口
     */

    @Override
    public void transfer_record(Context context, String page, String limit, Callback.CommonCallback<String> callback) {
        // The only transfer call that takes a Context. The ones below reach the stored token
        // through the BaseApplication instance instead.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/transfer_record");
        params.addHeader("access-token", SPUtils.get(context,"access_token","").toString());
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params,callback);
    }

    /**
     * Gets its Context from BaseApplication.getInstance(), so callers need none, but that instance
     * must exist before the call.
     */
    @Override
    public void transfer_configure(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/configure");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        HttpApi.httpPost(params,callback);
    }

    /**
     * Header only, like transfer_configure, with the token read through the application Context.
     */
    @Override
    public void payment_password(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/payment_password");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        HttpApi.httpPost(params,callback);
    }

    /**
     * Sends the same five fields as transfer_accounts, all without an empty check. The two calls
     * differ only in the endpoint they post to.
     */
    @Override
    public void large_amount_transfer(String phone, String card_no, String amount, String pay_pwd, String remarks, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/large_amount_transfer");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("card_no", card_no);
        params.addBodyParameter("amount", amount);
        params.addBodyParameter("pay_pwd", pay_pwd);
        params.addBodyParameter("remarks", remarks);
        HttpApi.httpPost(params,callback);
    }

    /**
     * Matches large_amount_transfer field for field. Only the endpoint path tells the server which
     * kind of transfer is meant.
     */
    @Override
    public void transfer_accounts(String phone, String card_no, String amount, String pay_pwd, String remarks, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/transfer_accounts");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("card_no", card_no);
        params.addBodyParameter("amount", amount);
        params.addBodyParameter("pay_pwd", pay_pwd);
        params.addBodyParameter("remarks", remarks);
        HttpApi.httpPost(params,callback);
    }

    /**
     * Sends an order_sn and pay_type pair. The fee result comes back to the callback as a raw
     * string.
     */
    @Override
    public void handling_fee(String order_sn, String pay_type, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/handling_fee");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("pay_type", pay_type);
        HttpApi.httpPost(params,callback);
    }

    /**
     * Posts to the transfer details path. The card_transfer_id is the only field besides the
     * header token.
     */
    @Override
    public void transfer_details(String card_transfer_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/details");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        params.addBodyParameter("card_transfer_id", card_transfer_id);
        HttpApi.httpPost(params,callback);
    }

    /**
     * Cancels by card_transfer_id alone, in the same shape as transfer_details.
     */
    @Override
    public void cancelTransfer(String card_transfer_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/cancelTransfer");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        params.addBodyParameter("card_transfer_id", card_transfer_id);
        HttpApi.httpPost(params,callback);
    }

    /**
     * Sends phone and card_no to the verifier endpoint, the same two recipient fields that both
     * transfer calls take.
     */
    @Override
    public void transfer_verifier(String phone, String card_no, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/transfer/verifier");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(),"access_token","").toString());
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("card_no", card_no);
        HttpApi.httpPost(params,callback);
    }
}
