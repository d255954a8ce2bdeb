/*
 * Declares the view, presenter and task roles for loading one inquiry's details: the presenter
 * passes an inquiry id to the task, and the task's xUtils string callback reaches the view through
 * Success, Faild and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface InquiryPayOkContract {

    interface View extends BaseView<Presenter> {

        void Success(String value);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {

        void get_inquiry_info(String inquiry_id);

    }

    interface Task {
        void get_inquiry_info(String inquiry_id, Callback.CommonCallback<String> callback);

    }
}
