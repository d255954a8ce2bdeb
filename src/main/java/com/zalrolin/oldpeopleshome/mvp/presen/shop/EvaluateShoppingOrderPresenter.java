/*
 * Turns each view request into a task call and routes the asynchronous reply back to the view.
 * Every success is passed on as the raw string with a fixed type code per request. An error only
 * calls finishLoad, so Faild is never reached from this class. These methods neither show nor hide
 * a loading indicator, and cancellation is ignored.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.xutils.common.Callback;

public class EvaluateShoppingOrderPresenter implements EvaluateShoppingOrderContract.Presenter {
    EvaluateShoppingOrderContract.View mView;
    EvaluateShoppingOrderContract.Task mTask;

    /**
     * Registers itself with the view before creating the task, so the view holds a presenter as
     * soon as construction returns; the task is always a new EvaluateShoppingOrderTask.
     */
    public EvaluateShoppingOrderPresenter(EvaluateShoppingOrderContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new EvaluateShoppingOrderTask();
    }
    @Override
    public void goodsOrderInfo(Context context, String order_sn) {
        mTask.goodsOrderInfo(context,order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                // Uses the same type code as ShoppingCarPresenter.goodsOrderInfo for the
                // order-detail reply.
                mView.Success(result, 0x000000f4);
            }

            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached copy, leaving onSuccess to deliver the
                // server reply.
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception itself is dropped; the view only learns that loading has ended.
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void uploadFiles(List<File> list) {
        mTask.uploadFiles(list, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x000003ff);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void evaluateGoods(Context context, JSONArray evaluteInfo) {
        mTask.evaluateGoods(context,evaluteInfo, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x00000400);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
