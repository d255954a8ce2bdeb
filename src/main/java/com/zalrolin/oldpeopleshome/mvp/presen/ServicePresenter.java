/*
 * Routes the four chat-service requests from the view to ServiceTask and carries their replies
 * back. Each success passes the raw string to Success with its own code: custom 0x414 (1044),
 * question_type 0x415, get_question 0x416, get_mobile 0x417. The view switches on that code to
 * know which reply arrived. All errors go to the single Faild, so the view cannot tell from the
 * callback which call failed. None of these methods calls showLoadding, while every onFinished
 * calls finishLoad and hiddenLoadding after success or error.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

public class ServicePresenter implements ServiceContract.Presenter {
    ServiceContract.View mView;
    ServiceContract.Task mTask;

    /**
     * setPresenter runs before mTask is assigned, so any call made from inside setPresenter would
     * hit a null task.
     */
    public ServicePresenter(ServiceContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mTask = new ServiceTask();
    }

    @Override
    public void custom() {
        mTask.custom(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x414);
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
                mView.hiddenLoadding();
            }

            // Returning false turns down any cached body, so onSuccess only sees the network
            // reply.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void question_type() {
        // question_type sends no parameters; its reply arrives under 0x415 (1045).
        mTask.question_type(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x415);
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
                mView.hiddenLoadding();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void get_question(Context context, String question_type_id, String page, String limit) {
        // context and the three query values are handed straight to the task; page and limit stay
        // strings from end to end.
        mTask.get_question(context, question_type_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x416);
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
                mView.hiddenLoadding();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void get_mobile() {
        // get_mobile sends no parameters; its reply reaches the view under 0x417 (1047).
        mTask.get_mobile(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x417);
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
                mView.hiddenLoadding();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });

    }
}
