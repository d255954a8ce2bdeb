/*
 * Connects the friend-circle View to OldFriendCircleTask: each request method passes the call to
 * the Task with a new xUtils CacheCallback and turns the outcome into View calls. On success the
 * raw response string goes to View.Success with a fixed request code per operation, so the View's
 * single Success method can tell the replies apart. On error the View gets Faild, and onFinished
 * ends every request with finishLoad. A cancelled request gets neither Success nor Faild, only
 * finishLoad. Nothing here stops several requests from running at once, and the presenter holds no
 * state beyond its View and Task.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;

public class OldFriendCirclePresenter implements OldFriendCircleContract.Presenter {
    /**
     * The View that receives every result; callbacks read this field when they fire, not when the
     * request is sent.
     */
    OldFriendCircleContract.View mView;
    OldFriendCircleContract.Task mTask;

    /**
     * Registers with the View before creating the Task, so a View must not start a request from
     * inside setPresenter: mTask is still null at that point.
     */
    public OldFriendCirclePresenter(OldFriendCircleContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        // The Task is created here rather than passed in, so every presenter posts through
        // OldFriendCircleTask.
        mTask = new OldFriendCircleTask();
    }

    @Override
    public void friend_get_type(String access_token) {
        // Every request method below follows this pattern; only the Task method and the request
        // code differ. Here a successful friend_get_type reply reaches the View with code 3000.
        mTask.friend_get_type(access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 3000);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void friend_get_forum(RequestParams params) {
        mTask.friend_get_forum(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3001 marks a friend_get_forum reply; the View must branch on this exact value.
                mView.Success(result, 3001);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void friend_send_forum(RequestParams params) {
        mTask.friend_send_forum(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3002 marks a friend_send_forum reply. The codes then jump to 3005, so the set is
                // not a continuous range.
                mView.Success(result, 3002);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_user_info(RequestParams params) {
        mTask.get_user_info(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3005 marks a get_user_info reply.
                mView.Success(result, 3005);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void follow(RequestParams params) {
        mTask.follow(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3006 marks a follow reply; user_follow below uses 3007, so the two can be told
                // apart even though they share the same callback shape.
                mView.Success(result, 3006);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void user_follow(RequestParams params) {
        mTask.user_follow(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 3007);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void follow_user_forum(RequestParams params) {
        mTask.follow_user_forum(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3013 marks a follow_user_forum reply.
                mView.Success(result, 3013);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void like_list(RequestParams params) {
        mTask.like_list(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3014 marks a like_list reply.
                mView.Success(result, 3014);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void add_friend(RequestParams params) {
        mTask.add_friend(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3016 marks an add_friend reply.
                mView.Success(result, 3016);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void add_num2(RequestParams params) {
        mTask.add_num2(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3017 marks an add_num2 reply.
                mView.Success(result, 3017);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void remarksFriend(RequestParams params) {
        mTask.remarksFriend(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3018 marks a remarksFriend reply.
                mView.Success(result, 3018);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void getSonType(RequestParams params) {
        mTask.getSonType(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 3019 marks a getSonType reply. Across this class the codes are 3000 to 3002,
                // 3005 to 3007, 3013, 3014 and 3016 to 3019. A new operation needs a code not in
                // this list, or the View cannot tell its reply apart.
                mView.Success(result, 3019);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // As in every method here, finishLoad is the last View call for the request.
                mView.finishLoad();
            }
        });
    }
}
