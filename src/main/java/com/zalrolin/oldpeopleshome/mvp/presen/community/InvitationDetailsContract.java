/*
 * Declares the roles for a single post's detail screen: loading the post, replying, listing
 * replies, counting actions and following. The presenter relays each to a task method that takes
 * an access token and an xUtils callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface InvitationDetailsContract {
    interface View extends BaseView<Presenter> {
        /**
         * All six presenter requests report here, told apart only by the integer code the
         * presenter attaches.
         */
        void Success(String result, int Code);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void get_forum_info(String access_token, String forum_id);

        void reply_forum(String forum_id, String f_message, String parent_id, String access_token);
        void reply_forum_list(String forum_id, String page, String limit, String access_token);

        void add_num(String forum_id, String type, String status, String access_token);
        /**
         * add_num2 has no task counterpart; the presenter serves it with the task's add_num and a
         * different result code.
         */
        void add_num2(String forum_id, String type, String status, String access_token);

        void follow(String forum_id, String type, String access_token);
    }

    interface Task {
        void get_forum_info(String access_token, String forum_id, Callback.CommonCallback<String> commonCallback);

        void reply_forum(String forum_id, String f_message, String parent_id, String access_token, Callback.CommonCallback<String> commonCallback);
        void reply_forum_list(String forum_id, String page, String limit,String access_token, Callback.CommonCallback<String> commonCallback);

        void add_num(String forum_id, String type, String status, String access_token,Callback.CommonCallback<String> commonCallback);

        void follow(String forum_id, String type, String access_token, Callback.CommonCallback<String> commonCallback);
    }
}
