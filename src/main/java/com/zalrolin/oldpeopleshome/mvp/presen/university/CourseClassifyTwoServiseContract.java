/*
 * Links view, presenter and task for courses under one course_type_two. Paging and the type id
 * flow from the presenter to the task unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface CourseClassifyTwoServiseContract {
    interface View extends BaseView<Presenter>{

        void Success(String result);

        void Faild();

        void finishLoad();
    }
    interface Presenter extends BasePresenter{
        /**
         * All three arguments are strings that go straight into the request body.
         */
        void getCourse(String page, String limit, String course_type_two);
    }
    interface Task{
        void getCourse(String page, String limit, String course_type_two,Callback.CommonCallback<String> callback);

    }
}
