/*
 * Loads the circle list for a token by passing it to HealthFileTask and relaying the outcome to
 * the view: the body with code 1041 on success, Faild on error, and hiddenLoadding plus finishLoad
 * once the request ends.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class HealthFilePresenter implements HealthFileContract.Presenter {

    HealthFileContract.View mView;
    HealthFileContract.Task mTask;

    public HealthFilePresenter(HealthFileContract.View view) {
        this.mView = view;
        // mTask is assigned after setPresenter, so the view must not call myCircle from inside
        // setPresenter.
        mView.setPresenter(this);

        mTask = new HealthFileTask();
    }

    @Override
    public void myCircle(String access_token) {
        mTask.myCircle(access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached copy, so the list shown comes from the
                // network response.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1041);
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
}
