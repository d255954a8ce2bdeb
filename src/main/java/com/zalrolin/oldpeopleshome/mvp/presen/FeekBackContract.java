/*
 * Contract for sending user feedback: the Presenter takes the text, the Task posts it with an
 * xUtils callback, and the View learns the outcome. Because there is only one operation,
 * View.Success takes the result with no request code.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface FeekBackContract {
    interface Presenter extends BasePresenter {
        public void userFeedback(Context context, String content, String access_token);
    }
    interface View extends BaseView<FeekBackContract.Presenter> {
        public void finishLoad();

        public void Success(String result);
        public void Faild();

    }
    interface Task {
        public void userFeedback(Context context, String content, String access_token, Callback.CommonCallback<String> callback);

    }
}
