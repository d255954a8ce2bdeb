/*
 * Presenter for university orders that runs two requests through UniversityOrderTask and reports
 * to one view. On success, the raw reply goes to View.Success with code 5012 for a single order's
 * details or 5013 for the order list. Errors call Faild, and each finish calls finishLoad and then
 * hiddenLoadding. Only the details request shows the loading indicator first.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class UniversityOrderPresenter implements UniversityOrderServiseContract.Presenter{
    UniversityOrderServiseContract.View mView;
    UniversityOrderServiseContract.Task mTask;

    public UniversityOrderPresenter(UniversityOrderServiseContract.View view ) {
        this.mView = view;
        mView.setPresenter(this);
        this.mTask = new UniversityOrderTask();
    }

    @Override
    public void getMyUniversityInfo(String idss, int type, String access_token) {
        mView.showLoadding();
        mTask.getMyUniversityInfo(idss, type, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,5012);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void school_order_list(RequestParams params) {
        mTask.school_order_list(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,5013);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }
}
