/*
 * Declares the search screen's three roles: the view shows results or failure and ends loading,
 * the presenter starts a search, and the task posts it and reports back through an xUtils
 * callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface UniversitySeekServiseContract {
    interface View extends BaseView<Presenter> {
        void Success(String info);

        void Faild();
        void finishLoad();
    }

    interface Presenter extends BasePresenter {

        void searchCourse(String course_name,String page,String limit);
    }

    interface Task {
        void searchCourse(String course_name,String page,String limit, Callback.CommonCallback<String> callback);

    }

}
