/*
 * Declares the Presenter, View and Task roles that WatchManagerPresenter wires together. The view
 * calls the Presenter's request methods, the Presenter drives a Task that reports through xUtils
 * callbacks, and each reply returns to the View as a string with a numeric tag.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import com.lzy.okgo.callback.StringCallback;
import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface WatchManagerContract {
    interface Presenter extends BasePresenter {
        void healthIndex(RequestParams requestParams);

        void loginWatch();

        void getWatchInfo(String deviceNo);

        void setAlertTime(RequestParams requestParams);

        void editKinshipPhone(RequestParams requestParams);

        void setEquipment(RequestParams requestParams);

        void restartEquipment(RequestParams requestParams);

        /**
         * An overload of healthIndex in which isShow lets the caller decide whether the loading
         * indicator appears.
         */
        void healthIndex(String access_token, String imei, boolean isShow);
    }

    /**
     * Declares only the result methods. setPresenter, showLoadding and hiddenLoadding, which the
     * presenter also calls, come through BaseView.
     */
    interface View extends BaseView<Presenter> {
        void Success(String result, int code);

        void Faild();

        void finishLoad();
    }

    interface Task {
        void healthIndex(RequestParams requestParams, Callback.CommonCallback<String> callback);

        void healthIndex(String access_token, String imei, Callback.CommonCallback<String> callback);

        void loginWatch(Callback.CommonCallback<String> callback);

        /**
         * The two getWatchInfo overloads differ only in callback type, OkGo's StringCallback
         * versus xUtils' CommonCallback. Any Task must implement both, and a bare null argument
         * matches both and won't compile without a cast.
         */
        void getWatchInfo(String deviceNo, StringCallback commonCallback);

        void getWatchInfo(String deviceNo, Callback.CommonCallback<String> callback);

        void setAlertTime(RequestParams requestParams, Callback.CommonCallback<String> callback);

        void editKinshipPhone(RequestParams requestParams, Callback.CommonCallback<String> callback);

        void setEquipment(RequestParams requestParams, Callback.CommonCallback<String> callback);

        void restartEquipment(RequestParams requestParams, Callback.CommonCallback<String> callback);
    }
}
