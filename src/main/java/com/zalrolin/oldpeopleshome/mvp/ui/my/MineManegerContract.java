/*
 * Declares the three roles of the device-management screen: a View that receives results, a
 * Presenter that starts requests, and a Task that performs them. Each Presenter request has a Task
 * counterpart that takes an xUtils string callback. Replies reach the View through Success, Faild
 * and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface MineManegerContract {
    interface Presenter extends BasePresenter
    {
        void myDevice(String token);
        void restartEquipment(RequestParams requestParams);
        void unbindDevice(String device_id,String access_token);
        void getUserInfo(RequestParams requestParams);
        void loginWatch();
        void get_config(RequestParams requestParams);
    }
    interface View extends BaseView<Presenter>
    {
        void Faild();
        void finishLoad();
        /**
         * Success carries the raw response text plus an integer tag that tells the View which
         * request produced it, because every request reports through this one method.
         */
        void Success(String data, int tag);
    }
    interface Task
    {
        void loginWatch(Callback.CommonCallback<String> callback);
        void myDevice(String token, Callback.CommonCallback<String> callback);
        void restartEquipment(RequestParams requestParams, Callback.CommonCallback<String> callback);
        void unbindDevice(String device_id, String access_token,Callback.CommonCallback<String> callback);
        void getUserInfo(RequestParams requestParams, Callback.CommonCallback<String> callback);
        void get_config(RequestParams requestParams, Callback.CommonCallback<String> callback);
    }
}
