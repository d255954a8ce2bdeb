/*
 * Links the course comment view, presenter and task. The View also extends BasePresenter, so a
 * screen implementing it must meet both base contracts.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface UniversityCommentServiseContract {
    interface View extends BaseView<Presenter>, BasePresenter {
        void     Success(String result);
        void     Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter {
        void getCourseComment(String access_token, String course_id, String score, String content);
    }
    /**
     * The task gets the same four values plus the callback that receives the raw reply.
     */
    interface Task {
        void getCourseComment(String access_token, String course_id, String score, String content, Callback.CommonCallback<String> callback);

    }
}
