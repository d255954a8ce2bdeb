/*
 * Defines the order screen's MVP roles. The view registers a presenter. The presenter forwards the
 * three paged order-list requests to a task. The task posts each one with an xUtils callback.
 * Every request also carries an Android Context, which the task uses to read the stored token.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.order;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface MyOrderSubscribeManagerContract {


    interface Presenter extends BasePresenter {
        /**
         * page and limit are strings and are passed through to the server unchanged.
         */
        void houseOrder(Context context, String access_token, String page, String limit);
        void roomOrder(Context context, String access_token, String page, String limit);
        void severOrder(Context context, String access_token, String page, String limit);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result, int code);

        void Faild();

        void finishLoad();
    }

    interface Task{
        void houseOrder(Context context, String access_token, String page, String limit, Callback.CommonCallback<String> callback);
        void roomOrder(Context context, String access_token, String page, String limit, Callback.CommonCallback<String> callback);
        void severOrder(Context context, String access_token, String page, String limit, Callback.CommonCallback<String> callback);
    }




}
