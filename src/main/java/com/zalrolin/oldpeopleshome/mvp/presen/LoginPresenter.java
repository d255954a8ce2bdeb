/*
 * Turns the login screen's requests into backend calls and sends their outcomes back to the view.
 * The constructor registers the presenter with the view and creates a LoginTask. Each public
 * method then passes its arguments to that task along with an anonymous xUtils callback. Successes
 * go to loginSuccess with a code naming the request, failures go to loginFaild, and onFinished
 * calls finishLoad. setPresenter runs before mTask is assigned, so the view must not start a
 * request from inside that call.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import org.xutils.common.Callback;

public class LoginPresenter implements LoginContract.Presenter {
    LoginContract.View mView;
    LoginContract.Task mTask;

    public LoginPresenter(LoginContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new LoginTask();
    }

    @Override
    public void fastLoin(String login_token, String version, String device, String device_id, String system) {
        // The indicator shown here is hidden on success and on error, and hidden again in
        // onFinished.
        mView.showLoadding();
        mTask.fastLoin(login_token, version, device, device_id, system, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.hiddenLoadding();
                // 90 marks a fastLoin reply; wxLogin, wxRegister and sendMessage use 91, 92 and
                // 93, so the view must check this code to read result correctly.
                mView.loginSuccess(result,90);
            }

            @Override
            public boolean onCache(String result) {
                // Returning false turns down any cached copy, so the result comes from the network
                // request.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.hiddenLoadding();
                mView.loginFaild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so this is the one
                // step that runs for every outcome.
                mView.finishLoad();
                mView.hiddenLoadding();
            }

        });
    }

    @Override
    public void wxLogin(String wx_id, String device, String device_id, String wx_name, String system) {
        // Unlike the other three requests, this one never shows or hides the loading indicator.
        mTask.wxLogin(wx_id, device, device_id, wx_name,system, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.loginSuccess(result,91);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
            }

        });
    }

    @Override
    public void wxRegister(String wx_id, String mobile, String verify, String device, String device_id, String wx_name, String avatar, String sex, String invite_user) {
        mView.showLoadding();
        // The loading indicator shown above is hidden only in onFinished, not in onSuccess or
        // onError.
        mTask.wxRegister(wx_id, mobile, verify, device, device_id, wx_name,avatar,sex,invite_user, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.loginSuccess(result,92);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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

        });
    }

    @Override
    public void sendMessage(String mobile) {
        mView.showLoadding();
        mTask.sendMessage(mobile,new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // A successful message send is reported through loginSuccess with code 93, so the
                // view gets the raw server reply, not a login result.
                mView.loginSuccess(result,93);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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

        });
    }

}
