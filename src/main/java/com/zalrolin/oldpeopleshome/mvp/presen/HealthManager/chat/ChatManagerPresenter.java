/*
 * Turns chat-screen actions into Task requests and routes each reply back to the single View it
 * was built with. Every method passes the Task an anonymous xUtils callback: a response body goes
 * to View.Success with a fixed per-request code (2000 to 2005, and 2012), an error goes to
 * View.Faild, and onFinished calls finishLoad. Only chatRecord and send_money show the loading
 * indicator before sending; those two and get_inquiry_info hide it when finished. The presenter
 * keeps no per-request state, so the type code is the view's only way to match a reply to its
 * request.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ChatManagerPresenter implements ChatManagerContract.Presenter {
    /**
     * View that receives every result; it is set once in the constructor and read from all
     * callbacks.
     */
    ChatManagerContract.View mView;
    /**
     * Created by the constructor itself, so this presenter always talks to a ChatManagerTask.
     */
    ChatManagerContract.Task mTask;
    public ChatManagerPresenter(ChatManagerContract.View view) {
        mView=view;
        // Registers with the view before mTask exists, so a view that starts a request inside
        // setPresenter would reach a null mTask.
        mView.setPresenter(this);
        mTask=new ChatManagerTask();
    }

    @Override
    public void userToDoctor(RequestParams params) {
        // No loading indicator is shown or hidden for this request; the reply arrives as type 2000
        // and only finishLoad runs at the end.
        mTask.userToDoctor(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                // Returning false tells xUtils not to accept a cached copy as the answer, so the
                // network result is the one delivered; the same holds for every onCache below.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2000);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            // Cancellation reports nothing itself; the view is still reset by onFinished, which
            // xUtils runs after success, error or cancel.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void chatRecord(String access_token, String inquiry_id, String page,String limit) {
        // Shown before sending and hidden in onFinished, so the indicator clears whether the page
        // loads or fails.
        mView.showLoadding();
        mTask.chatRecord(access_token, inquiry_id, page, limit,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2001);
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
    public void get_inquiry_info(String access_token, String inquiry_id) {
        // Unlike chatRecord, this does not show the loading indicator, yet onFinished still calls
        // hiddenLoadding.
        mTask.get_inquiry_info(access_token,inquiry_id,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2002);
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
    public void send_money(RequestParams params) {
        // Shows the indicator for this request; the caller builds params, including its URL and
        // fields, and the reply comes back as type 2003.
        mView.showLoadding();
        mTask.send_money(params,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2003);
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

    /**
     * 发送到朋友圈
     * @param params
     */
    @Override
    public void sendToCircle(RequestParams params) {
        // The params arrive fully built from the caller; the result is reported as type 2004, with
        // no loading indicator.
        mTask.sendToCircle(params,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2004);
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
            }
        });
    }

    @Override
    public void groupRecord(String access_token, String inquiry_id, String page, String limit) {

        // inquiry_id is passed on as the Task's circle_id argument; page and limit are forwarded
        // unchanged as strings.
        mTask.groupRecord(access_token, inquiry_id, page, limit,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2005);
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
            }
        });
    }

    @Override
    public void read_msg(String user_id, String type, String type_id) {
        // The reply is reported as type 2012, outside the 2000 to 2005 run used above, so a view
        // matching on type must use that value.
        mTask.read_msg(user_id, type, type_id,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2012);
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
            }
        });
    }
}
