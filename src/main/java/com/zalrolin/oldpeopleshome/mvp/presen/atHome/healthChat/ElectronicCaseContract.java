/*
 * Declares the roles for searching and deleting electronic medical records: the View receives
 * results, the Presenter is driven by the View, and the Task performs the requests.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * 健康档案
 */
public interface ElectronicCaseContract {

    /**
     * Success gets a what code, so one View can tell a list result from a delete result.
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

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        /**
         * 搜索电子病历列表
         */
        void get_medical_record(String text, String access_token, String page, String limit, String user_id);

        /**
         * 删除电子病历
         */
        void del_medical_record(String medical_record_id, String access_token);
    }

    /**
     * Task methods mirror the Presenter's, each adding the xUtils callback.
     */
    interface Task {
        /**
         * 搜索电子病历列表
         */
        void get_medical_record(final String text, String access_token, final String page, String limit, String user_id, final Callback.CommonCallback<String> callback);

        /**
         * 删除电子病历
         */
        void del_medical_record(final String medical_record_id, String access_token, Callback.CommonCallback<String> callback);
    }
}
