/*
 * Turns each account, card, points, bill and transfer request from the view into one call on an
 * AccountManagerTask, passing every argument through unchanged and attaching an anonymous xUtils
 * callback. Each callback reports in the same way. A response string goes to View.Success with a
 * fixed number that no other method here uses, an error goes to View.Faild, and completion always
 * ends with hiddenLoadding and finishLoad. The view and the task are shared by all requests and
 * are set in the constructor, which must finish before any request method runs. Only some methods
 * show the loading indicator first, but every one of them hides it when its request finishes.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

/**
 * Forwards account requests to the task and reports each result to the view
 * together with a numeric request code identifying the call.
 */
public class AccountManagerPresenter implements AccountManagerContract.Presenter {

    /**
     * Receives every result code, failure and loading-state change. Callbacks read this field when
     * they fire, not when the request starts, so it must still point at a usable view until each
     * pending request has finished.
     */
    AccountManagerContract.View mView;
    /**
     * Performs the requests. The constructor creates it and nothing in this class reassigns it, so
     * every request method here goes through the same task instance.
     */
    AccountManagerContract.Task mTask;

    /**
     * Wires the view and presenter to each other and builds the task. The view must exist before
     * this call, because it is dereferenced at once.
     */
    public AccountManagerPresenter(AccountManagerContract.View view) {
        mView = view;
        // Registers this presenter before mTask is assigned. A view that issued a request from
        // inside setPresenter would therefore reach a null task.
        mView.setPresenter(this);
        mTask = new AccountManagerTask();
    }

    @Override
    public void getUserBalance(Context context, String access_token) {
        // Shows the indicator before dispatching. The finish handler hides it again whether the
        // request succeeded or failed.
        mView.showLoadding();
        // CacheCallback adds an onCache hook to the usual success, error, cancel and finish
        // callbacks. That hook lets this presenter decide how cached data is treated.
        mTask.getUserBalance(context, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to accept a cached copy as the answer. The
                // request still goes to the network and its result arrives through onSuccess, so
                // the view never sees a cache-only result from this method.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The raw response string goes out unparsed, tagged 210. The view tells responses
                // apart only by this number, so changing it means changing the view's branch for
                // balance data as well.
                mView.Success(result, 210);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Faild receives neither the exception nor a request code, so an error from any
                // method in this class reaches the view in exactly the same form.
                mView.Faild();
            }

            // Left empty. xUtils still calls onFinished after a cancellation, so the indicator
            // cleanup below also runs for cancelled requests.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Here finishLoad runs before hiddenLoadding, while most other methods use the
                // opposite order. Both calls happen in every case, only their order differs.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getConsumeDetail(Context context, String access_token) {
        // No indicator is shown before this request, yet the finish handler still calls
        // hiddenLoadding. An indicator shown by another pending request can therefore be hidden
        // when this one completes.
        mTask.getConsumeDetail(context, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 211, one higher than the balance code above.
                mView.Success(result, 211);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void core_list(Context context, String type, String access_token, String user_id, String page, String limit) {
        // type, page and limit are strings forwarded as given. Nothing here checks that page or
        // limit are numeric, so any value reaches the task.
        mView.showLoadding();
        mTask.core_list(context, type, access_token, user_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 277. Codes 277 to 281 belong to the five methods from here through
                // get_bill, in declaration order.
                mView.Success(result, 277);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_my_card(Context context, String access_token, String user_id, boolean isShow) {
        // When isShow is false the request runs silently, for example for a background refresh.
        // The finish handler still calls hiddenLoadding in both cases.
        if (isShow)
            mView.showLoadding();
        mTask.get_my_card(context, access_token, user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 278.
                mView.Success(result, 278);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void score_to_balance(Context context, String score, String access_token) {
        mView.showLoadding();
        // score is passed as a string and is not validated or converted here.
        mTask.score_to_balance(context, score, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 279.
                mView.Success(result, 279);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void card_list(Context context, String Increase, String access_token, String user_id, String page, String limit) {
        mView.showLoadding();
        // Increase is forwarded exactly as the caller gives it. consumeRecord takes the same
        // parameter list but reports under a different code.
        mTask.card_list(context, Increase, access_token, user_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 280.
                mView.Success(result, 280);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_bill(Context context, String access_token, String page, String limit) {
        mView.showLoadding();
        // page and limit go through unchanged, as they do for core_list.
        mTask.get_bill(context, access_token, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 281, the last of the 277 to 281 group.
                mView.Success(result, 281);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void myCircle(String access_token) {
        // Takes no Context and shows no indicator, unlike most methods. The finish handler still
        // hides the indicator.
        mTask.myCircle(access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 1041, which lies outside both the 2xx group and the 6xxx group.
                mView.Success(result, 1041);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void score_to_money(String score, String pay_type, String number, String access_token, String username) {
        // All five values, including username, go straight to the task in the same order they
        // arrive.
        mTask.score_to_money(score, pay_type, number, access_token, username, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 327.
                mView.Success(result, 327);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void bindCard(Context context, String card_no, String phone, String user_idcard) {
        // card_no, phone and user_idcard are forwarded without any format checks.
        mTask.bindCard(context, card_no, phone, user_idcard, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6001. From here through cardStatus the codes 6001 to 6008 follow
                // declaration order.
                mView.Success(result, 6001);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void unbindCard(Context context) {
        // Only the Context is passed, so the task must find whatever else it needs on its own.
        mTask.unbindCard(context, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6002.
                mView.Success(result, 6002);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void consumeRecord(Context context, String Increase, String access_token, String user_id, String page, String limit) {
        // Same arguments as card_list, but no indicator is shown and the result goes out under a
        // separate code. The view can therefore treat the two lists differently.
        mTask.consumeRecord(context, Increase, access_token, user_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6003.
                mView.Success(result, 6003);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void getQrContent(Context context) {
        // No request parameters besides the Context.
        mTask.getQrContent(context, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6004.
                mView.Success(result, 6004);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void merchantCodePay(Context context, String order_sn, String pay_pwd) {
        // order_sn and pay_pwd pass through unchanged. The payment outcome reaches the view only
        // as the response string.
        mTask.merchantCodePay(context, order_sn, pay_pwd, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6005.
                mView.Success(result, 6005);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void userComplain(Context context, String content, String order_sn, String merchant_id) {
        // content, order_sn and merchant_id go to the task in this same order.
        mTask.userComplain(context, content, order_sn, merchant_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6006.
                mView.Success(result, 6006);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void cancelPay(Context context, String order_sn) {
        // Only the order number is forwarded.
        mTask.cancelPay(context, order_sn, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6007.
                mView.Success(result, 6007);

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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void cardStatus(Context context) {
        // Takes only the Context, like unbindCard and getQrContent.
        mTask.cardStatus(context, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 6008, the last code of the 6001 to 6008 run.
                mView.Success(result, 6008);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void getFootPrintCount(Context context, String access_token) {
        // No indicator is shown first, although the finish handler hides it.
        mTask.getFootPrintCount(context, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 1204.
                mView.Success(result, 1204);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void custom() {
        // CommonCallback has no onCache hook, so this presenter makes no cache decision for this
        // request or any later one in this class.
        mTask.custom(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 2010.
                mView.Success(result, 2010);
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
                // finishLoad runs before hiddenLoadding here, and in every remaining method.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void transfer_record(Context context, String page, String limit) {
        // page and limit are forwarded as strings, and no Context is passed on even though one is
        // received.
        mTask.transfer_record(context, page, limit, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6009.
                mView.Success(result, 6009);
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
    public void transfer_configure() {
        // Takes no arguments, so the task supplies everything the request needs.
        mTask.transfer_configure(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6010.
                mView.Success(result, 6010);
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
    public void payment_password() {
        // No parameters are forwarded.
        mTask.payment_password(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6012, even though this method is declared before the one tagged 6011.
                // From this method on, codes do not follow declaration order.
                mView.Success(result, 6012);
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
    public void large_amount_transfer(String phone, String card_no, String amount, String pay_pwd, String remarks) {
        // The five values are forwarded unchanged, with the same parameter list as
        // transfer_accounts. Only the result code separates the two on the view side.
        mTask.large_amount_transfer(phone, card_no, amount, pay_pwd, remarks, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6011.
                mView.Success(result, 6011);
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
    public void transfer_accounts(String phone, String card_no, String amount, String pay_pwd, String remarks) {
        // Mirrors large_amount_transfer argument for argument.
        mTask.transfer_accounts(phone, card_no, amount, pay_pwd, remarks, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6013.
                mView.Success(result, 6013);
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
    public void handling_fee(String order_sn, String pay_type) {
        // order_sn and pay_type go through unchanged.
        mTask.handling_fee(order_sn, pay_type, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6014.
                mView.Success(result, 6014);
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
    public void transfer_details(String card_transfer_id) {
        // Only the transfer identifier is forwarded. cancelTransfer takes the same single
        // argument.
        mTask.transfer_details(card_transfer_id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6015.
                mView.Success(result, 6015);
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
    public void cancelTransfer(String card_transfer_id) {
        // Shares the same identifier parameter as transfer_details but reports under its own code.
        mTask.cancelTransfer(card_transfer_id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6016.
                mView.Success(result, 6016);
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
    public void transfer_verifier(String phone, String card_no) {
        // phone and card_no are forwarded in this order.
        mTask.transfer_verifier(phone, card_no, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Tagged 6017, the highest code this presenter sends to the view.
                mView.Success(result, 6017);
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
