/*
 * Forwards six sign-in requests from the View to a SignInTask and routes each reply back. Every
 * method wraps the caller's RequestParams in a CacheCallback that passes the raw response to the
 * View along with a fixed msgWhat code. The callback reports any error through Faild and calls
 * finishLoad once the request ends. movable_switch differs only in sending its result to
 * movable_switch_Success. No method here parses the response or calls the loading indicator
 * methods.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SignInPresenter implements SignInContract.Presenter {
    SignInContract.View mView;
    SignInContract.Task mTask;

    /**
     * Registers this presenter with the View, then creates the single task used for every request.
     */
    public SignInPresenter(SignInContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new SignInTask();
    }

    @Override
    public void get_sign_week(RequestParams params) {
        // params must already carry the URL and body, since SignInTask posts them unchanged.
        mTask.get_sign_week(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached body, so the reply comes through onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // No other method here passes 4000, so the View can tell the weekly sign-in reply
                // from the rest.
                mView.Success(result, 4000);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is dropped; the View only learns that some request failed.
                mView.Faild();
            }

            // A cancelled request reaches the View only through finishLoad in onFinished.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so finishLoad is called on
                // every outcome.
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_goods(RequestParams params) {
        mTask.get_goods(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 4001 marks the get_goods reply.
                mView.Success(result, 4001);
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
    public void get_config(RequestParams params) {
        mTask.get_config(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 295 sits outside the 4000-series codes used by three sibling methods, so the
                // View must match each code exactly.
                mView.Success(result, 295);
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
    public void buy_goods(RequestParams params) {
        mTask.buy_goods(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 4002 marks the buy_goods reply.
                mView.Success(result, 4002);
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
    public void getUserInfo(RequestParams params) {
        mTask.getUserInfo(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 100 marks the user-info reply; VIPCarPresenter.getUserInfo passes the same
                // value.
                mView.Success(result, 100);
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
    public void movable_switch(RequestParams params) {
        mTask.movable_switch(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The switch reply bypasses Success and its msgWhat code entirely.
                mView.movable_switch_Success(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures still share the argument-free Faild with every other request, so the
                // View cannot tell which one failed.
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
