/*
 * Runs the doctor-directory requests. Each method starts one HealthChatTask request and relays its
 * result to the view through an anonymous xUtils callback. The three allDoctor variants send
 * identical queries and differ only in the code given to mView.Success (1035, 1041 or 1042), so
 * the view can tell which call a list answers; getDepartment and doctorTitle report 1036 and 1039.
 * Errors go to Faild. onFinished hides the loader and calls finishLoad after every outcome,
 * although no method here shows the loader itself.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class HealthChatPresenter implements HealthChatContract.Presenter {
    /**
     * The view is the single sink for every callback below.
     */
    HealthChatContract.View mView;
    HealthChatContract.Task mTask;

    public HealthChatPresenter(HealthChatContract.View view) {
        this.mView = view;
        // mTask is assigned only after setPresenter returns, so the view must not call any request
        // method from inside setPresenter.
        mView.setPresenter(this);
        mTask = new HealthChatTask();
    }

    @Override
    public void allDoctor(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend) {
        // All seven filter strings are forwarded untouched; HealthChatTask decides which empty
        // ones are left out of the request.
        mTask.allDoctor(search, page, limit, department_id, parent_id, title_id, is_recommend, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached copy, so the view is only fed by onSuccess
                // with the server's response.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1035 marks a response to allDoctor.
                mView.Success(result, 1035);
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

    @Override
    public void allDoctor2(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend) {
        mTask.allDoctor(search, page, limit, department_id, parent_id, title_id, is_recommend, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The request is the same as in allDoctor; 1041 is all that separates this result
                // from allDoctor's 1035 when the view receives it.
                mView.Success(result, 1041);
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

    @Override
    public void allDoctor3(String search, String page, String limit, String department_id, String parent_id, String title_id, String is_recommend) {
        mTask.allDoctor(search, page, limit, department_id, parent_id, title_id, is_recommend, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1042 marks the third variant's response.
                mView.Success(result, 1042);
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

    @Override
    public void getDepartment() {
        // This call takes no arguments, so the department list request carries no token or
        // filters.
        mTask.getDepartment(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1036 marks the department list.
                mView.Success(result, 1036);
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

    @Override
    public void doctorTitle() {
        mTask.doctorTitle(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1039 marks the doctor title list.
                mView.Success(result, 1039);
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
                // This runs after success, error or cancellation, so finishLoad is reached even
                // when the request fails.
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }


}
