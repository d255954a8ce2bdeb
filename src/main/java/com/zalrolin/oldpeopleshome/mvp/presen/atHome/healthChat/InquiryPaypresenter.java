/*
 * Drives the inquiry payment screen. Each presenter method forwards its arguments to an
 * InquiryPayTask and relays the xUtils callback to the view. Both requests share one Success
 * method, so the view tells them apart by the code passed with the response: 1018 for payRoomOrder
 * and 1028 for get_promotion. Each request clears loading state in onFinished, whatever the
 * outcome.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class InquiryPaypresenter implements InquiryPayContract.Presenter {

    InquiryPayContract.View mView;
    InquiryPayContract.Task mTask;
    public InquiryPaypresenter(InquiryPayContract.View view) {
        this.mView=view;
        // mTask is assigned only after setPresenter returns, so the view must not start a request
        // from inside setPresenter.
        mView.setPresenter(this);
        mTask=new InquiryPayTask();

    }

    @Override
    public void payRoomOrder(String access_token, String order_sn, String pay_type, String app_or_pc, String pay_pwd) {
        mTask.payRoomOrder( access_token, order_sn, pay_type,app_or_pc,pay_pwd,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,1018);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Faild carries no request code, so from this call alone the view cannot tell
                // whether the payment or the promotion request failed.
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
        });
    }

    @Override
    public void get_promotion(String access_token) {
        mTask.get_promotion(  access_token,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,1028);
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
                // This is the same teardown as payRoomOrder: finishLoad, then hiddenLoadding.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
