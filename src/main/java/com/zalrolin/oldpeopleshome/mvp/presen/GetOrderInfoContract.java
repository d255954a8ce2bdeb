/*
 * Contract for one order's detail screen: fetch the order, request a room refund, or cancel the
 * order. The Presenter methods take a Context so the Task can read the stored token. Each Task
 * method returns its reply through an xUtils callback, and View.Success carries a request code
 * that says which operation answered.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface GetOrderInfoContract {
    interface Presenter extends BasePresenter {
        public void getOrderInfo(Context context,String order_id);
        /**
         * The parameter is named refundRoom but holds the order identifier that the Task posts.
         */
        public void refundRoom(Context context,String refundRoom);
        /**
         * Declared without public, but interface members are public anyway.
         */
        void userCancelOrder(Context context,String order_id);
    }
    interface View extends BaseView<GetOrderInfoContract.Presenter> {
        public void finishLoad();

        public void Success(String result, int requestCode);
        public void Faild();

    }
    interface Task {
        public void getOrderInfo(Context context, String order_id, Callback.CommonCallback<String> callback);
        public void refundRoom(Context context, String refundRoom, Callback.CommonCallback<String> callback);
        public void userCancelOrder(Context context, String order_id, Callback.CommonCallback<String> callback);
    }
}
