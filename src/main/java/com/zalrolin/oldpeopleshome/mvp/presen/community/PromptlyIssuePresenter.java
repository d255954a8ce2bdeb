/*
 * Binds a view to a PromptlyIssueTask and turns each request's outcome into view calls. The raw
 * reply goes to Success with a fixed flag, and an error goes to Faild. Every request ends with
 * finishLoad and hiddenLoadding. The constructor hands itself to the view through setPresenter, so
 * the view must exist first.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class PromptlyIssuePresenter implements PromptlyIssueContract.Presenter {
    PromptlyIssueContract.Task mTask;
    PromptlyIssueContract.View mView;

    public PromptlyIssuePresenter(PromptlyIssueContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new PromptlyIssueTask();
    }

    @Override
    public void get_type() {
        mTask.get_type(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false keeps xUtils from taking a cached reply as the result.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Flag 1033 tags the type list reply and send_forum uses 1032, so a view handling
                // both can branch on the flag.
                mView.Success(s, 1033);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the load state is
                // reset on each path, including cancellation, where no other view method runs.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void send_forum(String forum_name, String forum_img, String forum_body, String forum_type_id, String access_token) {
        mTask.send_forum(forum_name, forum_img, forum_body, forum_type_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1032);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

}
