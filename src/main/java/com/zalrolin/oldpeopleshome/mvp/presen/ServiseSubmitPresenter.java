/*
 * Drives the service-order screen: each of the five methods shows loading, delegates to
 * ServiseSubmitTask, and forwards the outcome to the view. Successes reach Success with a code per
 * operation: 0xDF (223) for both order submissions, 0xDE (222) for fetching an order, 0xE0 (224)
 * for a refund and 0x111 (273) for a user cancellation. Every error lands in Faild with no code.
 * onFinished calls finishLoad then hiddenLoadding after either outcome, so each showLoadding is
 * matched.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

public class ServiseSubmitPresenter implements ServiseSubmitContract.Presenter {
    ServiseSubmitContract.View mView;
    ServiseSubmitContract.Task mTask;

    /**
     * The view receives this presenter before mTask exists, so it must wait for the constructor to
     * return before calling any method.
     */
    public ServiseSubmitPresenter(ServiseSubmitContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        mTask = new ServiseSubmitTask();
    }

    @Override
    public void submitSeverOrder(Context context, String user_id, String sever_info, String order_user_info) {
        mView.showLoadding();
        // Any response that xUtils treats as successful arrives here unparsed, so the view must
        // detect a refusal from the body itself.
        mTask.submitSeverOrder(context, user_id, sever_info, order_user_info, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0xDF);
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

            // Returning false declines cached responses, so an order submission is never answered
            // from cache.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void submitSeverOrderNew(String sever_id, String hospice_id, String amount, String order_user_info) {
        mView.showLoadding();
        // Shares code 0xDF with submitSeverOrder, so the view handles the reply from either
        // submission path in the same branch.
        mTask.submitSeverOrderNew(sever_id, hospice_id, amount, order_user_info, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0xDF);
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
    public void getSeverOrder(Context context, String order_sno) {
        mView.showLoadding();
        // order_sno is forwarded as is; the task sends it under the key order_sn.
        mTask.getSeverOrder(context, order_sno, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0xDE);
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
    public void refundSever(Context context, String order_sn) {
        mView.showLoadding();
        // Any change to these codes must be mirrored wherever the view switches on them, or
        // replies land in the wrong branch.
        mTask.refundSever(context, order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0xE0);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation is ignored; onFinished still follows and closes the loading state.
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
    public void userCancelSever(Context context, String order_sn) {
        mView.showLoadding();
        // The cancellation reply uses 0x111 (273), outside the 0xDE to 0xE0 run of the other order
        // operations. A range check on the code would therefore not catch it.
        mTask.userCancelSever(context, order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x111);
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
