/*
 * Declares the three roles for the consultation screen: the View shows results, the Presenter is
 * called by the View, and the Task sends the HTTP requests and reports back through an xUtils
 * callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * 健康顾问(会诊)
 */
public interface CommitteeContract {

    /**
     * Success receives the raw response text plus a what code that tells the View which request
     * answered.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 请求成功以后的回调
         */
        void Success(String result , int what);

        /**
         * 请求失败以后的回调
         */
        void Faild();

        /**
         * Called once a request ends, right after hiddenLoadding.
         */
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        /**
         * 科室
         */
        void get_department();

        /**
         * 会诊问题列表
         */
        void get_question(String search, String department_id, String type,
                          String question_status, String page, String limit, String ss, String access_token);
    }

    /**
     * Each Task method mirrors a Presenter method and adds one callback parameter.
     */
    interface Task {
        /**
         * 科室
         */
        void get_department(final Callback.CommonCallback<String> callback);

        /**
         * 会诊问题列表
         */
        void get_question(String search, String department_id, String type, String question_status,
                          String page, String limit, String ss, String access_token, final Callback.CommonCallback<String> callback);
    }
}
