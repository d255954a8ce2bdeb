/*
 * Declares the payment screen contract. The Presenter takes payment and coupon requests, the Task
 * adds an xUtils callback and performs them, and the View receives the results tagged by request
 * code.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ActivityPayMoneyContract {
    interface Presenter extends BasePresenter {
        /*支付活动接口*/
        void pay_activity(String activity_order_id, String order_num, String pay_type, String app_or_pc, String pay_pwd, String pay_money,String token_id);
        /*获取当前用服务券*/
        void get_promotion(String token_id);


    }

    interface Task {
        /*支付活动接口*/
        void pay_activity(String activity_order_id, String order_num, String pay_type, String app_or_pc, String pay_pwd, String pay_money,String token_id, Callback.CommonCallback<String> callBack);
        /*获取当前用服务券*/
        void get_promotion(String token_id, Callback.CommonCallback<String> callBack);

    }

    interface View extends BaseView<Presenter> {
        /**
         * reqCode 1029 marks the payment reply and 1028 marks the coupon reply.
         */
        void Success(String data, int reqCode);

        void Faild();

        void finishLoad();

    }
}
