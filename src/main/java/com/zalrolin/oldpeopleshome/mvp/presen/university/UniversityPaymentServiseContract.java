/*
 * Links the university payment view, presenter and task. View.Success gets a code naming which
 * request replied. The presenter's pas_wod argument arrives at the task as pay_pwd.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface UniversityPaymentServiseContract {
    interface View extends BaseView<Presenter> {
        void     Success(String result,int code);
        void     Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter {
          void payUniversityOrder(String pay_money, String order_number, String pay_type, String pas_wod, String access_token);
        void get_promotion(String access_token);
    }
    interface Task {
          /**
           * The same payment values as the presenter method, followed by the callback that
           * receives the raw reply.
           */
          void payUniversityOrder(String pay_money, String order_number, String pay_type,String pay_pwd, String access_token, Callback.CommonCallback<String> callback);
        void get_promotion(String access_token, Callback.CommonCallback<String> commonCallback);
    }
}
