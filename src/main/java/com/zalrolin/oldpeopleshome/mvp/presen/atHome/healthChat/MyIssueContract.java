/*
 * Declares the roles for a question-list screen. The presenter takes search, department, type,
 * status and paging filters plus a token, and the task sends them with an xUtils callback. The
 * view gets the raw result through Success and failure through Faild.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface MyIssueContract {
    interface View extends BaseView<Presenter> {

        void Success(String value);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void get_question( String search, String department_id, String type, String question_status, String page, String limit, String access_token);


    }

    interface Task {
        void get_question( String search, String department_id, String type, String question_status, String page, String limit, String access_token, Callback.CommonCallback<String> callback);
    }

}
