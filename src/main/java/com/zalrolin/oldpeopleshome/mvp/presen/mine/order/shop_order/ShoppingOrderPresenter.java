/*
 * Connects the order View to a ShoppingOrderTask. It registers itself with the View and forwards
 * each request with a callback. It then maps the outcome onto the View's Success, Faild and
 * finishLoad, passing the raw response string through without parsing it.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.order.shop_order;

import org.xutils.common.Callback;

public class ShoppingOrderPresenter implements ShoppingOrderContract.Presenter {
    ShoppingOrderContract.View mView;
    ShoppingOrderContract.Task mTask;

    public ShoppingOrderPresenter(ShoppingOrderContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new ShoppingOrderTask();
    }

    @Override
    public void getUserGoodsOrder(String access_token, String status, String page, String limit) {
        // Nothing here calls showLoadding, though onFinished below calls hiddenLoadding.
        mTask.getUserGoodsOrder(access_token, status, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached body, so the reply arrives through
                // onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result);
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
                // onFinished runs after success, error or cancellation, so both View calls happen
                // on every outcome.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
