/*
 * Forwards a doctor id to a DoctorDetailsTask and relays the outcome to the View. On success the
 * raw response goes out with what code 1037, on error Faild is called, and once the request ends
 * hiddenLoadding and then finishLoad run.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class DoctorDetailsPresenter implements DoctorDetailsContract.Presenter {

    DoctorDetailsContract.View mView;
    DoctorDetailsContract.Task mTask;

    public DoctorDetailsPresenter(DoctorDetailsContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new DoctorDetailsTask();
    }

    @Override
    public void get_doctor_info(String doctor_id) {
        mTask.get_doctor_info(doctor_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1037);
            }

            @Override
            public boolean onCache(String result) {
                // False declines cached data, so the View sees only the network response.
                return false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation is left empty; onFinished still clears the loading state.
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
