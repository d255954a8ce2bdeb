/*
 * Declares the university screen's view, presenter and task roles: the presenter asks for
 * recommended courses, teachers or the banner, and the task posts each request with a callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface UniversityServiseContract {
    interface View extends BaseView<Presenter> {
        /**
         * The type code tells the view which request the info string answers.
         */
        void Success(String info, int type);

        void Faild();
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void getRecommendCourse(String page, String limit);

        void getTeacher(String page, String limit);

        void getBanner();

    }

    interface Task {
        void getRecommendCourse(String page, String limit, Callback.CommonCallback<String> callback);

        void getTeacher(String page, String limit, Callback.CommonCallback<String> callback);

        void getBanner(Callback.CommonCallback<String> callback);

    }

}
