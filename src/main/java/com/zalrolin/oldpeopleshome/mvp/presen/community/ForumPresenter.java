/*
 * Drives the forum list view through a ForumTask. Each of its two requests passes an xUtils
 * callback that forwards the raw response to Success with a request-specific code, reports errors
 * through Faild, and on finishing stops the view's load indicators. Because both requests share
 * Success, the view must tell them apart by code: 1030 for forum pages, 1033 for the type list.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class ForumPresenter implements ForumContract.Presenter {
    ForumContract.View mView;
    ForumContract.Task mTask;

    public ForumPresenter(ForumContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new ForumTask();
    }

    @Override
    public void get_forum(String forum_type_id, String page, String limit, String type) {
        mTask.get_forum(forum_type_id, page, limit, type, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false declines any cached copy xUtils offers, so the request goes on
                // to the network.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1030);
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

    @Override
    public void get_type() {
        mTask.get_type(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1033);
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
                // xUtils calls onFinished after success, error or cancel, so the loading state
                // ends on every outcome, including a cancel, which otherwise does nothing here.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
