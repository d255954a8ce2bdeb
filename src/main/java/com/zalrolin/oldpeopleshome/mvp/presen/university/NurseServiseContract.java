/*
 * Contract for two list requests. Each Presenter method maps to a Task method with an added
 * callback, and the View receives the raw reply plus a code naming the request.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface NurseServiseContract {
    interface View extends BaseView<Presenter>{
        void Success(String bean,int code);
        void Faild();
        void finishLoad();
    }
    interface  Presenter extends BasePresenter{
        void getCourseClassify(String type_cate);
        void getTrain(String page,String limit,String cate_two);
    }
    interface Task{
        void getCourseClassify(String type_cate, Callback.CommonCallback<String> callback);
        void getTrain(String page,String limit,String cate_two, Callback.CommonCallback<String> callback);
    }
}
