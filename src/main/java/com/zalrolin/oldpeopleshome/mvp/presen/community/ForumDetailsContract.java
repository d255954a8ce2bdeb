/*
 * Declares the same view, presenter and task roles as the forum list, but with only the paged
 * forum request and no type lookup.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ForumDetailsContract {
    interface View extends BaseView<ForumDetailsContract.Presenter> {
        void Success(String result, int Code);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void get_forum(String forum_type_id, String page, String limit, String type);
    }

    interface Task {
        /**
         * The task takes the callback the presenter builds, so results reach the view only through
         * that callback.
         */
        void get_forum(String forum_type_id, String page, String limit, String type, Callback.CommonCallback<String> commonCallback);
    }
}
