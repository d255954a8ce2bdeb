/*
 * Connects the booking View to a BookVisitTask. reserveVisit shows loading, hands every field to
 * the task, and turns the network callback into View calls: Success with request code 275 on a
 * reply, Faild on error, and finishLoad then hiddenLoadding once the call ends.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import org.xutils.common.Callback;

public class BookVisitPresenter implements BookVisitContract.Presenter
{
    BookVisitContract.Task mTask;
    BookVisitContract.View mView;

    /**
     * The presenter registers itself with the View before it creates the task, so mTask is still
     * null while setPresenter runs. The View must not start a booking from inside setPresenter.
     */
    public BookVisitPresenter(BookVisitContract.View v) {
        this.mView = v;
        v.setPresenter(this);
        this.mTask = new BookVisitTask();
    }

    @Override
    public void reserveVisit(Context context, String access_token, String hospice_id, String visit_number, String phone, String userame)
    {
        this.mView.showLoadding();
        this.mTask.reserveVisit( context,  access_token,  hospice_id,  visit_number,  phone,  userame, new Callback.CommonCallback<String>()
        {
            // Cancellation is ignored, so the View gets neither Faild nor Success.
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                BookVisitPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                BookVisitPresenter.this.mView.finishLoad();
                BookVisitPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {

                BookVisitPresenter.this.mView.Success(result, 275);
            }
        });
    }

}
