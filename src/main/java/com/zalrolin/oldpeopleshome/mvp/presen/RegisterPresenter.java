/*
 * Drives the registration screen: each public method shows the view's loading state, hands the
 * input to a RegisterTask, and routes the HTTP outcome back to the view. A success passes the raw
 * response string to Success with a per-request code (94 for register, 93 for sendMessage), so one
 * view handler can tell the replies apart. Any error goes to loginFaild. onFinished runs after
 * either outcome and closes the loading state, so every showLoadding is paired with
 * hiddenLoadding.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import org.xutils.common.Callback;

public class RegisterPresenter implements RegisterContract.Presenter {
    RegisterContract.View mView;
    RegisterContract.Task mTask;

    /**
     * The presenter registers itself with the view before the task exists. The view must not call
     * register or sendMessage from inside setPresenter, because mTask is still null at that point.
     */
    public RegisterPresenter(RegisterContract.View contractView) {
        this.mView = contractView;
        mView.setPresenter(this);
        mTask = new RegisterTask();
    }

    @Override
    public void register(String mobile, String verify, String password, String device, String device_id, String system, String invite_user) {
        mView.showLoadding();
        // All seven fields pass through unchanged; RegisterTask leaves invite_user out of the
        // request when it is null or empty.
        mTask.register(mobile, verify, password, device, device_id, system, invite_user, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 94);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }

            // Returning false refuses any cached response, so the callback waits for the network
            // reply.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void sendMessage(String mobile) {
        mView.showLoadding();
        mTask.sendMessage(mobile, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 93);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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
