/*
 * Relays bannerDetail from the view to a MoneGoodTask with an xUtils callback: the raw response
 * goes to Success without a code, errors go to Faild, and cancels are ignored.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class MoneGoodPresenter implements MoneGoodContract.Presenter {
    MoneGoodContract.View mView;
    MoneGoodContract.Task mTask;

    public MoneGoodPresenter(MoneGoodContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new MoneGoodTask();
    }

    @Override
    public void bannerDetail(String banner_id) {
        mTask.bannerDetail(banner_id,new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Declines any cached copy, so the request goes on to the network.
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
                // onFinished runs after success, error or cancel, so finishLoad and hiddenLoadding
                // are both called whatever the outcome.
                mView.hiddenLoadding();
            }
        });
    }
}
