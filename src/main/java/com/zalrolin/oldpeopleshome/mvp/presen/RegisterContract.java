/*
 * Declares the registration MVP contract: Task sends the register and message requests with a
 * callback, Presenter exposes the same two actions without one, and View receives the outcome
 * through Success, loginFaild and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface RegisterContract {

    interface Task {
        /**
         * invite_user is left out of the request when it is empty.
         */
        void register(String mobile, String verify, String password, String device, String device_id, String system, String invite_user, Callback.CommonCallback<String> callback);

        void sendMessage(String phone, Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {
        /**
         * Mirrors Task.register without the callback, so the presenter decides how the result
         * reaches the View.
         */
        void register(String mobile, String verify, String password, String device, String device_id, String system, String invite_user);

        void sendMessage(String phone);
    }

    interface View extends BaseView<Presenter> {
        void loginFaild();

        void Success(String result, int code);

        void finishLoad();
    }
}
