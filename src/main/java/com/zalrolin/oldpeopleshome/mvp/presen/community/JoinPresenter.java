/*
 * Connects the activity list view to a JoinTask: get_my_activity forwards the token, page and
 * limit with an xUtils callback that hands the raw response to Success, reports errors through
 * Faild and, after any outcome, stops the view's loading.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class JoinPresenter implements JoinContract.Presenter {
    JoinContract.View mView;
    JoinContract.Task mTask;
    public JoinPresenter(JoinContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new JoinTask();
    }

    @Override
    public void get_my_activity(String access_token, String page, String limit) {
        mTask.get_my_activity( access_token, page, limit,new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false declines any cached copy xUtils offers, so the request continues
                // to the network.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
