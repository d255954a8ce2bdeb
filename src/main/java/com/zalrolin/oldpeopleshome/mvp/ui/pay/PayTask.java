/*
 * Builds and posts the payment screen's HTTP requests with xUtils. Each method creates
 * RequestParams for one endpoint path and adds an access-token header read through SPUtils under
 * the key access_token, defaulting to an empty string. It then fills form body fields and hands
 * the params and the caller's callback to HttpApi.httpPost. The class keeps no state, so every
 * call is independent. Optional fields are left out of the body when TextUtils.isEmpty reports
 * them null or empty.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PayTask implements PayContract.Task{
    @Override
    public void get_promotion(Context mContext, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/user/get_promotion");
        // The header token comes from SPUtils, not from the access_token argument, which is sent
        // separately in the body.
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());

        // Unlike in rechargeBalance, the body token is added even when it is empty.
        params.addBodyParameter("access-token",access_token);

        HttpApi.httpPost(params,callback);
    }

    @Override
    public void rechargeBalance(Context mContext, String access_token, String user_id, String pay_type, String money, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/user/score_pay");
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());

        // The token and user id are optional: when either is null or empty, its field is omitted
        // rather than sent blank.
        if (!TextUtils.isEmpty(access_token)){
            params.addBodyParameter("access-token",access_token);
        }

        if (!TextUtils.isEmpty(user_id)){
            params.addBodyParameter("user_id",user_id);
        }
        // pay_type and money are always added, with no check.
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("money",money);
        // Every payment request in this class sends the constant app_or_pc value 1, while
        // get_promotion and getUserInfo do not.
        params.addBodyParameter("app_or_pc","1");

        HttpApi.httpPost(params,callback);
    }

    @Override
    public void payRoomOrder(Context mContext, String order_id, String pay_type, String pay_pwd, String Card_order_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/Hospice/payRoomOrder");
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());

        // The order_id argument is sent under the key order_sn, the same key the other order
        // methods use.
        params.addBodyParameter("order_sn",order_id);
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("app_or_pc","1");
        // pay_pwd is sent only when given. For example, null or an empty string leaves the field
        // out of the body.
        if (!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd",pay_pwd);
        }

        // Follows the same optional rule as the password.
        if (!TextUtils.isEmpty(Card_order_id)){
            params.addBodyParameter("card_order_id",Card_order_id);//卡ID，优惠券
        }

        HttpApi.httpPost(params,callback);
    }

    @Override
    public void paySever(Context mContext, String order_sn, String pay_type, String pay_pwd, Callback.CommonCallback<String> callback) {
        // Sends the same fields as payGoodsOrder, but to the service path.
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/service/paySever");
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());

        params.addBodyParameter("order_sn",order_sn);
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("app_or_pc","1");
        if (!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd",pay_pwd);
        }

        HttpApi.httpPost(params,callback);
    }

    @Override
    public void payGoodsOrder(Context mContext, String order_sn, String pay_type, String pay_pwd, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/Goods/payGoodsOrder");
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());

        params.addBodyParameter("order_sn",order_sn);
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("app_or_pc","1");
        if (!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd",pay_pwd);
        }

        HttpApi.httpPost(params,callback);
    }

    @Override
    public void merchantPay(Context mContext, String money, String pay_type, String user_id, String merchant_id, String pay_pwd, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/Goods/merchantPay");
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());

        params.addBodyParameter("money",money);
        params.addBodyParameter("pay_type",pay_type);
        // user_id and merchant_id are sent unconditionally here, unlike the optional user_id in
        // rechargeBalance.
        params.addBodyParameter("user_id",user_id);
        params.addBodyParameter("app_or_pc","1");
        params.addBodyParameter("merchant_id",merchant_id);
        if (!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd",pay_pwd);
        }

        HttpApi.httpPost(params,callback);
    }

    @Override
    public void payHouseOrder(Context mContext, String order_sn, String pay_type, String pay_pwd, String card_order_id, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/House/payHouseOrder");
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());

        // Sends the same body as payRoomOrder, including the optional card_order_id, but to the
        // House path.
        params.addBodyParameter("order_sn",order_sn);
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("app_or_pc","1");
        if (!TextUtils.isEmpty(pay_pwd)){
            params.addBodyParameter("pay_pwd",pay_pwd);
        }

        if (!TextUtils.isEmpty(card_order_id)){
            params.addBodyParameter("card_order_id",card_order_id);//卡ID，优惠券
        }

        HttpApi.httpPost(params,callback);
    }

    @Override
    public void getUserInfo(Context mContext, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/User/getUserInfo");
        params.addHeader("access-token",SPUtils.get(mContext,"access_token","").toString());
        // The body key is spelled access_token with an underscore, whereas get_promotion and
        // rechargeBalance use access-token.
        params.addBodyParameter("access_token",access_token);

        HttpApi.httpPost(params,callback);
    }


}
