/*
 * Bridges the record screen's View and an ElectronicCaseTask. Both methods pass their arguments
 * through unchanged and attach a callback. That callback routes the raw response to Success with
 * what code 1038 for the list or 1040 for a delete, calls Faild on error, and always ends with
 * hiddenLoadding and then finishLoad. Because the same View gets both results, it must branch on
 * the what code.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class ElectronicCasePresenter implements ElectronicCaseContract.Presenter {

    ElectronicCaseContract.View mView;
    ElectronicCaseContract.Task mTask;

    /**
     * Registers with the View and builds its own ElectronicCaseTask.
     */
    public ElectronicCasePresenter(ElectronicCaseContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new ElectronicCaseTask();
    }

    @Override
    public void get_medical_record(String text, String access_token, String page, String limit, String user_id) {
        mTask.get_medical_record(text, access_token, page, limit, user_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1038);
            }

            @Override
            public boolean onCache(String result) {
                // False turns down cached data, so only a network response reaches Success.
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

    /**
     * Takes no page or limit; only the record id and the token are passed on.
     */
    @Override
    public void del_medical_record(String medical_record_id, String access_token) {
        mTask.del_medical_record(medical_record_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1040);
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
