/*
 * Declares the course purchase roles. The presenter runs four requests, the task sends each one
 * with a callback, and the view receives every response tagged by an integer flag.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.buycourse;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface BuyCourseContract{
    interface View extends BaseView<Presenter>{
        /**
         * requestFlag tells which request produced the response, since all four requests report
         * through this one method.
         */
        void Success(String response,int requestFlag);
        void Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter{
        /**
         * Callers build the full RequestParams, URL and fields included; the presenter only adds
         * the callback.
         */
        void get_config(RequestParams requestParams);
        void submit_course_order(RequestParams requestParams);
        void pay_course_order(RequestParams requestParams);
        void get_promotion(RequestParams requestParams);
    }
    interface Task{
        void get_config(RequestParams requestParams, Callback.CommonCallback<String> commonCallback);
        void submit_course_order(RequestParams requestParams,Callback.CommonCallback<String> commonCallback);
        void pay_course_order(RequestParams requestParams,Callback.CommonCallback<String> commonCallback);
        void get_promotion(RequestParams requestParams,Callback.CommonCallback<String> commonCallback);
    }
}
