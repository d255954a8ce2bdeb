/*
 * Declares the three roles of the friend-circle screen. Task sends requests and reports through
 * xUtils callbacks. Presenter exposes the same operations without callbacks, forwards each one to
 * the Task with its own callback, and turns the outcome into View calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface OldFriendCircleContract {

    /**
     * Every method except friend_get_type takes a ready-built RequestParams, so the caller chooses
     * the URL and fields.
     */
    interface Task {
        void friend_get_type(String access_token,Callback.CommonCallback<String> call);
        void friend_get_forum(RequestParams params, Callback.CommonCallback<String> call);
        void friend_send_forum(RequestParams params, Callback.CommonCallback<String> call);
        void get_user_info(RequestParams params, Callback.CommonCallback<String> call);
        void follow(RequestParams params, Callback.CommonCallback<String> call);
        void user_follow(RequestParams params,Callback.CommonCallback<String> call);
        void follow_user_forum(RequestParams params,Callback.CommonCallback<String> call);
        void like_list(RequestParams params,Callback.CommonCallback<String> call);
        void add_friend(RequestParams params,Callback.CommonCallback<String> call);
        void add_num2(RequestParams params,Callback.CommonCallback<String> call);
        void remarksFriend(RequestParams params,Callback.CommonCallback<String> call);
        void getSonType(RequestParams params,Callback.CommonCallback<String> call);
    }

    /**
     * Through BaseView the View is handed its Presenter; the presenter constructor calls
     * setPresenter for this.
     */
    interface View extends BaseView<OldFriendCircleContract.Presenter> {
        /**
         * result is the raw response body. requestCode tells which Presenter operation produced
         * it, since all operations share this one method.
         */
        void Success(String result, int requestCode);

        /**
         * Takes no arguments, so the View learns only that a request failed, not why or which one.
         */
        void Faild();

        /**
         * Called once per request whatever its outcome, so loading indicators can be cleared here.
         */
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void friend_get_type(String access_token);

        void friend_get_forum(RequestParams params);

        void friend_send_forum(RequestParams params);

        void get_user_info(RequestParams params);

        void follow(RequestParams params);

        void user_follow(RequestParams params);

        void follow_user_forum(RequestParams params);

        void like_list(RequestParams params);

        void add_friend(RequestParams params);

        void add_num2(RequestParams params);

        void remarksFriend(RequestParams params);

        void getSonType(RequestParams params);
    }
}
