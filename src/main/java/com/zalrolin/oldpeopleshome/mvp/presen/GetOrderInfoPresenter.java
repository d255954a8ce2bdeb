/*
 * Presenter for an order's detail screen: each method shows the loading indicator, calls the
 * matching GetOrderInfoTask method, and forwards the raw reply. Success codes are 212 for
 * getOrderInfo, 213 for refundRoom and 272 for userCancelOrder. Any error becomes Faild, and
 * onFinished ends loading in every callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

public class GetOrderInfoPresenter implements GetOrderInfoContract.Presenter {
    GetOrderInfoContract.View mView;
    GetOrderInfoContract.Task mTask;

    public GetOrderInfoPresenter(GetOrderInfoContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        // Each presenter owns one GetOrderInfoTask, created here.
        mTask = new GetOrderInfoTask();
    }

    @Override
    public void getOrderInfo(Context context, String order_id) {
        mView.showLoadding();
        mTask.getOrderInfo(context, order_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // false means a cached response is not used, so the request still goes out.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 212 marks the order-detail reply.
                mView.Success(result,212);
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
    public void refundRoom(Context context, String refundRoom) {
        mView.showLoadding();
        mTask.refundRoom(context, refundRoom, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 213 marks the refund reply.
                mView.Success(result,213);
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
    public void userCancelOrder(Context context, String order_id) {
        mView.showLoadding();
        mTask.userCancelOrder(context, order_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 272 marks the cancel reply; after it, the view can reload details with
                // getOrderInfo.
                mView.Success(result,272);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same failure path as the other two methods: no error detail is passed on.
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // finishLoad and then hiddenLoadding run after success or error.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }


}
