/*
 * Declares the MVP contract for the health manager and watch screens. The View gets a single
 * Success callback tagged by a code, plus failure and finish hooks. The Presenter takes the view's
 * inputs, and the Task performs each request with an xUtils callback. Several operations take a
 * prebuilt RequestParams, so for those the caller must fill in every request field.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface HealthManagerContract {
    interface View extends BaseView<Presenter> {
        void Success(String res, int descode);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void loginWatch();

        /**
         * The argument order differs from the Task: the presenter takes deviceId then token, while
         * the Task takes token then device id. An implementation must swap them when forwarding.
         */
        void deviceInfo(String deviceId, String access_token);

        /**
         * Same swap as deviceInfo: userId comes first here, but the token comes first in the Task.
         */
        void userInfo(String userId, String access_token);

        void healthData(RequestParams params);

        void getWatchInfo(String access_token);

        /**
         * The order here is type, token, user_id, while the Task expects token, user_id, type.
         */
        void healthRecord(String type, String access_token, String user_id);

        void alertDevice(RequestParams params);

        void setSIM(String imei, String access_token, String sim);

        void setEquipment(RequestParams params);

        void myCircleCustomer(String access_token);

        void bindDevice(RequestParams params);

        void bindUserInfo(String access_token);

        /**
         * The showloading flag exists only on the presenter side; the Task version has no such
         * flag, so any indicator handling belongs to the presenter.
         */
        void healthIndex(String index, String accesstoken, boolean showloading);

        void joinCircle(String access_token, String circle_id);
    }

    interface Task {
        void loginWatch(Callback.CommonCallback<String> callback);

        void deviceInfo(String access_token, String deviceid, Callback.CommonCallback<String> callback);

        void userInfo(String access_token, String userId, Callback.CommonCallback<String> callback);

        void healthData(RequestParams params, Callback.CommonCallback<String> callback);

        void getWatchInfo(String access_token, Callback.CommonCallback<String> callback);

        void healthRecord(String access_token, String user_id, String type, Callback.CommonCallback<String> callback);

        void alertDevice(RequestParams params, Callback.CommonCallback<String> callback);

        void setSIM(String imei, String access_token, String sim, Callback.CommonCallback<String> callback);

        void setEquipment(RequestParams params, Callback.CommonCallback<String> callback);

        void myCircleCustomer(String access_token, Callback.CommonCallback<String> callback);

        void bindDevice(RequestParams params, Callback.CommonCallback<String> callback);

        void bindUserInfo(String access_token, Callback.CommonCallback<String> callback);

        void healthIndex(String index, String accessToken, Callback.CommonCallback<String> callback);

        void joinCircle(String access_token, String circle_id, Callback.CommonCallback<String> callback);
    }
}
