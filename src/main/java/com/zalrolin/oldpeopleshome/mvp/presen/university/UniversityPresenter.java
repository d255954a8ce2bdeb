/*
 * Sends the university screen's three data requests through a task and hands each raw string reply
 * back to the view, tagged with a code saying which request it answers. The constructor registers
 * this presenter with the view through setPresenter and creates its own task, so the view must be
 * built first. Each request turns down cached copies in onCache and sends failures to Faild.
 * Cancellation does nothing, and onFinished ends the view's load state and hides its loading
 * indicator.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class UniversityPresenter implements UniversityServiseContract.Presenter {
    UniversityServiseContract.View mView;
    UniversityServiseContract.Task mTask;


    public UniversityPresenter(UniversityServiseContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new UniversityTask();
    }

    @Override
    public void getRecommendCourse(String page, String limit) {
        mTask.getRecommendCourse(page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false turns down the cached copy, so the view gets only the response
                // from the request.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Code 1004 marks recommended courses, while teachers use 1005 and the banner
                // 1006, because all three arrive through the same Success method.
                mView.Success(result, 1004);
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
                // onFinished follows success and failure alike, so the loading state ends either
                // way.
                mView.finishLoad();
                mView.hiddenLoadding();

            }
        });


    }

    @Override
    public void getTeacher(String page, String limit) {
        mTask.getTeacher(page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1005);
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
        });

    }

    @Override
    public void getBanner() {
        mTask.getBanner(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1006);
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
        });

    }
}
