/*
 * Presenter for the address screens: each public method shows the view's loading indicator, asks
 * an AddressManagerTask to send the request, and routes the reply back to the view through an
 * anonymous xUtils callback. A successful reply goes to View.Success with a fixed request code for
 * each operation (add 103, list 105, delete 106, set default 108, edit 107), so one Success
 * handler can tell the replies apart. An error goes to loginFaild. Each onFinished calls
 * finishLoad and then hiddenLoadding, so the indicator comes down after a success or an error.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

public class AddressManegerPresenter implements AddressManagerContract.Presenter{
    /**
     * View that receives every outcome; assigned once in the constructor and never replaced.
     */
    AddressManagerContract.View mView;
    /**
     * Request sender; each presenter builds its own AddressManagerTask, so callers cannot inject a
     * different one.
     */
    AddressManagerContract.Task mTask;

    public AddressManegerPresenter(AddressManagerContract.View view) {
        mView = view;
        // Hands this presenter to the view so the view can start the operations below; it runs
        // before the task exists, so the view must not call back into the presenter from
        // setPresenter.
        view.setPresenter(this);
        mTask = new AddressManagerTask();
    }

    @Override
    public void addUserAddress(Context context,String username, String mobile, String province_id, String city_id, String county_id, String address, String access_token) {
        // The indicator is shown before the request starts and is hidden only in onFinished below.
        mView.showLoadding();
        mTask.addUserAddress(context,username, mobile, province_id, city_id, county_id, address,access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means a cached response is not accepted as the result, so the
                // request still goes to the network.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Request code 103 is how the view knows this reply belongs to addUserAddress.
                mView.Success(result,103);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures carry no detail to the view; the exception and the isOnCallback flag
                // are dropped.
                mView.loginFaild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // finishLoad runs before hiddenLoadding, so the view ends its own loading state
                // before the indicator goes away.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getAddress(Context context,String access_token) {
        mView.showLoadding();
        mTask.getAddress(context,access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 105 marks the reply to getAddress; the raw response string is passed on
                // unparsed.
                mView.Success(result,105);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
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
    public void deleteUserAddress(Context context,String address_id, String access_token) {
        mView.showLoadding();
        mTask.deleteUserAddress(context,address_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 106 marks the delete reply, so the view can refresh its list for this case
                // alone.
                mView.Success(result,106);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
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
    public void setDefaultAddress(Context context,String address_id, String access_token) {
        mView.showLoadding();
        mTask.setDefaultAddress(context,address_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 108 marks the set-default reply; it is distinct from edit's 107, even
                // though edit also carries is_default.
                mView.Success(result,108);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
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
    public void editUserAddress(Context context,String address_id, String username, String mobile, String province_id, String city_id, String county_id, String address, String is_default, String access_token) {
        mView.showLoadding();
        // The nine values go to the task in the order the interface declares them, so swapping two
        // String arguments would still compile but send the wrong fields.
        mTask.editUserAddress(context,address_id, username, mobile, province_id, city_id, county_id, address, is_default, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,107);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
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
