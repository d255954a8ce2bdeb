/*
 * Declares the three roles for issuing a forum post: a View that gets each raw reply string with
 * an int flag, a Presenter the view calls, and a Task that builds and sends the HTTP request for
 * each presenter call.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface PromptlyIssueContract {
    interface  View extends BaseView<Presenter>
    {
        void Success(String result,int flag);
        void Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter
    {
        void get_type();
        void send_forum(String forum_name,String forum_img,String forum_body,String forum_type_id,String access_token);
    }
    interface Task
    {
        void get_type(Callback.CommonCallback<String> mCallback);
        /**
         * The access token is passed in by the caller, not read from storage here.
         */
        void send_forum(String forum_name,String forum_img,String forum_body,String forum_type_id,String access_token,Callback.CommonCallback<String> mCallback);
    }
}
