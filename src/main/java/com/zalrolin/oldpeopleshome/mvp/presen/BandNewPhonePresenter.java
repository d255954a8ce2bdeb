/*
 * Presenter for replacing the bound mobile number: every method shows the loading indicator,
 * delegates to a BandNewPhoneTask, and forwards the raw reply to the view. Success codes are 96
 * for verifyOldMobile, 97 for editBindMobile and 93 for sendMessage. Errors go to Faild. In every
 * callback, onFinished hides the loading state whatever the outcome.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

public class BandNewPhonePresenter implements BandNewPhoneContract.Presenter {
    /**
     * Receives all results; set by the constructor.
     */
    BandNewPhoneContract.View mView;
    BandNewPhoneContract.Task mTask;

    public BandNewPhonePresenter(BandNewPhoneContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        // The task is created here, so every presenter instance owns its own sender.
        mTask = new BandNewPhoneTask();
    }

    @Override
    public void verifyOldMobile(Context context, String old_mobile, String verify, String access_token) {
        mView.showLoadding();
        mTask.verifyOldMobile(context, old_mobile, verify, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // false keeps any cached response from standing in for the live request.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 96 marks a reply to the old-number check, which the view can use to move on
                // to binding the new number.
                mView.Success(result, 96);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the fact of failure reaches the view; the exception is not passed on.
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the indicator shown at the start of the
                // method is always taken down here.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void editBindMobile(Context context, String mobile, String verify, String access_token) {
        mView.showLoadding();
        mTask.editBindMobile(context, mobile, verify, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 97 marks the reply to editBindMobile.
                mView.Success(result,97);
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
                // Code 93 is also what ForgetPasswordPresenter uses for its sendMessage, so a view
                // can handle SMS replies from either flow the same way.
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
                mView.hiddenLoadding();
            }
        });
    }
}
