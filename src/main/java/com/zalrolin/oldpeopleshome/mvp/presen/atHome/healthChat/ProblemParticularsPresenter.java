/*
 * Runs the question detail screen's three requests. info, user_reply and add_num each forward to a
 * ProblemParticularsTask and pass the raw response to the view's Success, tagged 1040, 1041 or
 * 1043 respectively. A failure in any of them reaches the same Faild, with no code. info and
 * user_reply clear loading state when they finish, while add_num leaves it unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class ProblemParticularsPresenter implements ProblemParticularsContract.Presenter {

    ProblemParticularsContract.View mView;
    ProblemParticularsContract.Task mTask;
    public ProblemParticularsPresenter(ProblemParticularsContract.View view) {
        this.mView=view;
        // setPresenter runs before mTask is assigned, so any request made during that call would
        // find mTask null.
        mView.setPresenter(this);
        mTask=new ProblemParticularsTask();


    }

    @Override
    public void info( String question_id, String page, String limit, String access_token) {
        mTask.info(question_id, page,limit,access_token,new Callback.CacheCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // Code 1040 tags a details page, so the view can route it apart from reply and
                // count responses.
                mView.Success(result,1040);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                // Returning false declines the cache, so the view sees only the network response.
                return false;
            }
        }) ;
    }

    @Override
    public void user_reply(String question_id, String reply_message, String type, String doctor_id, String access_token) {
        mTask.user_reply( question_id,  reply_message,  type,  doctor_id,  access_token,new Callback.CacheCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // Code 1041 lets the view recognize a finished reply post.
                mView.Success(result,1041);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after success or error alike, so loading ends even when posting the
                // reply fails.
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        }) ;
    }

    @Override
    public void add_num(String question_id, String access_token) {
        mTask.add_num(question_id,access_token,new Callback.CacheCallback<String>(){

            @Override
            public void onSuccess(String result) {
                // Code 1043 tags the add_num response.
                mView.Success(result,1043);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Empty: add_num neither hides loading nor calls finishLoad, so finishing this request
            // does not end a loading state started by info or user_reply.
            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        }) ;
    }
}
