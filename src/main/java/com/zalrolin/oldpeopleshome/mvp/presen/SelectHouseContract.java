/*
 * Declares the three roles of the house-selection screen. Task issues the HTTP calls with a
 * callback, Presenter takes the same inputs without one, and View receives the raw result string
 * with an int code, a failure signal and a finishLoad hook.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface SelectHouseContract {
    interface Task {
        void chooseRoom(String start_time, String end_time,String hospice_id, Callback.CommonCallback<String> callback);

        void reserveVisit(Context context, String access_token, String hospice_id, Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {
        void chooseRoom(String start_time, String end_time,String hospice_id);
        void reserveVisit(Context context, String access_token, String hospice_id);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Receives the unparsed response; the code identifies which request it answers.
         */
        void Success(String result, int code);

        void Faild();

        void finishLoad();

    }
}
