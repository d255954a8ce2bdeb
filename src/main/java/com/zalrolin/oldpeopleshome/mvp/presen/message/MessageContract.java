/*
 * Defines the three roles of the message screen's MVP split. The view registers a presenter. The
 * presenter forwards each request to a task. The task posts it over HTTP with an xUtils callback,
 * which the presenter turns back into view calls. Each Presenter method has a Task twin that takes
 * the same arguments plus the callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.message;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface MessageContract {

    interface Presenter extends BasePresenter {
        void newsList(String access_token, String type, String page, String limit);
        void delMessage(String id);
        void messageDetail(String message_id);
        void examine(String access_token,String examine_id,String status);

        void get_chat_win(RequestParams params);
        void del_chat_win(RequestParams params);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Receives the raw response body and an integer that tells the view which request the body
         * answers.
         */
        void Success(String result, int code);

        void Faild();

        void finishLoad();
    }

    interface Task{
        void newsList(String access_token, String type, String page, String limit, Callback.CommonCallback<String> callback);
        void delMessage(String id,Callback.CommonCallback<String> callback);
        void messageDetail(String message_id,Callback.CommonCallback<String> callback);
        void examine(String access_token,String examine_id,String status,Callback.CommonCallback<String> callback);

        void get_chat_win(RequestParams params,Callback.CommonCallback<String> callback);
        void del_chat_win(RequestParams params,Callback.CommonCallback<String> callback);
    }




}
