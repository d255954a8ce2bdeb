/*
 * Connects the upload view to UpCaseTask. The constructor registers this presenter with the view.
 * add_medical_record forwards the fields with a callback that turns success, error and finish into
 * view calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class UpCasePresenter implements UpCaseContract.Presenter {
    UpCaseContract.View mView;
    UpCaseContract.Task mTask;
    public UpCasePresenter(UpCaseContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mTask = new UpCaseTask();
    }

    @Override
    public void add_medical_record(String img, String title, String access_token) {
        mTask.add_medical_record(img, title, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached result, so the outcome arrives only through
                // onSuccess or onError.
                return false;
            }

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
                // Runs after onSuccess or onError, so the view hides loading and ends the load
                // once per request, after Success or Faild.
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }
}
