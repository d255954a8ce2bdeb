/*
 * Declares the view, presenter and task roles for the forum list screen: the presenter turns view
 * requests into task calls, and the task posts them and reports back through an xUtils callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ForumContract {
    interface View extends BaseView<ForumContract.Presenter> {
        /**
         * Receives the raw response text; Code tells which request produced it, since both the
         * list and the type requests report through this one method.
         */
        void Success(String result, int Code);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void get_forum(String forum_type_id, String page, String limit, String type);

        void get_type();
    }

    interface Task {
        void get_forum(String forum_type_id, String page, String limit, String type, Callback.CommonCallback<String> commonCallback);

        void get_type(Callback.CommonCallback<String> commonCallback);
    }
}
