/*
 * Declares the view, presenter and task roles for uploading a medical record. The presenter takes
 * an image, a title and a token, the task sends them with a callback, and the view receives the
 * outcome.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface UpCaseContract {
    interface View extends BaseView<Presenter> {
        void Success(String response);
        void Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter {
        void add_medical_record(String img, String title, String access_token);
    }
    interface Task{
        void add_medical_record(String img, String title, String access_token, Callback.CommonCallback<String> commonCallback);
    }
}
