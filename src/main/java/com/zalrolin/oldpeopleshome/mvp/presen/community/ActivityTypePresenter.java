/*
 * Passes an activity-type page request to its ActivityTypeTask and forwards the reply to the view
 * through a NetResponseUtils callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvvm.home.utils.NetResponseUtils;

import org.xutils.common.Callback;

public class ActivityTypePresenter implements ActivityTypeContract.Presenter {
    ActivityTypeContract.View mView;
    ActivityTypeContract.Task mTask;

    public ActivityTypePresenter(ActivityTypeContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mTask = new ActivityTypeTask();
    }

    @Override
    public void get_activity(final Context context, String activity_type_id, String page, String limit) {
        mTask.get_activity(context, activity_type_id, page, limit, new NetResponseUtils<String>(){
            @Override
            public void onSuccess(String result) {
                // NetResponseUtils' own onSuccess runs first, and the view then receives the same
                // string.
                super.onSuccess(result);
                mView.Success(result);
            }
    
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Unlike onSuccess, this override does not call NetResponseUtils' onError, so only
                // the view reacts to a failure.
                mView.Faild();
            }
    
            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }

            @Override
            public boolean onCache(String result) {
                // Returning false keeps cached copies from reaching the view.
                return false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }
}
