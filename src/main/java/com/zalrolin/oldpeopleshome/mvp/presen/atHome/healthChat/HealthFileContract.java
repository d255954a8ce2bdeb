/*
 * Declares the contract for loading the circles tied to an access token. The Presenter takes the
 * token, the Task posts it with a callback supplied by the caller, and the View receives either
 * the body with an integer code or a failure signal.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface HealthFileContract {

    interface Task {
        void myCircle(String access_token, Callback.CommonCallback<String> callback);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result, int code);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void myCircle(String access_token);
    }
}
