/*
 * Submits a doctor consultation by forwarding all nine fields to InquiryDoctorTask and relaying
 * the result: the raw body to mView.Success, any error to Faild, and on every outcome
 * hiddenLoadding followed by finishLoad. The presenter never shows the loader itself.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class InquiryDoctorPresenter implements InquiryDoctorContract.Presenter {
    InquiryDoctorContract.View mView;
    InquiryDoctorContract.Task mTask;

    public InquiryDoctorPresenter(InquiryDoctorContract.View view) {
        this.mView = view;
        // mTask is assigned after this call, so the view must not submit from inside setPresenter.
        mView.setPresenter(this);

        mTask = new InquiryDoctorTask();
    }

    @Override
    public void consultDoctor(String access_token, String sex, String age, String ques_title, String details, String infect_img, String medical_record, String check_report, String doctor_id) {
        mTask.consultDoctor(access_token, sex, age, ques_title, details, infect_img, medical_record, check_report, doctor_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached copy, so a submission result always comes
                // from the server.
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });

    }
}
