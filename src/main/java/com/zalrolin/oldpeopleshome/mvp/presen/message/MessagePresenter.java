/*
 * Turns the view's message, examine and chat-window requests into asynchronous HTTP calls and
 * routes each outcome back to the view. Every method hands the task an anonymous xUtils callback.
 * A success passes the raw response and a fixed code to Success, an error calls Faild, and
 * onFinished then ends the view's loading state. Only delMessage and examine show the loading
 * indicator first, yet all six hide it on finish.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.message;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MessagePresenter implements MessageContract.Presenter {

    /**
     * Set once in the constructor and read by every callback when its response arrives, so the
     * view stays referenced while a request is in flight.
     */
    MessageContract.View mView;
    MessageContract.Task mTask;

    public MessagePresenter(MessageContract.View view) {
        mView = view;
        // Registers this presenter before mTask exists, so the view must not start a request from
        // inside setPresenter.
        mView.setPresenter(this);
        // The task is always a new MessageTask, and nothing lets a caller supply another.
        mTask = new MessageTask();
    }

    @Override
    public void newsList(String access_token, String type, String page, String limit) {
        mTask.newsList(access_token, type, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached copy, so the outcome comes from the network
                // response.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 2007 tags a newsList result. Each method passes its own code (delMessage 2008,
                // messageDetail 2009, examine 2011, get_chat_win 3011, del_chat_win 3012), and the
                // view can tell responses apart only by that number.
                mView.Success(result, 2007);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is dropped, so the view learns only that some request failed.
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success and failure alike, so list loading and the indicator are
                // cleared once per request.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void delMessage(String id) {
        // Shows the indicator before sending; the matching hiddenLoadding call is in onFinished.
        mView.showLoadding();
        mTask.delMessage(id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 2008);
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
    public void messageDetail(String message_id) {
        mTask.messageDetail(message_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 2009);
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
    public void examine(String access_token, String examine_id, String status) {
        mView.showLoadding();
        mTask.examine(access_token, examine_id, status, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 2011);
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
    public void get_chat_win(RequestParams params) {
        // The caller builds the whole request, URL included, so this method only relays it and
        // reports the result under 3011.
        mTask.get_chat_win(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 3011);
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
    public void del_chat_win(RequestParams params) {
        // Same relay as get_chat_win, reported under 3012.
        mTask.del_chat_win(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 3012);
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
