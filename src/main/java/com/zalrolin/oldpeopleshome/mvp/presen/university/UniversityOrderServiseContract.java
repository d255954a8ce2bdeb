/*
 * Links the university order view, presenter and task. View.Success receives a code that tells the
 * two replies apart, and the list request takes a ready-made RequestParams instead of separate
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface UniversityOrderServiseContract {
    interface View extends BaseView<Presenter>, BasePresenter {
        void     Success(String result,int code);
        void     Faild();
        void finishLoad();
    }


    interface Presenter extends BasePresenter {
        void getMyUniversityInfo(String idss, int type, String access_token);

        void school_order_list(RequestParams params);
    }
    interface Task {
        /**
         * type 0 means idss is an order id, and any other value means it is an order number.
         */
        void getMyUniversityInfo(String idss,int type, String access_token, Callback.CommonCallback<String> callback);
        void school_order_list(RequestParams params, Callback.CommonCallback<String> commonCallback);
    }
}
