/*
 * Connects the consultation View to a CommitteeTask: each public method forwards its arguments to
 * the Task along with an anonymous xUtils callback, and that callback reports back to the View. On
 * success the raw response goes to Success with a what code, 1039 for the question list or 1036
 * for departments, so one View can tell the two results apart. On error Faild is called, and
 * onFinished then hides the loading indicator and calls finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class CommitteePresenter implements CommitteeContract.Presenter {

    CommitteeContract.View mView;
    CommitteeContract.Task mTask;

    /**
     * Hands itself to the View through setPresenter, then builds its own CommitteeTask; no other
     * Task can be supplied.
     */
    public CommitteePresenter(CommitteeContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new CommitteeTask();
    }


    @Override
    public void get_question(String search, String department_id, String type, String question_status,
                             String page, String limit, String ss, String access_token) {
        mTask.get_question(search, department_id, type, question_status, page, limit, ss, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1039);
            }

            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached copy, so results reach the View only through
                // onSuccess.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation is ignored here; onFinished still runs and clears the loading state.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_department() {
        mTask.get_department(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1036);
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

}
