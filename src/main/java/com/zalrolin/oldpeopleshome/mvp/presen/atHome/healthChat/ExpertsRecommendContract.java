/*
 * Declares the roles for a paged, filterable doctor list: the View shows the raw result, the
 * Presenter takes the filters, and the Task sends them.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * 健康顾问（专家推荐）
 */
public interface ExpertsRecommendContract {

    /**
     * Success has no what code, as this contract has only one request.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 请求成功以后的回调
         */
        void Success(String result);

        /**
         * 请求失败以后的回调
         */
        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {

        /**
         * 全部的医生
         */
        void allDoctor(String page, String limit, String department_id, String parent_id, String title_id, String is_recommend);
    }

    /**
     * allDoctor matches the Presenter's signature plus the callback; it takes no access token.
     */
    interface Task {

        /**
         * 全部的医生
         */
        void allDoctor(String page, String limit, String department_id, String parent_id, String title_id, String is_recommend, Callback.CommonCallback<String> callback);
    }
}
