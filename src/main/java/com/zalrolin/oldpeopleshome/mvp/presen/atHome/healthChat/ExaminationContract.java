/*
 * Declares the View, Presenter and Task roles for a paged list of exam reports.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * 检查
 */
public interface ExaminationContract {

    /**
     * Success takes only the raw response text; with a single request there is no what code.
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
         * 体检报告接口
         */
        void examReport(String page, String limit, String access_token);
    }

    /**
     * The Task takes page, limit and token plus the callback.
     */
    interface Task {
        /**
         * 体检报告接口
         */
        void examReport(final String page, String limit, String access_token,final Callback.CommonCallback<String> callback);
    }
}
