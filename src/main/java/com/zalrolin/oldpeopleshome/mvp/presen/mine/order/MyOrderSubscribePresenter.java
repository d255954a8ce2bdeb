/*
 * Relays the view's three paged order requests to the task and turns each xUtils outcome into a
 * view call. A success calls Success with the raw body and a code, and an error calls Faild. When
 * the request ends, finishLoad and hiddenLoadding follow. Only roomOrder shows the loading
 * indicator first.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.order;

import android.content.Context;

import org.xutils.common.Callback;

public class MyOrderSubscribePresenter implements MyOrderSubscribeManagerContract.Presenter {

    MyOrderSubscribeManagerContract.View mView;
    MyOrderSubscribeManagerContract.Task mTask;

    public MyOrderSubscribePresenter(MyOrderSubscribeManagerContract.View view) {
        mView = view;
        // The task is always a new MyOrderSubscribeTask, created after setPresenter, so the view
        // must not start a request while it is being registered.
        mView.setPresenter(this);
        mTask = new MyOrderSubscribeTask();
    }

    @Override
    public void houseOrder(Context context, String access_token, String page, String limit) {
        mTask.houseOrder(context, access_token, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // false declines any cached copy, so the outcome comes from the network response.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 265 tags a houseOrder result, 267 a roomOrder result and 266 a severOrder
                // result, so the view must switch on these numbers rather than on the order of
                // calls.
                mView.Success(result,265);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is dropped and Faild takes no argument, so the view cannot tell
                // which of the three requests failed.
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after either outcome, so the view's list loading ends once per request.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void roomOrder(Context context, String access_token, String page, String limit) {
        mView.showLoadding();
        mTask.roomOrder(context, access_token, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,267);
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
        });
    }

    @Override
    public void severOrder(Context context, String access_token, String page, String limit) {
        mTask.severOrder(context, access_token, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,266);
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
        });
    }
}
