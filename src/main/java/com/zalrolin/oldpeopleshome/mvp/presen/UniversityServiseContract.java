/*
 * Declares the view, presenter and task roles for the university service: the presenter receives
 * prebuilt request params, and the view gets success, failure and load-finished callbacks.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.http.RequestParams;

public interface UniversityServiseContract {
    interface View extends BaseView<Presenter>{
        void Success(String result);
        void Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter{
        void UniversityServise(RequestParams params);
    }
    interface Task{

    }
}
