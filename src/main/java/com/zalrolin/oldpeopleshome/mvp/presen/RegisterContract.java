package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * Links the register Task, Presenter and View. Presenter methods match the Task ones, minus the
 * callback.
 */
public interface RegisterContract {

    interface Task {
        /**
         * Both password and repassword are passed on. This layer does not compare them.
         */
        void register(String phone, String openid, String unionid, String code, String password, String repassword, String access_token, Callback.CommonCallback<String> callback);

        void sendMessage(String phone, Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {
        void register(String phone, String openid, String unionid, String code, String password, String repassword,String access_token);

        void sendMessage(String phone);
    }

    interface View extends BaseView<Presenter> {
        void loginFaild();

        /**
         * code tells the view which request succeeded.
         */
        void Success(String result, int code);

        void finishLoad();
    }
}
