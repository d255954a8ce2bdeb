/*
 * Defines the three roles of the chat screen's request flow: a View that receives results, a
 * Presenter the view calls into, and a Task that performs the HTTP work and reports through xUtils
 * callbacks. Each Presenter method mirrors a Task method without its trailing callback, because
 * the presenter supplies that callback itself. The View learns which request answered only from
 * the integer type passed to Success.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface ChatManagerContract {

    /**
     * Each method starts an asynchronous request and reports only through the given callback; none
     * returns a result.
     */
    interface Task{

        void userToDoctor(RequestParams params, Callback.CommonCallback<String> callback);

        void chatRecord(String access_token, String inquiry_id, String page,String limit,Callback.CommonCallback<String> callback);

        void get_inquiry_info(String access_token,String inquiry_id,Callback.CommonCallback<String> callback);

        void send_money(RequestParams params, Callback.CommonCallback<String> callback);

        void sendToCircle(RequestParams params, Callback.CommonCallback<String> callback);

        void groupRecord(String access_token, String circle_id, String page, String limit, Callback.CommonCallback<String> callback);

        void read_msg(String user_id, String type, String type_id,Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {

        void userToDoctor(RequestParams params);

        void chatRecord(String access_token, String inquiry_id, String page,String limit);

        void get_inquiry_info(String access_token,String inquiry_id);

        void send_money(RequestParams params);

        void sendToCircle(RequestParams params);

        /**
         * The second argument is forwarded to Task.groupRecord, which names it circle_id.
         */
        void groupRecord(String access_token, String inquiry_id, String page, String limit);

        void read_msg(String user_id, String type, String type_id);
    }

    interface View extends BaseView<Presenter> {
        /**
         * Called from each request's onError, and it carries no error detail.
         */
        void Faild();

        void Success(String msg, int type);

        void finishLoad();
    }
}
