/*
 * Connects the at-home service View to AtHomeServiseTask. Each public method passes its arguments
 * to the same-named Task method along with an anonymous xUtils callback, and that callback reports
 * to the View. On success, View.Success gets the raw response string and an operation code; an
 * error calls Faild; cancellation does nothing. onFinished, which xUtils runs after every outcome,
 * hides the loading indicator and calls finishLoad. The presenter keeps no per-request state, so
 * overlapping calls are told apart only by their codes.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AtHomeServisePresenter implements AtHomeServiseContract.Presenter {

    /**
     * Set once in the constructor; every callback below reports to this view.
     */
    AtHomeServiseContract.View mView;
    /**
     * The constructor always assigns an AtHomeServiseTask, so this presenter has no other Task
     * implementation.
     */
    AtHomeServiseContract.Task mTask;

    public AtHomeServisePresenter(AtHomeServiseContract.View view) {
        this.mView = view;
        // setPresenter runs before mTask is assigned, so the view must not call presenter methods
        // from inside setPresenter, or they would reach a null mTask.
        view.setPresenter(this);
        this.mTask=new AtHomeServiseTask();
    }

    @Override
    public void houseSeverIndex(String city) {
        // Success code 253. This method does not call showLoadding, but onFinished still hides the
        // indicator, so the caller shows it when needed.
        mTask.houseSeverIndex(city, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                    // result is the raw response body, and its content is not checked here, so any
                    // reply that xUtils treats as a success reaches the view as Success.
                    mView.Success(result, 253);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // ex is not inspected, so every kind of failure looks the same to the view.
                mView.Faild();
            }

            // Cancellation is ignored here; xUtils still calls onFinished afterwards.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError, so the indicator is hidden and finishLoad is
                // called whatever the outcome.
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            // Returning false tells xUtils not to accept a cached body as the final result, so
            // onSuccess receives the network response; every onCache below works the same way.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void houseSever(String type_id) {
        // Reports success with code 254; error, cancel and finish handling match houseSeverIndex.
        mTask.houseSever(type_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,254);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void houseUserInfo(String house_user_id) {
        // Success code 255, with the same handling as above.
        mTask.houseUserInfo(house_user_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,255);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getSeverHour(String city_id, String county_id, String house_user_id, String type_id) {
        // Success code 256; the Task sends type_id under the key house_type.
        mTask.getSeverHour(city_id, county_id, house_user_id, type_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,256);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getHouseUser(String city_id, String county_id, String hour, String house_type, String page, String limit) {
        // Shows the loading indicator before the request starts; hiddenLoadding in onFinished
        // closes it. Success code 258.
        mView.showLoadding();
        mTask.getHouseUser(city_id, county_id, hour, house_type, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,258);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void checkDate(String house_user_id, String hour, String datetime) {
        // Success code 259.
        mTask.checkDate(house_user_id, hour, datetime, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,259);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Unlike the other callbacks, this one skips Faild when ex is null; onFinished
                // still runs, so the loading state is cleared even then.
                if (ex != null) {
                    mView.Faild();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void submitHouseOrder(RequestParams params) {
        // params is passed through untouched, so the caller must build the full order request
        // including its URL; success code 260.
        mTask.submitHouseOrder(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,260);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void houseSeverInfo(Context context, String order_sn) {
        // Success code 262; the Task uses the Context to read the stored token for the request
        // header.
        mTask.houseSeverInfo(context, order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,262);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void refundHouseOrder(Context context, String order_sn) {
        // Success code 263; the token header is read the same way as in houseSeverInfo.
        mTask.refundHouseOrder(context, order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,263);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getAllEvaluate(String house_user_id, String page, String limit) {
        // Success code 268; page and limit are forwarded as strings for paging.
        mTask.getAllEvaluate(house_user_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,268);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void allEvaluate(String page, String limit) {
        // Success code 269.
        mTask.allEvaluate(page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,269);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void userCancelOrder(Context context, String order_sn) {
        // Success code 274.
        mTask.userCancelOrder(context, order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,274);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void houseUserList(String city, String page, String limit) {
        // Success code 276.
        mTask.houseUserList(city, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,276);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void custom() {
        // Uses a plain CommonCallback, so there is no onCache to override; success code 2010.
        mTask.custom(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,2010);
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
                // finishLoad runs before hiddenLoadding here, the reverse of most callbacks above;
                // getAddress uses the same order.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getAddress(Context context, String access_token, String city_id) {
        // Shows loading before the request. Success is reported with code 105, outside the 253 to
        // 276 range used by the other house calls.
        mView.showLoadding();
        mTask.getAddress(context, access_token, city_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,105);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }
}
