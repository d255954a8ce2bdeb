/*
 * Connects a view to a WatchManagerTask: each method starts one request, and its callback passes
 * the reply to the view's Success with a tag unique within this class, or calls Faild on error.
 * Only getWatchInfo, restartEquipment and healthIndex with isShow set show the loading indicator,
 * and those hide it in onFinished; every callback calls finishLoad there. The constructor sets the
 * view, registers itself and only then creates the task, so requests must wait until it returns.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WatchManagerPresenter implements WatchManagerContract.Presenter {
    /**
     * Set once in the constructor; every callback reports through it.
     */
    WatchManagerContract.View mView;
    /**
     * Created in the constructor after setPresenter, so it is null while the view's setPresenter
     * runs.
     */
    WatchManagerContract.Task mTask;

    /**
     * View.setPresenter must not start a request, since mTask is assigned only after it returns.
     */
    public WatchManagerPresenter(WatchManagerContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        mTask = new WatchManagerTask();
    }

    /**
     * Caller-built request tagged 1000, which keeps it apart from the token/imei overload below
     * that answers with 310.
     */
    @Override
    public void healthIndex(RequestParams requestParams) {
        mTask.healthIndex(requestParams, new Callback.CacheCallback<String>() {
            // Returning false keeps xUtils from taking a cached copy as the answer; the same holds
            // in every CacheCallback below.
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1000);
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
     * Tagged 1001, the same code HealthManagerPresenter.loginWatch uses, so a view handling both
     * reads login replies alike.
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
     * Shows the indicator itself and clears it in onFinished; a plain CommonCallback means there
     * is no onCache hook.
     */
    @Override
    public void getWatchInfo(String deviceNo) {
        mView.showLoadding();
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
     * No indicator; the reply is tagged 1003 and any failure becomes Faild.
     */
    @Override
    public void setAlertTime(RequestParams requestParams) {
        mTask.setAlertTime(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1003);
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
     * No indicator; the reply is tagged 1004.
     */
    @Override
    public void editKinshipPhone(RequestParams requestParams) {
        mTask.editKinshipPhone(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1004);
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
     * No indicator; the reply is tagged 1005.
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
     * The only caller-built-request method here that shows the indicator; it is hidden again in
     * onFinished, after finishLoad.
     */
    @Override
    public void restartEquipment(RequestParams requestParams) {
        mView.showLoadding();
        mTask.restartEquipment(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1006);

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
     * When isShow is false, onFinished still calls hiddenLoadding, so the view must accept hiding
     * an indicator it never showed.
     */
    @Override
    public void healthIndex(String access_token, String imei, boolean isShow) {
        if (isShow) {
            mView.showLoadding();
        }
        mTask.healthIndex(access_token, imei, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 310);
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
}
