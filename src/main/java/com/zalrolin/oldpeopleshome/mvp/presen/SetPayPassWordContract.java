/*
 * Declares the roles of the pay-password screen. Task fetches user info, sets the payment password
 * and sends a message to a mobile number, each with a callback. Presenter offers the same calls
 * without one, and View takes the raw reply with a code, a failure signal and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface SetPayPassWordContract {
    interface Task {
        /**
         * Takes a prebuilt RequestParams, unlike the other calls, so the caller chooses the URL
         * and fields.
         */
        void getUserInfo(RequestParams params, Callback.CommonCallback<String> callback);

        /**
         * Both pay_password and confirm_password are passed through; no comparison between them is
         * declared here.
         */
        void setPayPassword(Context context, String access_token, String mobile, String verify, String pay_password, String confirm_password, Callback.CommonCallback<String> callback);

        void sendMessage(String mobile, Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {
        void getUserInfo(RequestParams params);

        void setPayPassword(Context context, String access_token, String mobile, String verify, String pay_password, String confirm_password);

        void sendMessage(String mobile);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result, int code);

        void Faild();

        void finishLoad();

    }
}
