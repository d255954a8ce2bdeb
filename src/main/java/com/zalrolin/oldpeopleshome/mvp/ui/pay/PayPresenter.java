/*
 * Connects the payment view to the network task. Each public method shows the loading state, asks
 * PayTask to send one request, and turns the xUtils callback into view calls. A successful
 * response goes to Success with a fixed integer that differs for each method, and an error goes to
 * Faild. On every outcome, onFinished calls finishLoad and then hiddenLoadding. Cancellation is
 * ignored, so a cancelled request reaches the view only through those onFinished calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay;

import android.content.Context;

import org.xutils.common.Callback;

public class PayPresenter implements PayContract.Presenter{

    /**
     * Target of every callback. It is set once in the constructor and never replaced.
     */
    PayContract.View mView;
    /**
     * Sends the requests. It is always the PayTask created in the constructor.
     */
    PayContract.Task mTask;

    /**
     * Registers itself with the view at once, so the view can call presenter methods as soon as
     * this constructor returns. A null view throws here.
     */
    public PayPresenter(PayContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mTask = new PayTask();
    }

    @Override
    public void get_promotion(Context mContext, String access_token) {
        // Loading is shown before the request is issued, and it is hidden again only in
        // onFinished.
        mView.showLoadding();
        mTask.get_promotion(mContext, access_token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 282 marks this response as coming from get_promotion. It must stay distinct from
                // the other methods' codes, or the view cannot tell the responses apart.
                mView.Success(result, 282);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is dropped, so the view learns only that the request failed, not
                // why.
                mView.Faild();
            }

            // Left empty: a cancelled request calls neither Success nor Faild, only the onFinished
            // cleanup.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // finishLoad runs before hiddenLoadding on every outcome, including errors and
                // cancellation.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void rechargeBalance(Context mContext, String access_token, String user_id, String pay_type, String money) {
        mView.showLoadding();
        mTask.rechargeBalance(mContext, access_token, user_id, pay_type, money, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 118 identifies a recharge result. For example, the view receives
                // Success(body, 118) after rechargeBalance's request succeeds.
                mView.Success(result, 118);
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
    public void payRoomOrder(Context mContext, String order_id, String pay_type, String pay_pwd, String Card_order_id) {
        mView.showLoadding();
        mTask.payRoomOrder(mContext, order_id, pay_type, pay_pwd, Card_order_id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 119 tags a room order payment result.
                mView.Success(result, 119);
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
    public void paySever(Context mContext, String order_sn, String pay_type, String pay_pwd) {
        mView.showLoadding();
        mTask.paySever(mContext, order_sn, pay_type, pay_pwd, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 221 tags a paySever result.
                mView.Success(result, 221);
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
    public void payGoodsOrder(Context mContext, String order_sn, String pay_type, String pay_pwd) {
        mView.showLoadding();
        mTask.payGoodsOrder(mContext, order_sn, pay_type, pay_pwd, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 242 tags a goods order payment result.
                mView.Success(result, 242);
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
    public void merchantPay(Context mContext, String money, String pay_type, String user_id, String merchant_id, String pay_pwd) {
        mView.showLoadding();
        mTask.merchantPay(mContext, money, pay_type, user_id, merchant_id, pay_pwd, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 250 tags a merchant payment result.
                mView.Success(result, 250);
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
    public void payHouseOrder(Context mContext, String order_sn, String pay_type, String pay_pwd, String card_order_id) {
        mView.showLoadding();
        mTask.payHouseOrder(mContext, order_sn, pay_type, pay_pwd, card_order_id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 261 tags a house order payment result.
                mView.Success(result, 261);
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
    public void getUserInfo(Context mContext, String access_token) {
        mView.showLoadding();
        // Uses a CacheCallback instead of a plain CommonCallback. The Task accepts it because
        // CacheCallback extends CommonCallback.
        mTask.getUserInfo(mContext, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 100 tags a user info result.
                mView.Success(result, 100);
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
}
