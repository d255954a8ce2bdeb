/*
 * Declares the paged inquiry-list contract. Unlike the other contracts here, View.Success takes
 * only the body, so this view receives no code with which to tell responses apart.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface InquiryContract {

    interface Task {
        void inquiryList(String access_token, String page, String limit,Callback.CommonCallback<String> callback);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void inquiryList(String access_token, String page, String limit);

    }
}
