/*
 * Ties the order submission screen, its presenter and its network task together. The presenter
 * starts requests without taking callbacks, the task performs them and reports to an xUtils
 * callback, and the view receives the results.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface SubmitUniversityOrderServiseContract {

    interface View extends BaseView<Presenter> {
        /**
         * code tells which request produced result: SubmitUniversityOrderPresenter passes 1017,
         * 1016 or 1040.
         */
        void     Success(String result,int code);
        void     Faild();
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void universityInfo(String college_id);
        void submitUniversityOrder(String college_address_id, String old_man, String reserve_user, String reserve_ralation, String reserve_mobile, String order_money, String access_token);
        void custom();
    }
    /**
     * Each method takes the callback that receives the raw string reply.
     */
    interface Task {
        void universityInfo(String college_id, Callback.CommonCallback<String> callback);
        void submitUniversityOrder(String college_address_id, String old_man, String reserve_user, String reserve_ralation, String reserve_mobile, String order_money, String access_token, Callback.CommonCallback<String> callback);
        void custom( Callback.CommonCallback<String> commonCallback);
    }

}
