/*
 * Forwards payment and coupon requests to its own ActivityPayMoneyTask and maps the callback onto
 * the view. Results go to Success with a request code, errors go to Faild, and on completion the
 * view gets finishLoad and hiddenLoadding. Cached copies are never delivered, because onCache
 * returns false.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class ActivityPayMoneyPresenter implements ActivityPayMoneyContract.Presenter {
    ActivityPayMoneyContract.View mView;
    ActivityPayMoneyContract.Task mTask;

    public ActivityPayMoneyPresenter(ActivityPayMoneyContract.View mView) {
        this.mView = mView;
        // Registers itself before mTask exists, so setPresenter must not start a request.
        mView.setPresenter(this);
        mTask = new ActivityPayMoneyTask();
    }

    @Override
    public void pay_activity(String activity_order_id, String order_num, String pay_type, String app_or_pc, String pay_pwd, String pay_money,String token_id) {

        // The task drops an empty activity_order_id, order_num or pay_pwd, so callers may leave
        // any of these empty.
        mTask.pay_activity(activity_order_id, order_num, pay_type, app_or_pc, pay_pwd, pay_money,token_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1029);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
    public void get_promotion(String token_id) {
        mTask.get_promotion(token_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1028 distinguishes the coupon reply from the payment reply, which uses 1029.
                mView.Success(result, 1028);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
