/*
 * Links the university list view, presenter and task. Success takes no result code here, since the
 * presenter makes only one kind of request.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface TransactionSchoolServiseContract {
    interface View extends BaseView<Presenter> {
        void     Success(String result);
        void     Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter {
              void getUniversityList(String page, String limit);
    }
    interface Task {
          void getUniversityList(String page, String limit, Callback.CommonCallback<String> callback);
    }
}
