/*
 * Routes four VIP purchase requests from the view to BuyVipTask and maps each outcome onto view
 * calls. Every callback follows one pattern. Success calls Success with a per-request flag, an
 * error calls Faild, and finishLoad closes each request whatever the outcome. The constructor
 * links the view back to this presenter, so the view must be non-null.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.buyvip;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class BuyVipPresenter implements BuyVipContract.Presenter {
    BuyVipContract.View mView;
    BuyVipContract.Task mTask;
    public  BuyVipPresenter(BuyVipContract.View mView) {
        this.mView = mView;
        // Registers with the view before mTask exists, so a request issued from setPresenter would
        // reach a null mTask.
        mView.setPresenter(this);
        mTask=new BuyVipTask();
    }

    @Override
    public void get_config(RequestParams requestParams) {
        mTask.get_config(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // False rejects any cached response, leaving onSuccess or onError to report the
                // outcome.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 295 tags config results, matching the value BuyCoursePresenter uses for its
                // config call.
                mView.Success(result,295);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation sends nothing to the view; onFinished still ends the load.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
              // Called after onSuccess or onError, so the view always sees the result before
              // finishLoad.
              mView.finishLoad();
            }
        });
    }

    @Override
    public void submit_order(RequestParams requestParams) {
        mTask.submit_order(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 5010 tags order submission; payment below uses 5011, so the view can tell
                // the two apart.
                mView.Success(result, 5010);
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
        });
    }

    @Override
    public void pay_order(RequestParams requestParams) {
        mTask.pay_order(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,5011);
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
        });
    }

    @Override
    public void get_promotion(RequestParams requestParams) {
        mTask.get_promotion(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 282 tags promotion results, the same value used by BuyCoursePresenter.
                mView.Success(result, 282);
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
        });
    }
}
