/*
 * Declares the View, Presenter and Task roles for the sign-in screen's requests. Unlike the order
 * contract, callers pass a ready RequestParams, and the Task only carries it out. The View gets
 * each reply together with an int msgWhat showing which request it answers, except movable_switch,
 * which reports through a method of its own.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface SignInContract {
    interface View extends BaseView<Presenter> {
        /**
         * msgWhat is the fixed code the presenter attaches to each kind of request, so one handler
         * can serve them all.
         */
        void Success(String result, int msgWhat);

        void Faild();

        void finishLoad();

        void movable_switch_Success(String result);

    }

    interface Presenter extends BasePresenter {

        void get_sign_week(RequestParams params);

        void get_goods(RequestParams params);

        void buy_goods(RequestParams params);

        void getUserInfo(RequestParams params);

        void movable_switch(RequestParams params);

        void get_config(RequestParams params);

    }

    interface Task {

        void get_sign_week(RequestParams params, Callback.CommonCallback<String> callback);

        void get_goods(RequestParams params, Callback.CommonCallback<String> callback);

        void buy_goods(RequestParams params, Callback.CommonCallback<String> callback);

        void getUserInfo(RequestParams params, Callback.CommonCallback<String> callback);

        void movable_switch(RequestParams params, Callback.CommonCallback<String> callback);

        void get_config(RequestParams params, Callback.CommonCallback<String> callback);
    }
}
