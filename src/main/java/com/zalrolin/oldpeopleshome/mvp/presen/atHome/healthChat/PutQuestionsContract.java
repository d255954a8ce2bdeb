/*
 * Declares the roles for submitting a new question. The presenter takes sex, age, description,
 * image value and token, and the task sends them with an xUtils callback. The view receives the
 * raw reply through Success, or a failure through Faild.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface PutQuestionsContract {

    interface View extends BaseView<Presenter> {

        void Success(String value);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {

        void askQuestion(String sex, String age, String question_desc, String question_img, String access_token);


    }

    interface Task {
        void askQuestion(String sex, String age, String question_desc, String question_img, String access_token, Callback.CommonCallback<String> callback);

    }
}
