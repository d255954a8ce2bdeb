/*
 * Sends each view request as one asynchronous call through a HealthManagerTask and hands the
 * string reply back to the view's Success, tagged with a numeric code. No two methods in this
 * class share a code, so the view can tell which request answered. The constructor links view and
 * presenter both ways and creates the task, so it must run before any request. Most methods show
 * the loading indicator before calling the task and hide it in onFinished, and every callback
 * calls finishLoad there. Errors reach the view only as Faild, and cancellation does nothing
 * beyond what onFinished does.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class HealthManagerPresenter implements HealthManagerContract.Presenter {
    /**
     * Receives every result and loading-state change. It is set once in the constructor and used
     * later from the callbacks, after the calling method has already returned.
     */
    HealthManagerContract.View mView;
    /**
     * Builds and sends the HTTP requests; every request method here delegates to it with a
     * callback of its own.
     */
    HealthManagerContract.Task mTask;


    /**
     * Registers with the view before creating the task, so View.setPresenter must not start a
     * request: mTask is still null until the next line runs.
     */
    public HealthManagerPresenter(HealthManagerContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        mTask = new HealthManagerTask();
    }

    /**
     * With isShow false no indicator is shown, but onFinished still calls hiddenLoadding, so the
     * view must accept hiding an indicator it never showed.
     */
    @Override
    public void healthIndex(String access_token, String imei, boolean isShow) {
        if (isShow) {
            mView.showLoadding();
        }
        mTask.healthIndex(access_token, imei, new Callback.CacheCallback<String>() {
            // Returning false from onCache keeps xUtils from taking a cached copy as the answer,
            // so the view only gets the network reply; the same holds in every CacheCallback
            // below.
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // The view routes this reply by the tag 310; changing a tag here means changing
                // the view's matching case too.
                mView.Success(s, 310);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Any failure collapses to Faild with no detail, because the throwable and
                // isOnCallback are both ignored.
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            // xUtils calls onFinished last, after onSuccess, onError or onCancelled, so this is
            // the one place that always clears the indicator and ends the view's loading state.
            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * Takes no arguments because the task supplies the whole login body; no indicator is shown or
     * hidden, and the callback only ends with finishLoad.
     */
    @Override
    public void loginWatch() {
        mTask.loginWatch(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1001);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    /**
     * A plain CommonCallback has no onCache hook, and the task sends this one as a GET rather than
     * a POST; the reply is tagged 1002.
     */
    @Override
    public void getWatchInfo(String deviceNo) {
        mTask.getWatchInfo(deviceNo, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1002);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    /**
     * Always shows the indicator. datetime is passed through untouched, and the task adds it as a
     * body field next to the token and imei.
     */
    @Override
    public void healthRecord(String access_token, String imei, String datetime) {
        mView.showLoadding();

        mTask.healthRecord(access_token, imei, datetime, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 312);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * The caller builds the whole RequestParams, URL included, because the task posts it without
     * adding anything; the reply is tagged 311.
     */
    @Override
    public void bindDevice(RequestParams requestParams) {
        mView.showLoadding();
        mTask.bindDevice(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 311);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * Sends the token and user_id as body fields and tags the reply 313, with the indicator shown
     * for the duration.
     */
    @Override
    public void userInfo(String access_token,String user_id) {
        mView.showLoadding();
        mTask.userInfo(access_token,user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 313);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * Same shape as userInfo, keyed by dev_id, with the reply tagged 314.
     */
    @Override
    public void deviceInfo(String access_token,String dev_id) {
        mView.showLoadding();
        mTask.deviceInfo(access_token,dev_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 314);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * invite_code is forwarded unchecked; whether it is accepted is decided only by the server's
     * reply, tagged 315.
     */
    @Override
    public void joinCircle(String access_token, String invite_code) {
        mView.showLoadding();
        mTask.joinCircle(access_token,  invite_code, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 315);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * Like bindDevice, the caller supplies the complete request and the task adds nothing; the
     * reply is tagged 316.
     */
    @Override
    public void alertDevice(RequestParams requestParams) {
        mView.showLoadding();
        mTask.alertDevice(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 316);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * Sends the token, dev_id and sim_num; the reply is tagged 318.
     */
    @Override
    public void setSIM(String access_token,String dev_id, String sim_num) {
        mView.showLoadding();
        mTask.setSIM(access_token,dev_id, sim_num, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 318);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * Posts a caller-built request with the indicator shown; the reply is tagged 321.
     */
    @Override
    public void healthData(RequestParams requestParams) {
        mView.showLoadding();
        mTask.healthData(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 321);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * Runs with no loading indicator at all; only finishLoad is called when it ends, and the reply
     * is tagged 324.
     */
    @Override
    public void myCircleCustomer(String access_token) {
        mTask.myCircleCustomer(access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 324);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    /**
     * Uses the same tag, 1005, as WatchManagerPresenter.setEquipment, so a view handling either
     * one reads this reply under the same code; no indicator is shown.
     */
    @Override
    public void setEquipment(RequestParams requestParams) {
        mTask.setEquipment(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1005);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    /**
     * Sends only the imei, with no access token, and no indicator; the reply is tagged 1108.
     */
    @Override
    public void bindUserInfo(String imei) {
        mTask.bindUserInfo(imei, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1108);

            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }
}
