/*
 * Declares the three roles in the flow that replaces a bound mobile number: the Presenter the
 * screen calls, the View it reports to, and the Task that sends the HTTP requests. Each Presenter
 * method has a Task method of the same name that takes one extra xUtils callback, which is how the
 * reply returns.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface BandNewPhoneContract {
    interface Presenter extends BasePresenter {
        public void verifyOldMobile(Context context,String old_mobile,String verify,String access_token);
        public void editBindMobile(Context context,String mobile,String verify,String access_token);
        /**
         * Needs only the number: no Context and no token, so it can run before the user proves
         * anything.
         */
        public void sendMessage(String mobile);
    }
    interface View extends BaseView<BandNewPhoneContract.Presenter> {
        public void Faild();
        public void finishLoad();
        /**
         * requestCode lets one handler serve all three operations.
         */
        public void Success(String result,int requestCode);

    }
    interface Task {
        public void verifyOldMobile(Context context, String old_mobile, String verify, String access_token, Callback.CommonCallback<String> callback);
        public void editBindMobile(Context context, String mobile, String verify, String access_token, Callback.CommonCallback<String> callback);
        public void sendMessage(String mobile,Callback.CommonCallback<String> callback);
    }
}
