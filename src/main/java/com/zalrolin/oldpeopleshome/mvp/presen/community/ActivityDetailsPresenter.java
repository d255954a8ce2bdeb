/*
 * Turns each screen request into a Task call and translates the xUtils callback into View calls.
 * Every method follows one pattern: the raw response string goes to View.Success with a fixed
 * request code for its endpoint, and any error goes to Faild with no detail. When the request
 * ends, the view is told to stop its refresh state and to hide the loading indicator. The
 * presenter registers itself on the view during construction and creates its own
 * ActivityDetailsTask, so the view only ever talks to the presenter.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class ActivityDetailsPresenter implements ActivityDetailsContract.Presenter {
    /**
     * The view to report to. It is set once in the constructor and never replaced.
     */
    ActivityDetailsContract.View mView;
    /**
     * The network layer. It is created in the constructor rather than passed in, so every
     * presenter instance sends real requests.
     */
    ActivityDetailsContract.Task mTask;

    public ActivityDetailsPresenter(ActivityDetailsContract.View mView) {
        this.mView = mView;
        // Runs before mTask is assigned on the next line, so setPresenter must not start a
        // request.
        mView.setPresenter(this);
        mTask = new ActivityDetailsTask();
    }

    @Override
    public void get_activity_info(String activity_id, String token_id) {
        mTask.get_activity_info(activity_id, token_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1026 tells the view that this string is the activity details response. The
                // string is passed on unparsed.
                mView.Success(result, 1026);
            }

            @Override
            public boolean onCache(String result) {
                // Returning false means a cached copy is never handed to the view; only onSuccess
                // delivers data.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is dropped, so the view only learns that the request failed.
                mView.Faild();
            }

            // Cancellation is ignored: the view gets neither Success nor Faild.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the refresh state and the loading
                // indicator are cleared on either path.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void join_activity(String activity_id, String money, String token_id) {
        mTask.join_activity(activity_id, money, token_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1027 marks the sign-up reply. The money string reaches the task unchanged.
                mView.Success(result, 1027);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }

    @Override
    public void cancel_activity(String order_num, String token_id) {
        mTask.cancel_activity(order_num, token_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1034 marks the cancellation reply. This request is keyed by order number, not by
                // activity id.
                mView.Success(result, 1034);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }

    @Override
    public void custom() {
        mTask.custom(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1040 marks the customer-service number reply.
                mView.Success(result, 1040);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }

    @Override
    public void saveFootPrint(String access_token, String fType, String title, String url, String activity_name, String score, String hospice_name, String hospice_addr, String hospice_distance) {
        // All nine arguments are passed through unchanged. The task sends the token as a body
        // field rather than a header.
        mTask.saveFootPrint(access_token, fType, title, url, activity_name, score, hospice_name, hospice_addr, hospice_distance, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1202 marks the footprint reply. Like every method here, this path also runs
                // finishLoad and hiddenLoadding when it finishes.
                mView.Success(result, 1202);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });

    }

    @Override
    public void ativity_likes(String activity_id) {
        // There is no token argument, because the task reads the stored access token itself.
        mTask.ativity_likes(activity_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1205 marks the like reply.
                mView.Success(result, 1205);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }

    @Override
    public void ativity_collection(String activity_id) {
        mTask.ativity_collection(activity_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1206 marks the collection reply.
                mView.Success(result, 1206);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }

    @Override
    public void recommended_articles(String activity_id, String page, String limit) {
        // page and limit are passed straight to the task as strings; the presenter keeps no paging
        // state.
        mTask.recommended_articles(activity_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1207 marks the recommended articles reply.
                mView.Success(result, 1207);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }

    @Override
    public void ativity_comment(String activity_id, String content) {
        mTask.ativity_comment(activity_id, content, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1208 marks the posted-comment reply.
                mView.Success(result, 1208);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }

    @Override
    public void comment_list(String activity_id, String page, String limit) {
        mTask.comment_list(activity_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 1209 marks the comment list reply. It differs from 1208 so the view can tell a
                // posted comment from a fetched page.
                mView.Success(result, 1209);
            }

            @Override
            public boolean onCache(String result) {
                return false;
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
        });
    }
}
