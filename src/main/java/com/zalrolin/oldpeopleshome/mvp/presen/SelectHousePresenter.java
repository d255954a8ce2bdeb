/*
 * Connects the house-selection view to SelectHouseTask: each method shows loading, starts the
 * request, and maps the callback onto the view. chooseRoom results arrive with code 0 and
 * reserveVisit results with 0x113 (275), so the view branches on that code. Errors from either
 * call go to Faild. onFinished calls finishLoad then hiddenLoadding after success or error, which
 * keeps the loading state balanced.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

public class SelectHousePresenter implements SelectHouseContract.Presenter {
    SelectHouseContract.View mView;
    SelectHouseContract.Task mTask;

    /**
     * mTask is set after setPresenter, so the view must not start requests from within
     * setPresenter.
     */
    public SelectHousePresenter(SelectHouseContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.mTask = new SelectHouseTask();
    }

    @Override
    public void chooseRoom(String start_time, String end_time, String hospice_id) {
        mView.showLoadding();
        mTask.chooseRoom(start_time, end_time,hospice_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation does nothing here; xUtils still calls onFinished afterward, which
            // clears the loading state.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }

            // Returning false rejects any cached body, so only a network reply reaches onSuccess.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });


    }

    @Override
    public void reserveVisit(Context context, String access_token, String hospice_id) {
        mView.showLoadding();
        // context and access_token go through unchanged; SelectHouseTask uses context to read a
        // stored token for the request header.
        mTask.reserveVisit(context, access_token, hospice_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x113);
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
