/*
 * Drives the four review submissions: hospice, service, merchant and house user. Each method shows
 * the loading indicator first, passes its arguments to ZalroLinCommentTask, and forwards the
 * result through a CacheCallback. A success reaches the view as Success(result, code), with one
 * fixed code per review kind, so a screen that hosts several kinds tells the replies apart by that
 * code. Every error goes to Faild(), and onFinished always runs finishLoad() and hides the
 * indicator.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import org.xutils.common.Callback;

public class ZalrolinCommentPresenter implements ZalroLinCommentContract.Presenter {
    /**
     * The view is set once in the constructor and used by every callback.
     */
    ZalroLinCommentContract.View mView;

    ZalroLinCommentContract.Task mTask;

    public ZalrolinCommentPresenter(ZalroLinCommentContract.View mView) {
        this.mView = mView;
        // mTask is still null while setPresenter runs, so the view must not submit a review from
        // within that call.
        mView.setPresenter(this);
        mTask = new ZalroLinCommentTask();
    }

    @Override
    public void reviewHospice(Context context, String order_id,
                              String hospice_id, String s_grade, String s_message, String user_id) {
        // The indicator is shown on every submission and hidden only in onFinished, which xUtils
        // calls after success, error or cancel, so the two stay paired.
        mView.showLoadding();
        mTask.reviewHospice(context, order_id, hospice_id, s_grade, s_message, user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false tells xUtils not to trust a cached reply, so each submission
                // actually reaches the server.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Code 232 marks a hospice review reply; 235, 251 and 264 below mark service,
                // merchant and house-user reviews.
                mView.Success(s, 232);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void reviewSever(Context context, String sever_id, String s_grade, String s_message,
            String sever_order_id, String user_id) {
        mView.showLoadding();
        mTask.reviewSever(context, sever_id, s_grade, s_message, sever_order_id, user_id,
                new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 235);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void evaluateMerchant(Context context, String merchant_id, String s_grade,
            String s_message, String user_id) {
        mView.showLoadding();
        // The task sends s_grade and s_message to the server as m_grade and m_message.
        mTask.evaluateMerchant(context, merchant_id, s_grade, s_message, user_id,
                new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 251);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void reviewHouseUser(Context context, String house_user_id,
                                String u_grade, String u_message, String user_id, String type,
                                String order_id) {
        mView.showLoadding();
        // The arguments go on in the same order, with type and order_id placed before the
        // callback.
        mTask.reviewHouseUser(context, house_user_id, u_grade, u_message, user_id, type, order_id,
                new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 264);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

}
