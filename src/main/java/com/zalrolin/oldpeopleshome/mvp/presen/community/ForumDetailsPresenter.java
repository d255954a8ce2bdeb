/*
 * Bridges the forum details view to a ForumDetailsTask: get_forum forwards its arguments with an
 * xUtils callback that sends the response text with code 1030 to Success and errors to Faild, then
 * ends loading.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class ForumDetailsPresenter implements ForumDetailsContract.Presenter {

    ForumDetailsContract.View mView;
    ForumDetailsContract.Task mTask;

    public ForumDetailsPresenter(ForumDetailsContract.View view) {
        this.mView = view;
        // The view gets this presenter before mTask is assigned, so the view must not call
        // get_forum from inside setPresenter.
        view.setPresenter(this);
        mTask = new ForumDetailsTask();
    }

    @Override
    public void get_forum(String forum_type_id, String page, String limit, String type) {
        mTask.get_forum(forum_type_id, page, limit, type, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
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
}
