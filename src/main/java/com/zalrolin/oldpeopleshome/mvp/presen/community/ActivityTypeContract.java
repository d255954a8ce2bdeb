/*
 * Declares the contract for listing the activities of one type, page by page. There is only one
 * request, so the View's Success needs no request code.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ActivityTypeContract {
    interface Presenter extends BasePresenter {
        void get_activity(final Context context, String activity_type_id, String page, String limit);

    }

    interface Task {
        /**
         * Takes a Context so that the task can read the stored access token.
         */
        void get_activity(final Context context, String activity_type_id, String page, String limit, final Callback.CommonCallback<String> Callback);

    }
    interface View extends BaseView<Presenter>{
        void Success(String data);

        void Faild();
    
        void finishLoad();
    }

}
