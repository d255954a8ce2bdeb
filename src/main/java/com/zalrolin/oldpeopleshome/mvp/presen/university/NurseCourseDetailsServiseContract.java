/*
 * Ties the course details View, Presenter and Task into one contract. The presenter calls a Task
 * method with a callback, and that callback feeds the View. Success carries the raw reply with a
 * per-request code, while Faild and finishLoad carry no data.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface NurseCourseDetailsServiseContract {
    interface View extends BaseView<Presenter>{
             /**
              * bean is the unparsed response string, and code tells which request it answers.
              */
             void Success(String bean,int code);
             void Faild();
             void finishLoad();
    }
    interface Presenter extends  BasePresenter{
        void getCourseInfo(String course_id,String access_token);
        void getCourseComment(String course_id,String page,String limit );
        void getCourseHour(String course_id,String page,String limit);
        void courseCollect(String course_id,String type,String access_token);
        void courseNumAdd(String course_id,String num);
        void addcoursewatch(String course_id,String watch_time ,String access_token);
    }
    interface Task{
        /**
         * Each Task method reports back only through callback, and the presenter passes a
         * CacheCallback here.
         */
        void getCourseInfo(String course_id,String access_token, Callback.CommonCallback<String> callback);
        void getCourseComment(String course_id,String page,String limit, Callback.CommonCallback<String> callback);
        void getCourseHour(String course_id,String page,String limit ,Callback.CommonCallback<String> callback);
        void courseCollect(String course_id,String type,String access_token,Callback.CommonCallback<String> callback);
        void courseNumAdd(String course_id,String num,Callback.CommonCallback<String> callback);
        void addcoursewatch(String course_id,String watch_time ,String access_token,Callback.CommonCallback<String> callback);
    }
}
