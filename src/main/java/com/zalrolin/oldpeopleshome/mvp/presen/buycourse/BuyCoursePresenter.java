/*
 * Routes four course purchase requests from the view to BuyCourseTask and turns each result into
 * view calls. Each request uses the same callback shape. Success goes to Success with a flag that
 * differs per request, errors go to Faild, and finishLoad runs at the end whatever the outcome.
 * The constructor registers this presenter with the view, so the view passed in must be non-null.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.buycourse;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class BuyCoursePresenter implements BuyCourseContract.Presenter {
    BuyCourseContract.View mView;
    BuyCourseContract.Task mTask;
    public  BuyCoursePresenter(BuyCourseContract.View mView) {
        this.mView = mView;
        // The view receives the presenter before mTask is assigned, so a request started from
        // inside setPresenter would find mTask still null.
        mView.setPresenter(this);
        mTask=new BuyCourseTask();
    }

    @Override
    public void get_config(RequestParams requestParams) {
        mTask.get_config(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // False declines any cached result, so only onSuccess or onError reports the
                // outcome.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 295 tags get_config results; BuyVipPresenter uses the same flag for its own
                // get_config.
                mView.Success(result,295);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // A cancelled request tells the view nothing here; onFinished still calls finishLoad.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
              // Runs after onSuccess or onError, so Success or Faild reaches the view before
              // finishLoad.
              mView.finishLoad();
            }
        });
    }

    @Override
    public void submit_course_order(RequestParams requestParams) {
        mTask.submit_course_order(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 5016 tags the order submission result, distinct from 5017 for payment
                // below.
                mView.Success(result, 5016);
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
    public void pay_course_order(RequestParams requestParams) {
        mTask.pay_course_order(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,5017);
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
                // Flag 282 tags promotion results, the same value BuyVipPresenter sends for
                // get_promotion.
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
