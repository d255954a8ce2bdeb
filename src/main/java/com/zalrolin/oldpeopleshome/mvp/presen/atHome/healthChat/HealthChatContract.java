/*
 * Declares the doctor-list contract. The View receives each response body with an integer code,
 * the Presenter exposes three doctor queries plus the department and title lookups, and the Task
 * performs the raw requests with a callback supplied by the caller.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface HealthChatContract {

    interface Task {
        void allDoctor(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend, Callback.CommonCallback<String> callback);

        void getDepartment(Callback.CommonCallback<String> callback);

        void doctorTitle(Callback.CommonCallback<String> callback);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result, int code);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void allDoctor(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend);

        /**
         * allDoctor2 and allDoctor3 take exactly the same arguments as allDoctor; in the
         * presenter, only the code handed back to the View differs.
         */
        void allDoctor2(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend);

        void allDoctor3(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend);

        void getDepartment();

        void doctorTitle();
    }
}
