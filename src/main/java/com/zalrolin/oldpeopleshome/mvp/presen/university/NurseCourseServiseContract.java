/*
 * Contract for one category request. The presenter calls the Task with a callback and reports to
 * the View, whose Success takes only the raw string because no other request shares it.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface NurseCourseServiseContract {
    interface View extends BaseView<Presenter>{
          void Success(String bean);
          void Faild();
          void finishLoad();
    }
    interface Presenter extends BasePresenter{
         void getCourseClassify(String type_cate);
    }
    interface Task{
      void getCourseClassify(String type_cate, Callback.CommonCallback<String> callback);
    }
}
