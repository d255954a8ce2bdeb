/*
 * Runs the course details requests. Each presenter method starts one request through the
 * NurseCourseDetailsTask built in the constructor and passes the outcome to the View. A successful
 * reply goes to View.Success as a raw string with a fixed code (1001, 1002, 1003, 1015, 1021 or
 * 1020), so one View method can tell the six requests apart. Every error goes to Faild. The finish
 * hook calls finishLoad and hiddenLoadding for every request except courseNumAdd, and no method
 * here shows the loading indicator first.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class NurseCourseDetailsPresenter implements NurseCourseDetailsServiseContract.Presenter{
    NurseCourseDetailsServiseContract.View mView;
    NurseCourseDetailsServiseContract.Task mTask;
    /**
     * setPresenter is called before mTask is assigned, so the view must not start a request from
     * inside setPresenter, or mTask would still be null.
     */
    public NurseCourseDetailsPresenter(NurseCourseDetailsServiseContract.View view) {
        this.mView= view;
        view.setPresenter(this);
        this.mTask=new NurseCourseDetailsTask();
    }

    @Override
    public void getCourseInfo(String course_id, String access_token) {

        // Both arguments go straight to the task, which sends the token as a header rather than a
        // body field.
        mTask.getCourseInfo(course_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                // Returning false declines any cached copy, so the result comes from the network
                // request; every callback below does the same.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                 // Code 1001 marks this reply as course info for the View's shared Success
                 // handler.
                 mView.Success(result,1001);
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
               // onFinished runs after success and after error, so the refresh and loading state
               // are cleared either way.
               mView.finishLoad();
                mView.hiddenLoadding();
            }
        });

    }

    @Override
    public void getCourseComment(String course_id, String page, String limit) {
        // page and limit are forwarded unchanged as strings, and the presenter does no paging
        // arithmetic.
        mTask.getCourseComment(course_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
               // 1002 marks a page of comments.
               mView.Success(result,1002);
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
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getCourseHour(String course_id, String page, String limit) {
        mTask.getCourseHour(course_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1003 marks a page of course hours.
                mView.Success(result,1003);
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
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void courseCollect(String course_id, String type, String access_token) {
        // type is forwarded untouched, so its accepted values are whatever the caller sends.
        mTask.courseCollect(course_id, type, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                 // 1015 marks the collect reply.
                 mView.Success(result,1015);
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
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void courseNumAdd(String course_id, String num) {
        // Sent without a token and without showing the loading indicator.
        mTask.courseNumAdd(course_id, num, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,1021);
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

            }
        });
    }

    @Override
    public void addcoursewatch(String course_id, String watch_time, String access_token) {
        // watch_time is forwarded as given, and the task sends course_id under the field name
        // course_hour_id.
        mTask.addcoursewatch(course_id, watch_time, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1020 marks the watch record reply.
                mView.Success(result,1020);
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
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
