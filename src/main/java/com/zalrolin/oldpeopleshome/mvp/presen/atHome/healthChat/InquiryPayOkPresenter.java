/*
 * Loads one inquiry's details for the view. The presenter hands the id to an InquiryPayOkTask and
 * turns the task's xUtils callback into view calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class InquiryPayOkPresenter implements InquiryPayOkContract.Presenter {

    InquiryPayOkContract.View mView;
    InquiryPayOkContract.Task mTask;

    public InquiryPayOkPresenter(InquiryPayOkContract.View view) {
        this.mView=view;
        // The view gets its presenter before mTask is assigned, so nothing called from
        // setPresenter may start a request.
        mView.setPresenter(this);
        mTask=new InquiryPayOkTask();
    }

    @Override
    public void get_inquiry_info(String inquiry_id) {
        mTask.get_inquiry_info( inquiry_id,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Empty, so a cancelled request sends nothing to the view from this callback.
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
