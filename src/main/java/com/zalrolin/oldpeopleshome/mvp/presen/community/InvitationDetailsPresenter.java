/*
 * Turns each request from the post detail view into a call on InvitationDetailsTask with its own
 * xUtils callback. Every callback follows one pattern: the raw response goes to Success with a
 * code naming the request, errors go to Faild, cancels are ignored, and onFinished stops the
 * view's load indicators whatever the outcome. Because all requests share Success, the view must
 * switch on the code: 1031, 1032, 3004, 1025, 1035 and 3003 belong to the six requests in
 * declaration order.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class InvitationDetailsPresenter implements InvitationDetailsContract.Presenter {
    InvitationDetailsContract.View mView;
    InvitationDetailsContract.Task mTask;

    public InvitationDetailsPresenter(InvitationDetailsContract.View view) {
        this.mView = view;
        // The view is given this presenter before mTask is set, so no request may be issued from
        // within setPresenter.
        view.setPresenter(this);
        mTask = new InvitationDetailsTask();
    }

    @Override
    public void get_forum_info(String access_token, String forum_id) {
        mTask.get_forum_info(access_token, forum_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false declines any cached response xUtils offers, so the request goes
                // to the network; every callback below does the same.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1031);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Faild receives no error details; the throwable and the boolean flag are
                // discarded.
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the view's loading state is cleared on
                // every outcome.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void reply_forum(String forum_id, String f_message, String parent_id, String access_token) {
        mTask.reply_forum(forum_id, f_message, parent_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // 1032 separates the reply result from the post itself (1031) and the reply list
                // (3004), all of which arrive through the same Success.
                mView.Success(s, 1032);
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
    public void reply_forum_list(String forum_id, String page, String limit, String access_token) {
        mTask.reply_forum_list(forum_id, page, limit,  access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // The reply list reports as 3004; page and limit pass through unchanged, and this
                // presenter does no paging arithmetic of its own.
                mView.Success(s, 3004);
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
    public void add_num(String forum_id, String type, String status, String access_token) {
        mTask.add_num(forum_id, type, status, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // 1025 marks an add_num result; the task leaves an empty type or status out of the
                // request.
                mView.Success(s, 1025);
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
    public void add_num2(String forum_id, String type, String status, String access_token) {
        // Sends exactly the same request as add_num, through the task's add_num, and differs only
        // in reporting code 1035 instead of 1025, so the view can react to the two call sites
        // differently.
        mTask.add_num(forum_id, type, status, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 1035);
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
    public void follow(String forum_id, String type, String access_token) {
        mTask.follow(forum_id, type, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Follow results arrive as 3003; the task drops an empty type rather than sending
                // it.
                mView.Success(s, 3003);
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
