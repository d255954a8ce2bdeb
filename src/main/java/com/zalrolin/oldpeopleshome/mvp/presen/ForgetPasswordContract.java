/*
 * Contract for resetting a forgotten password with an SMS code. The Presenter's two calls map one
 * to one onto Task calls that take an xUtils callback. Neither side needs a Context or an access
 * token, because the user is not logged in.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ForgetPasswordContract {
    interface Presenter extends BasePresenter {
        /**
         * password and re_password are both forwarded; nothing on this side compares them.
         */
        public void forgetPassword(String mobile, String verify, String password, String re_password);
        public void sendMessage(String mobile);

    }
    interface View extends BaseView<ForgetPasswordContract.Presenter> {
        public void finishLoad();
        public void Faild();
        /**
         * requestCode tells the reset reply apart from the SMS reply.
         */
        public void Success(String data, int requestCode);

    }
    interface Task {
        public void forgetPassword(String mobile, String verify, String password, String re_password, Callback.CommonCallback<String> callback);
        public void sendMessage(String mobile,Callback.CommonCallback<String> callback);
    }
}
