/*
 * Connects the pay-password view to SetPayPassWordTask: the constructor registers itself with the
 * view and creates the task, and each public method starts one request whose callbacks report back
 * to that view. Each success goes to Success(result, n), with n set per request (98, 93, 100),
 * which gives the shared Success method a way to tell the calls apart. Errors call Faild, and
 * finishLoad runs in onFinished, which xUtils calls once the request ends whatever its outcome.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SetPayPasswordPresenter implements SetPayPassWordContract.Presenter {
    SetPayPassWordContract.View mView;
    SetPayPassWordContract.Task mTask;

    public SetPayPasswordPresenter(SetPayPassWordContract.View mView) {
        this.mView = mView;
        // Because the view is given this presenter inside the constructor, creating the presenter
        // is enough to wire both sides together.
        mView.setPresenter(this);
        mTask = new SetPayPassWordTask();
    }

    @Override
    public void setPayPassword(Context context, String mobile, String verify, String pay_pwd, String re_pay_pwd, String access_token) {
        mTask.setPayPassword(context, mobile, verify, pay_pwd, re_pay_pwd, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,98);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancelling reaches neither Success nor Faild; only the cleanup in onFinished runs.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }

            // Returning false declines any cached copy, so the result comes from the network
            // request.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });


    }

    @Override
    public void sendMessage(String mobile) {
        // This request alone shows the loading indicator, and its onFinished is the only one that
        // hides it.
        mView.showLoadding();
        mTask.sendMessage(mobile, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getUserInfo(RequestParams params) {
        mTask.getUserInfo(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,100);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }
}
