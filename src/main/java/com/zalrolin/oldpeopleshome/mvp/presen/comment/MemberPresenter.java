/*
 * Connects the membership View to MemberTask: each method passes its arguments to the task with an
 * anonymous xUtils CacheCallback that hands the response text to View.Success with a code fixed
 * per request, 0x1F40 to 0x1F42 and 0x1F44, or calls View.Faild on error. Whatever the outcome,
 * onFinished calls finishLoad and hiddenLoadding. Only usageRecord shows the loading indicator
 * first; the other three only hide it.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.comment;

import org.xutils.common.Callback;

public class MemberPresenter implements MemberContract.Presenter {
    MemberContract.View mView;
    MemberContract.Task mTask;

    public MemberPresenter(MemberContract.View view) {
        this.mView = view;
        // The presenter registers itself on the view before mTask is created, so a request started
        // inside setPresenter would find no task.
        view.setPresenter(this);
        mTask = new MemberTask();
    }

    @Override
    public void mymembershipcard(String page, String limit) {
        mTask.mymembershipcard(page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The view tells list, details, records and instructions results apart only by
                // this code, since all of them share Success.
                mView.Success(result, 0x1F40);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancelled requests reach neither Success nor Faild; onFinished still runs.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();

            }

            // Returning false leaves cached text unused; the view gets data only through
            // onSuccess.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void membershipDetails(String id) {
        mTask.membershipDetails(id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x1F41);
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
    public void usageRecord(String membership_id, String page, String limit) {
        // Shown before the request and hidden in onFinished, so it is cleared on success, error or
        // cancellation.
        mView.showLoadding();
        mTask.usageRecord(membership_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x1F42);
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
                // Same code that CommentPresenter uses for the same instructions endpoint.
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
