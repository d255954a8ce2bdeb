/*
 * Presenter for the forgotten-password screen: it sends the SMS code request and the reset request
 * through a ForgetPasswordTask. Replies reach the view as Success with code 93 for sendMessage and
 * 95 for forgetPassword. Errors reach it as Faild, and each onFinished ends the loading state.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import org.xutils.common.Callback;

public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {
    ForgetPasswordContract.View mView;
    ForgetPasswordContract.Task mTask;

    public ForgetPasswordPresenter(ForgetPasswordContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        // The task is created here, so this presenter always uses ForgetPasswordTask.
        mTask = new ForgetPasswordTask();
    }

    @Override
    public void forgetPassword(String mobile, String verify, String password, String re_password) {
        mView.showLoadding();
        mTask.forgetPassword(mobile, verify, password, re_password, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // false means a cached response is not taken as the answer, so the live request
                // goes ahead.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 95 marks the reset reply.
                mView.Success(result,95);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The throwable is dropped; the view only learns that the call failed.
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void sendMessage(String mobile) {
        mView.showLoadding();
        mTask.sendMessage(mobile, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 93 marks the SMS reply, the same code BandNewPhonePresenter uses for its
                // sendMessage.
                mView.Success(result,93);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                // Runs after success or error, pairing with the showLoadding at the top of the
                // method.
                mView.hiddenLoadding();
            }
        });
    }
}
