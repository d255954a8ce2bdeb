/*
 * Declares the View, Presenter and Task roles for loading one doctor's details by id.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * 医生详情
 */
public interface DoctorDetailsContract {

    /**
     * Success carries the raw response text and a what code that identifies the request.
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
         * 加载结束
         */
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取医生详情
         */
        void get_doctor_info(String doctor_id);
    }

    /**
     * The Task takes the same doctor id plus the xUtils callback that receives the response.
     */
    interface Task {
        /**
         * 获取医生详情
         */
        void get_doctor_info(String doctor_id, final Callback.CommonCallback<String> callback);
    }
}
