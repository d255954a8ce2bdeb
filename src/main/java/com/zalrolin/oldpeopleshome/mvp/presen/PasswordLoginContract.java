/*
 * Defines the password-login contract: the view's three result hooks, the presenter's single entry
 * point, and a Task that makes the request and reports through an xUtils callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface PasswordLoginContract {
    interface View extends BaseView<Presenter> {
        void loginFaild();
        /**
         * Receives the raw server reply from the presenter's onSuccess.
         */
        void Success(String result);
        void finishLoad();
    }
    interface Presenter extends BasePresenter {
        void passwordLogin(String mobile,String password, String device, String device_id, String system);
    }

    interface Task{
        void passwordLogin(String mobile,String password, String device, String device_id, String system,Callback.CommonCallback<String> callback);
    }
}
