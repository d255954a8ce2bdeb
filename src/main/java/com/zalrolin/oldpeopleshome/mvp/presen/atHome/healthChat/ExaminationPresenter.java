/*
 * Passes page, limit and token to an ExaminationTask and routes the result to the View: the raw
 * text to Success, Faild on error, and hiddenLoadding then finishLoad once the request ends.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class ExaminationPresenter implements ExaminationContract.Presenter {

    ExaminationContract.View mView;
    ExaminationContract.Task mTask;

    public ExaminationPresenter(ExaminationContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new ExaminationTask();
    }

    @Override
    public void examReport(String page, String limit, String access_token) {
        mTask.examReport( page, limit, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result);
            }

            @Override
            public boolean onCache(String result) {
                // False declines cached data, so only the network result is delivered.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation needs no handling here, because onFinished still clears the loading
            // state.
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
