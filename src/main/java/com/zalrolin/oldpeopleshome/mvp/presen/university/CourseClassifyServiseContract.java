/*
 * Links view, presenter and task for course categories. The presenter forwards type_cate to the
 * task, and the task's callback drives View.Success, Faild and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface CourseClassifyServiseContract {
    interface View extends BaseView<Presenter>{

        void Success(String result);

        void Faild();

        void finishLoad();

    }
    interface Presenter extends BasePresenter{
        /**
         * type_cate is the only input and is passed straight through as a string.
         */
        void getCourseClassify(String type_cate);

    }

    interface Task{
        void getCourseClassify(String type_cate,Callback.CommonCallback<String> callback);
    }
}
