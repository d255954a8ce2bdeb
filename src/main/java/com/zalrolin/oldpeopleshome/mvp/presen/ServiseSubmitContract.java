/*
 * Declares the roles of the service-order screen. Task posts order creation, lookup, refund and
 * cancellation requests with a callback, Presenter exposes the same operations without one, and
 * View receives the raw reply with a code, a failure signal and finishLoad. Four of the Task
 * methods take a Context, which the implementation uses to read the stored access token;
 * submitSeverOrderNew takes none.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ServiseSubmitContract {
    interface Task {
        void submitSeverOrder(Context context, String user_id, String sever_info, String order_user_info, Callback.CommonCallback<String> callback);

        /**
         * The task sends the order_sno argument under the body key order_sn.
         */
        void getSeverOrder(Context context, String order_sno, Callback.CommonCallback<String> callback);

        void refundSever(Context context, String order_sn, Callback.CommonCallback<String> callback);

        void userCancelSever(Context context, String order_sn, Callback.CommonCallback<String> callback);

        /**
         * Takes no Context; the task reads the token through the application instance instead.
         */
        void submitSeverOrderNew(String sever_id, String hospice_id, String amount, String order_user_info, Callback.CommonCallback<String> callback);

    }

    interface Presenter extends BasePresenter {
        void submitSeverOrder(Context context, String user_id, String sever_info, String order_user_info);

        void getSeverOrder(Context context, String order_sno);

        void refundSever(Context context, String order_sn);

        void userCancelSever(Context context, String order_sn);

        void submitSeverOrderNew(String sever_id, String hospice_id, String amount, String order_user_info);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result, int code);

        void Faild();

        void finishLoad();

    }
}
