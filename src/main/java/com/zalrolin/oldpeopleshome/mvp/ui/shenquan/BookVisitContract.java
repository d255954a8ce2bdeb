/*
 * Declares the three roles of visit booking. The View receives loading, failure and success
 * signals, the Presenter takes the booking fields from the screen, and the Task sends those fields
 * along with a callback supplied by the caller.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface BookVisitContract {
    interface View extends BaseView<Presenter> {
        void Faild();
        void finishLoad();

        void Success(String result, int requestcode);
    }

    interface Presenter extends BasePresenter {


        void reserveVisit(Context context, String access_token, String hospice_id, String visit_number, String phone, String userame);
    }

    interface Task {


        void reserveVisit(Context context, String access_token, String hospice_id, String visit_number, String phone, String userame, Callback.CommonCallback<String> commonCallback);
    }

}
