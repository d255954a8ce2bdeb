/*
 * Links view, presenter and task for recommended courses. The presenter calls
 * Task.getRecommendCourse, and that callback drives View.Success, Faild and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface BoutiqueClassServiseContract {
    interface View extends BaseView<Presenter>{

        void Success(String result);

        void Faild();

        void finishLoad();
    }
    interface Presenter extends BasePresenter{
        /**
         * page and limit stay strings all the way into the request body.
         */
        void getRecommendCourse(String page,String limit);
    }

    interface Task{
        void getRecommendCourse(String page,String limit,Callback.CommonCallback<String> callback);
    }
}
