/*
 * Links view, presenter and task for three paged lists and one delete. Each presenter method has a
 * matching Task method with an added callback, and the view receives every success through a
 * single coded Success call.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface MyUniversityServiseContract {
    interface View extends BaseView<Presenter>{

        /**
         * requestCode separates the four requests, since they share this one success callback.
         */
        void Success(String result, int requestCode);

        void Faild();

        void finishLoad();
    }
    interface Presenter extends BasePresenter{
        /**
         * The token is passed in by the caller, so this contract does no storage lookup.
         */
        void getCourseWatch(String page, String limit, String access_token);
        void getMyTrain(String page, String limit, String access_token);
        void getMyUniversity(String page, String limit, String access_token);
        /**
         * Takes no paging, only the id of the entry to delete and the token.
         */
        void delCourseWatch(String course_watch_id, String access_token);
    }
    interface Task{
        void getCourseWatch(String page, String limit, String access_token,Callback.CommonCallback<String> callback);
        void getMyTrain(String page, String limit, String access_token,Callback.CommonCallback<String> callback);
        void getMyUniversity(String page, String limit, String access_token,Callback.CommonCallback<String> callback);
        void delCourseWatch(String course_watch_id, String access_token,Callback.CommonCallback<String> callback);
    }
}
