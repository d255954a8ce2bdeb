/*
 * Declares the service-help screen's roles. Task runs four chat endpoint requests with a callback,
 * Presenter exposes the same calls without one, and View gets each raw result with an int code, a
 * failure signal and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ServiceContract {
    interface Task{
        void custom(Callback.CommonCallback<String> callback);

        void question_type(Callback.CommonCallback<String> callback);

        /**
         * page and limit are strings, so the caller formats any numbers before passing them in.
         */
        void get_question(Context context,String question_type_id,String page,String limit,Callback.CommonCallback<String> callback);

        void get_mobile(Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {
        void custom();

        void question_type();

        void get_question(Context context,String question_type_id,String page,String limit);

        void get_mobile();
    }

    interface View extends BaseView<Presenter>{
        void Success(String result, int code);

        void Faild();

        void finishLoad();

    }
}
