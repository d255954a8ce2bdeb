/*
 * Forwards thirteen card-related requests from the View to a VIPCarTask and routes each reply
 * back. Each method gives the Task a callback that sends the raw response to the View's Success
 * with a code of its own and reports errors through Faild. In onFinished, every callback calls
 * both finishLoad and hiddenLoadding. Nine methods call showLoadding before sending; allCardList,
 * cardHospiceList, cardHouse and myCardNumber do not, yet still call hiddenLoadding at the end.
 * get_promotion is the only method using a plain CommonCallback instead of a CacheCallback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar;

import android.content.Context;

import org.xutils.common.Callback;

public class VIPCarPresenter implements VIPCarManagerContract.Presenter {
    /**
     * The View is held for the presenter's lifetime and called back after each request finishes.
     */
    VIPCarManagerContract.View mView;
    /**
     * One task instance serves every request.
     */
    VIPCarManagerContract.Task mTask;

    /**
     * The constructor takes only the View and builds its own VIPCarTask, so no other Task can be
     * supplied from outside.
     */
    public VIPCarPresenter(VIPCarManagerContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new VIPCarTask();
    }

    @Override
    public void allCardList(String page, String limit) {
        // No showLoadding here, so hiddenLoadding in onFinished runs without a matching show from
        // this method.
        mTask.allCardList(page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached body, so the reply comes from the network
                // through onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 283 is this list's code. The codes 282 to 293 each go to exactly one method
                // here, and 100 goes to getUserInfo.
                mView.Success(result, 283);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The Throwable is discarded and Faild takes no argument, so every failure looks
                // the same to the View.
                mView.Faild();
            }

            // Nothing is done on cancel; the View still gets finishLoad and hiddenLoadding from
            // onFinished.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so both View calls happen
                // once per request whatever the outcome.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void cardHospiceList(String hospice_id, String page, String limit) {
        // Same flow as allCardList, filtered by hospice_id and answered with 284.
        mTask.cardHospiceList(hospice_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 284);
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
    public void cardHouse(String house_sever_id, String page, String limit) {
        // Same flow again for house_sever_id, answered with 285.
        mTask.cardHouse(house_sever_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 285);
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
    public void hospiceCardDetail(String card_id) {
        // The detail, order, payment and user calls call showLoadding before sending, paired with
        // hiddenLoadding in onFinished.
        mView.showLoadding();
        // The method returns at once and the reply arrives later, so any follow-up must happen in
        // the View's Success handler.
        mTask.hospiceCardDetail(card_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 286 marks this detail reply; houseCardDetail answers with 287.
                mView.Success(result, 286);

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
                // Pairs with the showLoadding call at the top of this method, on every outcome.
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void houseCardDetail(String card_id) {
        mView.showLoadding();
        // Mirrors hospiceCardDetail, keyed by the same card_id argument.
        mTask.houseCardDetail(card_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 287);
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
    public void submitCard(Context mContext, String access_token, String card_id, String type) {
        mView.showLoadding();
        // mContext and access_token go to the Task as they are; the reply, tagged 288, is passed
        // on raw.
        mTask.submitCard(mContext, access_token, card_id, type, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 288);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // An error still ends in hiddenLoadding via onFinished, so the showLoadding from
                // this method is always matched.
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
    public void payCardOrder(Context mContext, String access_token, String order_sn, String pay_type, String pay_pwd) {
        mView.showLoadding();
        // order_sn, pay_type and pay_pwd are forwarded as given; the presenter checks none of them
        // before the Task receives them.
        mTask.payCardOrder(mContext, access_token, order_sn, pay_type, pay_pwd, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 289 marks the payment reply.
                mView.Success(result, 289);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed payment and a failed list load reach the View through the same Faild
                // call.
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
    public void get_promotion(Context mContext, String access_token) {
        mView.showLoadding();
        // A plain CommonCallback has no onCache hook, unlike every other request in this class.
        mTask.get_promotion(mContext, access_token, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 282 marks the promotion reply.
                mView.Success(result, 282);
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
    public void getUserInfo(Context mContext, String access_token) {
        mView.showLoadding();
        // Unlike SignInPresenter.getUserInfo, which takes ready RequestParams, this version passes
        // only the Context and token and leaves building the request to the Task.
        mTask.getUserInfo(mContext, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 100 is shared with SignInPresenter.getUserInfo, so a View handling both sees the
                // same code for user info.
                mView.Success(result, 100);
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
    public void usersCard(String access_token, String page, String limit) {
        mView.showLoadding();
        // usersCard is the only paged call that calls showLoadding first.
        mTask.usersCard(access_token, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 290 marks the user's paged card reply.
                mView.Success(result, 290);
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
    public void myCardList(String access_token, String hospice_id, String room_type_id) {
        mView.showLoadding();
        // Forwards the token, hospice_id and room_type_id; the reply code is 291.
        mTask.myCardList(access_token, hospice_id, room_type_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 291);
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
    public void atHomeMyCardList(String access_token, String h_sever_id) {
        mView.showLoadding();
        // Like myCardList but keyed by h_sever_id; the reply code is 292.
        mTask.atHomeMyCardList(access_token, h_sever_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 292);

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
    public void myCardNumber(String access_token) {
        // Sent without showLoadding, although onFinished still calls hiddenLoadding; the reply
        // code is 293.
        mTask.myCardNumber(access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 293);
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
                // This also runs on error, so finishLoad and hiddenLoadding follow Faild as well
                // as Success.
                mView.hiddenLoadding();
            }
        });
    }
}
