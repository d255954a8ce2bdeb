/*
 * Defines the three roles of the payment screen's model-view-presenter split. A View shows
 * progress and receives outcomes, and a Presenter takes each payment or account request from that
 * view. A Task builds and sends the matching HTTP request. Each Presenter method mirrors a Task
 * method with the same arguments. The Task version adds an xUtils callback, through which the
 * presenter learns the result and passes it on to the View.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface PayContract {

    /**
     * Besides its own methods, the view receives its presenter through the inherited setPresenter,
     * which PayPresenter calls in its constructor.
     */
    interface View extends BaseView<Presenter> {


        /**
         * Receives the raw response body. The method value is a fixed integer that the presenter
         * picks per request, so one view can tell which call answered.
         */
        void Success(String result, int method);


        /**
         * Takes no arguments, so the view is told only that a request failed, never the cause.
         */
        void Faild();

        /**
         * Called when a request ends, whether it succeeded, failed or was cancelled.
         */
        void finishLoad();
    }

    interface Presenter extends BasePresenter {

        void rechargeBalance(Context mContext,String access_token, String user_id, String pay_type, String money);

        void payRoomOrder(Context mContext,String order_id, String pay_type, String pay_pwd, String Card_order_id);

        void paySever(Context mContext,String order_sn, String pay_type, String pay_pwd);

        void payGoodsOrder(Context mContext,String order_sn, String pay_type, String pay_pwd);

        void merchantPay(Context mContext,String money, String pay_type, String user_id, String merchant_id, String pay_pwd);


        void payHouseOrder(Context mContext, String order_sn, String pay_type, String pay_pwd, String card_order_id);

        void getUserInfo(Context mContext, String access_token);

        void get_promotion(Context mContext, String access_token);
    }

    /**
     * Each method takes the presenter's callback as its last argument and reports the request
     * outcome only through it.
     */
    interface Task {

        void rechargeBalance(Context mContext,String access_token, String user_id, String pay_type, String money, Callback.CommonCallback<String> callback);

        void payRoomOrder(Context mContext,String order_id, String pay_type, String pay_pwd, String Card_order_id, Callback.CommonCallback<String> callback);

        void paySever(Context mContext,String order_sn, String pay_type, String pay_pwd, Callback.CommonCallback<String> callback);

        void payGoodsOrder(Context mContext,String order_sn, String pay_type, String pay_pwd, Callback.CommonCallback<String> callback);

        void merchantPay(Context mContext,String money, String pay_type, String user_id, String merchant_id, String pay_pwd, Callback.CommonCallback<String> callback);

        void payHouseOrder(Context mContext,String order_sn, String pay_type, String pay_pwd, String card_order_id, Callback.CommonCallback<String> callback);

        void getUserInfo(Context mContext, String access_token, Callback.CommonCallback<String> callback);

        void get_promotion(Context mContext, String access_token, Callback.CommonCallback<String> callback);

    }
}
