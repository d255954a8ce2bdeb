/*
 * Presenter that runs three requests through SubmitUniversityOrderTask and reports each outcome to
 * one view. On success, each request passes the raw reply to View.Success with a fixed code, so
 * one method can tell the replies apart: 1017 for university info, 1016 for order submission and
 * 1040 for custom chat. Every error calls Faild, and every finish calls finishLoad and then
 * hiddenLoadding. Only universityInfo shows the loading indicator before sending.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class SubmitUniversityOrderPresenter implements SubmitUniversityOrderServiseContract.Presenter{
    SubmitUniversityOrderServiseContract.Task mTask;
    SubmitUniversityOrderServiseContract.View mView;

    /**
     * Registers itself with the view before mTask is created, so a view that calls a request
     * method from inside setPresenter would reach a null task.
     */
    public SubmitUniversityOrderPresenter(SubmitUniversityOrderServiseContract.View view) {
        this.mView =view;
        mView.setPresenter(this);
        mTask = new SubmitUniversityOrderTask();
    }
    @Override
    public void universityInfo(String college_id) {
              mView.showLoadding();
        mTask.universityInfo(college_id, new Callback.CacheCallback<String>(){


            @Override
            public void onSuccess(String result) {
              mView.Success(result,1017);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation is ignored here, and cleanup is left to onFinished.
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

    @Override
    public void submitUniversityOrder(String college_address_id, String old_man, String reserve_user, String reserve_ralation, String reserve_mobile, String order_money, String access_token) {
                // No loading indicator is shown before this request. The access token is passed
                // down for the task to send as a header.
                mTask.submitUniversityOrder(college_address_id, old_man, reserve_user, reserve_ralation, reserve_mobile, order_money, access_token, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        mView.Success(result,1016);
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
                });
    }

    @Override
    public void custom() {
        // Sends no parameters and no token, and shows no loading indicator first. The reply comes
        // back tagged with code 1040.
        mTask.custom(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,1040);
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
