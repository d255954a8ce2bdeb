/*
 * Declares view, presenter and task roles for paging through the current user's own forum posts,
 * authorized by an access token.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface MyForumPostsContract {
    interface View extends BaseView<Presenter> {
        /**
         * Success has no code parameter, because this contract defines only one request.
         */
        void Success(String result);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void get_my_forum(String access_token, String page, String limit);
    }

    interface Task{
        void get_my_forum(String access_token, String page, String limit,Callback.CommonCallback<String> commonCallback);
    }
}
