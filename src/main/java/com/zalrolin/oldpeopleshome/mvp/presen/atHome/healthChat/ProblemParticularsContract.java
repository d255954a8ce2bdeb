/*
 * Declares the roles for one question's detail screen: paged loading of its details, posting a
 * user reply, and a count update named add_num, each with a token. Task methods take the same
 * arguments plus an xUtils callback. The view sees every result through one Success method keyed
 * by request code, and all failures through Faild.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ProblemParticularsContract {
    interface View extends BaseView<Presenter> {

        void Success(String value, int requestCode);

        void Faild();

        void finishLoad();

    }
    interface Presenter extends BasePresenter {


        void info( String question_id, String page, String limit, String access_token);

        /**
         * doctor_id may be null or empty, in which case the task leaves it out of the request.
         */
        void user_reply( String question_id, String reply_message, String type, String doctor_id, String access_token);

        void add_num(String question_id, String access_token);

    }
    interface Task {

        void info( String question_id, String page, String limit, String access_token, Callback.CommonCallback<String> callback);

        void user_reply( String question_id, String reply_message, String type, String doctor_id, String access_token, Callback.CommonCallback<String> callback);



        void add_num( String question_id, String access_token, Callback.CommonCallback<String> callback);

    }
}
