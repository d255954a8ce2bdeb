/*
 * Bridges the screen and the network: each public method hands a request to the Task and turns the
 * xUtils callback into View calls. A successful reply reaches View.Success with a fixed tag per
 * request (loginWatch 1001, myDevice 325, restartEquipment 1006, unbindDevice 326, getUserInfo
 * 100, get_config 295). Errors become Faild, and every onFinished calls finishLoad. The View and
 * Task fields are the only shared state, and the constructor must run before any request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MineManegerPresenter implements MineManegerContract.Presenter {
    MineManegerContract.View mView;
    MineManegerContract.Task mTask;
    /**
     * Registering itself through setPresenter lets the View call back into this object. The Task
     * is always the network-backed MineManegerTask, so changing where requests go means changing
     * this line.
     */
    public MineManegerPresenter(MineManegerContract.View mView){
        this.mView = mView;
        mView.setPresenter(this);
        mTask = new MineManegerTask();
    }
    @Override
    public void loginWatch() {
        mTask.loginWatch(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached copy, so the result comes from the network
                // reply. Every callback below makes the same choice.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1001);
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
    public void myDevice(String token) {
        // The indicator shown here is hidden in onFinished, which xUtils runs after both success
        // and error, so it does not stay on screen.
        mView.showLoadding();
        mTask.myDevice(token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 325);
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
        });
    }

    @Override
    public void restartEquipment(RequestParams requestParams) {
        mView.showLoadding();
        mTask.restartEquipment(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1006);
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
    public void unbindDevice(String device_id, String access_token) {
        mView.showLoadding();
        mTask.unbindDevice(device_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 326);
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
    public void getUserInfo(RequestParams requestParams) {
        mTask.getUserInfo(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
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

    @Override
    public void get_config(RequestParams requestParams) {
        mTask.get_config(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 295);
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
