/*
 * Pairs a view with a HomepageTask and relays three requests. Success gets the raw reply and a
 * fixed flag for each request, Faild is called on error, and finishLoad plus hiddenLoadding run
 * once each request ends. The constructor registers itself with the view before it makes the task.
 * No loading indicator is shown here, only hidden.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.home;

import org.xutils.common.Callback;

public class HomePagePresenter implements HomePageContract.Presenter {
    HomePageContract.Task mTask;
    HomePageContract.View mView;

    public HomePagePresenter(HomePageContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new HomepageTask();
    }

    @Override
    public void zalroLinIndex(String page, String limit) {
        mTask.zalroLinIndex(page,limit, new Callback.CacheCallback<String>() {


            @Override
            public boolean onCache(String s) {
                // Returning false means xUtils does not accept a cached copy as the result.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Flag 248 tags the zalroLinIndex reply, 249 importantNews and 329 get_num, so one
                // Success handler can route all three.
                mView.Success(s,248);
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
                // xUtils calls onFinished after success, error or cancellation, so the view's load
                // state is reset on every path.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void importantNews(String page, String limit) {
        mTask.importantNews(page,limit, new Callback.CacheCallback<String>() {


            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,249);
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

    @Override
    public void get_num(String access_token) {
        mTask.get_num(access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,329);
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
