/*
 * Declares view, presenter and task roles for paging through the current user's activities with a
 * token-authorized request.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface JoinContract {
    interface View extends BaseView<Presenter> {
        /**
         * Success carries no code, because this contract defines only one request.
         */
        void Success(String result);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void get_my_activity(String access_token, String page, String limit);
    }

    interface Task{
        void get_my_activity( String access_token, String page, String limit,Callback.CommonCallback<String> commonCallback);
    }
}
