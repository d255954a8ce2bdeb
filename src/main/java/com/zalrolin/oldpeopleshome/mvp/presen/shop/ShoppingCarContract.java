/*
 * Defines the contract for the shopping cart and goods orders. The view gets every reply through
 * Success with a type code, or is told of a failure or of the end of loading. The presenter
 * exposes one action per server operation. The task mirrors each action with an extra xUtils
 * callback parameter, through which the presenter receives the reply.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface ShoppingCarContract {
    interface View extends BaseView<Presenter> {
        void Faild();
        /**
         * Shared by all actions; type is the only way the view can tell which request the data
         * string answers.
         */
        void Success(String data, int type);
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        /**
         * isShow only decides whether the loading indicator is shown first; the task variant drops
         * it because the task never touches the view.
         */
        void getGoodsList(String merchant_id, String type_id, String goods_name,String page,boolean isShow);
        void addGoodsCar(Context context, String merchant_id, String goods_id,String goods_child_id, String goods_num,String user_id);
        void getUserCar(Context context, String access_token, String page,String limit);
        void alterCarNum(Context context, String goods_num, String car_id);
        void delCar(Context context, String car_id);
        void getAddress(Context context, String access_token);
        /**
         * affirmOrder and submitGoodsOrder take ready-built RequestParams, so the caller builds
         * those requests itself.
         */
        void affirmOrder(RequestParams params);//订单确认
        void submitGoodsOrder(RequestParams params);
        void goodsOrderInfo(Context context, String order_sn);
        void getTransportInfo(Context context, String order_sn);
        void refundGoods(Context context, String order_sn,String reason);
        void userCancelOrder(Context context, String order_sn);
        void delOrder(Context context, String order_sn);
        /**
         * custom takes no arguments here, and only a callback in the task.
         */
        void custom();
        void gettingFreight(Context context, String goods_id, String goods_num);
        /**
         * Overload that adds an address and a goods variant; the presenter answers both freight
         * overloads under the same type code.
         */
        void gettingFreight(Context context, String goods_id, String goods_num, String address_id, String goods_child_id);
    }

    /**
     * Each method matches a presenter method with the callback appended. addGoodsCar names the
     * variant parameter child_id rather than goods_child_id, but it sits in the same position.
     */
    interface Task {
        void getGoodsList(String merchant_id, String type_id, String goods_name,String page,Callback.CommonCallback<String> commonCallback);
        void addGoodsCar(Context context, String merchant_id, String goods_id, String child_id,String goods_num,String user_id,Callback.CommonCallback<String> commonCallback);
        void getUserCar(Context context, String access_token, String page,String limit,Callback.CommonCallback<String> commonCallback);
        void alterCarNum(Context context, String goods_num, String car_id,Callback.CommonCallback<String> commonCallback);
        void delCar(Context context, String car_id,Callback.CommonCallback<String> commonCallback);
        void getAddress(Context context, String access_token,Callback.CommonCallback<String> commonCallback);
        void affirmOrder(RequestParams params,Callback.CommonCallback<String> commonCallback);
        void submitGoodsOrder(RequestParams params,Callback.CommonCallback<String> commonCallback);
        void goodsOrderInfo(Context context, String order_sn,Callback.CommonCallback<String> commonCallback);
        void getTransportInfo(Context context, String order_sn,Callback.CommonCallback<String> commonCallback);
        void refundGoods(Context context, String order_sn,String reason,Callback.CommonCallback<String> commonCallback);
        void userCancelOrder(Context context, String order_sn,Callback.CommonCallback<String> commonCallback);
        void delOrder(Context context, String order_sn,Callback.CommonCallback<String> commonCallback);
        void custom(Callback.CommonCallback<String> commonCallback);
        void gettingFreight(Context context, String goods_id, String goods_num,Callback.CommonCallback<String> commonCallback);
        void gettingFreight(Context context, String goods_id, String goods_num, String address_id, String goods_child_id,Callback.CommonCallback<String> commonCallback);
    }
}
