/*
 * Passes the paging and filter arguments unchanged to an ExpertsRecommendTask, then routes the
 * outcome to the View. The raw text goes to Success, errors call Faild, and hiddenLoadding
 * followed by finishLoad runs when the request ends.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class ExpertsRecommendPresenter implements ExpertsRecommendContract.Presenter {

    ExpertsRecommendContract.View mView;
    ExpertsRecommendContract.Task mTask;

    /**
     * Registers with the View through setPresenter and always builds its own ExpertsRecommendTask.
     */
    public ExpertsRecommendPresenter(ExpertsRecommendContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new ExpertsRecommendTask();
    }

    @Override
    public void allDoctor(String page, String limit, String department_id, String parent_id, String title_id, String is_recommend) {
        mTask.allDoctor(page, limit, department_id, parent_id, title_id, is_recommend, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result);
            }

            @Override
            public boolean onCache(String result) {
                // False declines cached data, so only a network response reaches Success.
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
