/*
 * Presenter that requests one page of the university list through TransactionSchoolTask. It
 * forwards the raw reply to View.Success, or calls Faild on error. finishLoad and hiddenLoadding
 * run on finish after either outcome, and no loading indicator is shown before the request.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class TransactionSchoolPresenter implements TransactionSchoolServiseContract.Presenter {
    TransactionSchoolServiseContract.View mView;
    TransactionSchoolServiseContract.Task mTask;
    public TransactionSchoolPresenter(TransactionSchoolServiseContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new TransactionSchoolTask();
    }


    @Override
    public void getUniversityList(String page, String limit) {
        // page and limit are passed through unchanged as strings, so the caller does any paging
        // arithmetic.
        mTask.getUniversityList(page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }
}
