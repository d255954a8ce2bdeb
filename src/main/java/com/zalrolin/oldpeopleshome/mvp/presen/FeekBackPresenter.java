/*
 * Presenter for the feedback form: it shows the loading indicator, has a FeekBackTask post the
 * content, and passes the raw reply to Success or reports Faild on error. onFinished then ends
 * loading either way.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import org.xutils.common.Callback;

public class FeekBackPresenter implements FeekBackContract.Presenter{
    FeekBackContract.View mView;
    FeekBackContract.Task mTask;

    public FeekBackPresenter(FeekBackContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mTask = new FeekBackTask();
    }

    @Override
    public void userFeedback(Context context, String content, String access_token) {
        // Shown before the post and hidden only in onFinished.
        mView.showLoadding();
        mTask.userFeedback(context, content, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The reply string is passed on as is; the view does the parsing.
                mView.Success(result);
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
                // Called after success or error alike, so loading ends whichever way the post
                // turns out.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
