/*
 * Connects the comment View to CommentTask: each presenter method forwards its arguments to the
 * task with an anonymous xUtils CacheCallback, which hands the response to View.Success with a
 * fixed per-request code, or calls View.Faild on error. Whatever the outcome, onFinished then
 * calls finishLoad and hiddenLoadding, so the view's loading state is cleared after success, error
 * or cancellation. The view must exist before the presenter, since the constructor registers
 * itself on it.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.comment;

import org.xutils.common.Callback;

public class CommentPresenter implements CommentContract.Presenter {
    CommentContract.View mView;
    CommentContract.Task mTask;

    public CommentPresenter(CommentContract.View view) {
        this.mView = view;
        // Registers this presenter on the view before mTask is assigned on the next line, so a
        // request started from inside setPresenter would find no task.
        view.setPresenter(this);
        mTask = new CommentTask();
    }

    @Override
    public void get_money_card_info(String money_card_id, String type) {
        // Shown before the request starts and hidden in onFinished, so the pair balances on every
        // outcome.
        mView.showLoadding();
        mTask.get_money_card_info(money_card_id, type, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The view can tell the four responses apart only by this code, since they all
                // arrive through Success.
                mView.Success(result, 0x126);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The Throwable is dropped; the view learns only that the request failed.
                mView.Faild();
            }

            // A cancelled request reaches neither Success nor Faild; only onFinished runs for it.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();

            }

            // Returning false leaves any cached text unused, so results reach the view through
            // onSuccess.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void get_config(String config_id) {
        mView.showLoadding();
        mTask.get_config(config_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x127);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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
    public void get_gov_intro(String gov_id, String access_token) {
        mTask.get_gov_intro(gov_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x139B);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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
    public void instructions() {
        mTask.instructions(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Same code that MemberPresenter uses for the same instructions endpoint.
                mView.Success(result, 0x1F44);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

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
