/*
 * Fetches one page of the inquiry list for the view. The presenter passes the token and paging
 * strings to an InquiryTask and relays either the raw result string or a failure.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class InquiryPresenter implements InquiryContract.Presenter {
    InquiryContract.View mView;
    InquiryContract.Task mTask;
    public InquiryPresenter(InquiryContract.View view) {
        this.mView=view;
        // The view receives the presenter before mTask exists.
        mView.setPresenter(this);
        mTask=new InquiryTask();
    }

    @Override
    public void inquiryList(String access_token, String page, String limit) {
        // A CacheCallback is passed where the task expects a CommonCallback. In xUtils,
        // CacheCallback extends CommonCallback and adds onCache.
        mTask.inquiryList( access_token,
                 page,
                  limit,new Callback.CacheCallback<String>(){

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
                           // Here hiddenLoadding runs before finishLoad, the reverse of the
                           // payment presenters' order.
                           mView.hiddenLoadding();
                           mView.finishLoad();
                    }

                    @Override
                    public boolean onCache(String result) {
                        // Returning false declines any cached body xUtils offers, so the view
                        // receives the list only from the network reply.
                        return false;
                    }
                });





    }
}
