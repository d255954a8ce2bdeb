/*
 * Forwards get_my_forum from the view to a MyForumPostsTask along with an xUtils callback. The
 * callback passes the raw response to Success, sends errors to Faild, and after every outcome
 * calls finishLoad and hiddenLoadding on the view.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import org.xutils.common.Callback;

public class MyForumPostsPresenter implements MyForumPostsContract.Presenter {
    MyForumPostsContract.View mView;
    MyForumPostsContract.Task mTask;

    public MyForumPostsPresenter(MyForumPostsContract.View view) {
        this.mView = view;
        // setPresenter runs before mTask is assigned, so the view must wait until construction
        // returns before requesting posts.
        view.setPresenter(this);
        mTask = new MyForumPostsTask();
    }

    @Override
    public void get_my_forum(String access_token, String page, String limit) {
        mTask.get_my_forum(access_token,page, limit,new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s);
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
