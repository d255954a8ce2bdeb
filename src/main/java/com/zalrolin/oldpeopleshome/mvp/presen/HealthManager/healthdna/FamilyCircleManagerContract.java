/*
 * Declares the MVP contract for family circles. The View receives every outcome, the Presenter is
 * called by the view with plain strings, and the Task is called by the presenter with the same
 * strings plus an xUtils callback. Each presenter method has a Task twin with one extra callback
 * argument. Adding an operation therefore means extending both interfaces and giving the view a
 * new code to handle in Success.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface FamilyCircleManagerContract {
    interface View extends BaseView<Presenter> {
        /**
         * Every successful reply arrives here, and descode tells which request produced res, since
         * all presenter methods share this one method.
         */
        void Success(String res, int descode);

        /**
         * Called when a request errors; it carries no detail about the failure.
         */
        void Faild();

        /**
         * Called after each request ends, whatever the outcome.
         */
        void finishLoad();

    }

    interface Presenter extends BasePresenter {
        void createFamily(String access_token,String naem);

        /**
         * is_device may be empty; the task then leaves it out of the request.
         */
        void myCircle(String access_token,String is_device);

        void alertCircleName(String access_token, String circle_id, String name);

        void shiftOutMembe(String access_token,String member_id,String circle_id);


        void exitCircle(String access_token,String circle_id);

        void delCircle(String access_token,String circle_id);

        /**
         * Takes the phone first and the token second, unlike the other methods, which start with
         * the token.
         */
        void inviteJoin(String phone,String access_token,String circle_id);

        void countMessage(String access_token,String type);

    }

    interface Task {
        void createFamily(String access_token,String name,Callback.CommonCallback<String> callback);

        void myCircle(String access_token,String is_device,Callback.CommonCallback<String> callback);

        void alertCircleName(String access_token, String circle_id, String name,Callback.CommonCallback<String> callback);

        void shiftOutMembe(String access_token,String member_id,String circle_id,Callback.CommonCallback<String> callback);

        void exitCircle(String access_token,String circle_id,Callback.CommonCallback<String> callback);

        void delCircle(String access_token,String circle_id,Callback.CommonCallback<String> callback);

        void inviteJoin(String phone,String access_token,String circle_id,Callback.CommonCallback<String> callback);

        void countMessage(String access_token,String type,Callback.CommonCallback<String> callback);

    }
}
