/*
 * Connects a view to a ZalroLinCommunityTask and forwards four kinds of request. Each raw reply
 * goes to Success with a per-request flag, each error goes to Faild, and every request ends with
 * finishLoad and hiddenLoadding. Only the type request uses a NetResponseUtils callback, whose own
 * onSuccess runs before the view is told; the others use plain xUtils cache callbacks. The
 * constructor hands itself to the view with setPresenter before it creates the task.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvvm.home.utils.NetResponseUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ZalroLinCommunityPresenter implements ZalroLinCommunityContract.Presenter {
    ZalroLinCommunityContract.Task mTask;
    ZalroLinCommunityContract.View mView;

    public ZalroLinCommunityPresenter(ZalroLinCommunityContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new ZalroLinCommunityTask();
    }

    @Override
    public void get_type(String news) {
        // NetResponseUtils is subclassed here, so its onSuccess runs first through
        // super.onSuccess; the other overrides do not call up to it.
        mTask.get_type(news, new NetResponseUtils<String>() {
            @Override
            public boolean onCache(String s) {
                // Returning false means xUtils does not accept a cached copy as the result.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Flag 1025 tags the type list reply.
                mView.Success(s, 1025);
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
                // onFinished follows success, error and cancel in xUtils, so finishLoad and
                // hiddenLoadding run even when onCancelled does nothing.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void get_forum(String forum_type_id, String page, String limit, String news) {
        mTask.get_forum(forum_type_id, page, limit, news, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // community reports its reply with this same flag 1030, so the view handles a
                // reply from either call alike.
                mView.Success(s, 1030);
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
    public void get_banner(String type) {
        mTask.get_banner(type, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Flag 1006 tags the banner reply.
                mView.Success(s, 1006);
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
    public void community(RequestParams params) {
        // The caller builds the whole request, URL and parameters included; this method only
        // supplies the callback.
        mTask.community(params, new Callback.CacheCallback<String>() {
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
