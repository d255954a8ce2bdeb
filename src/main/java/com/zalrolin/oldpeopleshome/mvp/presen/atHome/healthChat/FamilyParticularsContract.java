/*
 * Declares the View, Presenter and Task roles for one family circle: listing its members, renaming
 * it, leaving it, removing a member, dissolving it, and a get_circle_red request. Every Presenter
 * method takes the circle id and the access token, and each Task method repeats those arguments
 * with an xUtils callback added.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * 家庭信息
 */
public interface FamilyParticularsContract {

    /**
     * Success carries a what code, as several requests share this one View.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 请求成功以后的回调
         */
        void Success(String result, int what);

        /**
         * 请求失败以后的回调
         */
        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        /**
         * 家庭成员列表
         */
        void circleDetail(String circle_id, String access_token);

        /**
         * 修改圈名
         */
        void alertCircleName(String circle_id, String circle_name, String access_token);

        /**
         * 退出家庭
         */
        void exitCircle(String circle_id, String access_token);

        /**
         * 踢出成员
         */
        void shiftOutMembe(String circle_id, String user_id, String access_token);

        /**
         * 解散家庭
         */
        void delCircle(String circle_id, String access_token);

        /**
         * Like the other requests, it takes only the circle id and the access token.
         */
        void get_circle_red(String circle_id, String access_token);
    }

    /**
     * Each Task method takes the matching Presenter method's arguments plus a callback.
     */
    interface Task {
        /**
         * 家庭成员列表
         */
        void circleDetail(final String circle_id, String access_token, final Callback.CommonCallback<String> callback);

        /**
         * 修改圈名
         */
        void alertCircleName(final String circle_id, String circle_name, String access_token, final Callback.CommonCallback<String> callback);

        /**
         * 退出家庭
         */
        void exitCircle(String circle_id, String access_token, final Callback.CommonCallback<String> callback);

        /**
         * 踢出成员
         */
        void shiftOutMembe(String circle_id, String user_id, String access_token, final Callback.CommonCallback<String> callback);

        /**
         * 解散家庭
         */
        void delCircle(String circle_id, String access_token, final Callback.CommonCallback<String> callback);

        /**
         * Same arguments as the Presenter's get_circle_red, plus the callback.
         */
        void get_circle_red(String circle_id, String access_token, final Callback.CommonCallback<String> callback);

    }
}
