/*
 * Connects a PasswordLoginContract view to a PasswordLoginTask. The constructor registers the
 * presenter with the view and creates the task. passwordLogin forwards the credentials with a
 * callback that reports success or failure back to the view. No loading indicator is managed here.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import org.xutils.common.Callback;

public class PasswordLoginPresenter implements PasswordLoginContract.Presenter {
    PasswordLoginContract.View mView;
    PasswordLoginContract.Task mTask;

    public PasswordLoginPresenter(PasswordLoginContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new PasswordLoginTask();
    }

    @Override
    public void passwordLogin(String mobile,String password, String device, String device_id, String system) {
        mTask.passwordLogin(mobile, password, device, device_id, system, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result);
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
                // This runs after success, error or cancellation, so the view gets finishLoad once
                // the request ends.
                mView.finishLoad();
            }

        });
    }

}
