/*
 * Declares the three roles for the friend chat: a View that receives results, a Presenter the view
 * calls with ready-made RequestParams, and a Task that sends them with an xUtils callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.chat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface OldFriendChatContract {
    interface View extends BaseView<Presenter> {
        /**
         * method carries the integer tag the presenter attaches to each reply, because all three
         * requests report through this one Success.
         */
        void Success(String result, int method);

        void Faild();

        void finishLoad();
    }


    interface Presenter extends BasePresenter {
        void get_chat_list(RequestParams params);

        void sendToFriend(RequestParams params);

        void is_read(RequestParams params);
    }

    interface Task {
        void get_chat_list(RequestParams params, Callback.CommonCallback<String> callback);

        void sendToFriend(RequestParams params, Callback.CommonCallback<String> callback);

        void is_read(RequestParams params, Callback.CommonCallback<String> callback);
    }
}
