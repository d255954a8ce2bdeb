/*
 * Asks BoutiqueClassTask for a page of recommended courses and relays the raw response string to
 * the view. Success, failure and completion are each reported through separate view calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class BoutiqueClassPresenter implements BoutiqueClassServiseContract.Presenter {
    BoutiqueClassServiseContract.View mView;
    BoutiqueClassServiseContract.Task mTask;
    /**
     * Registers with the view through setPresenter before creating its task, so the view holds
     * this presenter once construction ends.
     */
    public BoutiqueClassPresenter(BoutiqueClassServiseContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask=new BoutiqueClassTask();
    }

    @Override
    public void getRecommendCourse(String page, String limit) {
        mTask.getRecommendCourse(page,limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means a cached body is not accepted in place of the network
                // response.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation does nothing here; only onFinished updates the view afterwards.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so the view's load and loading indicators
                // are closed on both outcomes.
                mView.finishLoad();
                mView.hiddenLoadding();

            }
        });
    }
}
