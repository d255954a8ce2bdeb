/*
 * Presenter for paying a university order and fetching promotion data, both through
 * UniversityPaymentTask. On success, the raw reply goes to View.Success with code 1018 for the
 * payment or 1028 for the promotion request. Errors call Faild, and each finish calls finishLoad
 * and then hiddenLoadding. Both use a plain CommonCallback with no cache hook, and neither shows
 * the loading indicator before sending.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class UniversityPaymentPresenter implements UniversityPaymentServiseContract.Presenter{
    UniversityPaymentServiseContract.View mView;
    UniversityPaymentServiseContract.Task mTask;
    public UniversityPaymentPresenter(UniversityPaymentServiseContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mTask = new UniversityPaymentTask();
    }

    @Override
    public void payUniversityOrder(String pay_money, String order_number, String pay_type, String pas_wod, String access_token) {
        // pas_wod reaches the task as pay_pwd. Every value, including pay_money, travels unchanged
        // as a string.
        mTask.payUniversityOrder(pay_money, order_number, pay_type, pas_wod, access_token, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,1018);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                     mView.Faild();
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
               // Only the token is sent, and the reply is tagged with code 1028.
               mTask.get_promotion(access_token,new Callback.CommonCallback<String>() {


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
                       mView.finishLoad();
                          mView.hiddenLoadding();
                   }


               });
    }
}
