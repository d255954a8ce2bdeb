/*
 * Declares the roles for a question browsing screen. The presenter fetches both the question list
 * and the department list, and the task sends each with an xUtils callback. The view gets both
 * results through one Success method whose request code tells them apart.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ProblemContract {

    interface View extends BaseView<Presenter> {

        void Success(String value, int requestCode);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter  {

        void get_question( String search, String department_id, String type, String question_status, String page, String limit, String access_token);

        void get_department();
    }

    interface Task {



        void get_question( String search, String department_id, String type, String question_status, String page, String limit, String access_token, Callback.CommonCallback<String> callback);

        /**
         * Takes no token or filter, so the department list request carries only the callback.
         */
        void get_department(Callback.CommonCallback<String> callback);

    }
    }
