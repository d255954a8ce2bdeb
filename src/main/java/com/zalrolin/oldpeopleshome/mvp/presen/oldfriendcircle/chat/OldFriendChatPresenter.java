/*
 * Carries the three chat requests from the view to OldFriendChatTask and routes each reply back.
 * Every method wraps its call in an xUtils CacheCallback that declines cached data. The callback
 * hands a successful body to the view's Success with a per-request tag, reports any error through
 * Faild, and calls finishLoad once the request ends. The view is given to the constructor, which
 * registers this presenter with it.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.chat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OldFriendChatPresenter implements OldFriendChatContract.Presenter {
    OldFriendChatContract.View mView;
    OldFriendChatContract.Task mTask;

    /**
     * The presenter registers itself with the view before it creates the task, so a request
     * started from inside setPresenter would find mTask still null.
     */
    public OldFriendChatPresenter(OldFriendChatContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new OldFriendChatTask();
    }

    @Override
    public void get_chat_list(RequestParams params) {
        mTask.get_chat_list(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means a cached body is not accepted as the answer, so the
                // network reply is what reaches onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Chat-list replies are tagged 3010, sendToFriend uses 3008 and is_read uses 3009;
                // the view tells them apart only by this number.
                mView.Success(result, 3010);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation reports nothing to the view here; only the finishLoad in onFinished
            // follows.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Under the xUtils callback contract, onFinished runs after success, error or
                // cancellation, so finishLoad fires once per request whatever the outcome.
                mView.finishLoad();
            }
        });
    }

    @Override
    public void sendToFriend(RequestParams params) {
        mTask.sendToFriend(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 3008);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void is_read(RequestParams params) {
        mTask.sendToFriend(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 3009);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }



}
