/*
 * Drives its View with two requests through ShooolDetailsTask. universityInfo shows the loading
 * indicator and fetches one college by college_id with the token, tagging the reply 1033. custom
 * takes no arguments and tags its reply 1040. Both send errors to Faild and finish with finishLoad
 * and hiddenLoadding.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class ShooolDetailsPresenter implements ShooolDetailsServiseContract.Presenter{
    ShooolDetailsServiseContract.View mView;
    ShooolDetailsServiseContract.Task mTask;
    /**
     * The view is registered before mTask is created, so setPresenter must not start a request.
     */
    public ShooolDetailsPresenter(ShooolDetailsServiseContract.View view) {
        this.mView=view;
        view.setPresenter(this);
        this.mTask=new ShooolDetailsTask();
    }

    @Override
    public void universityInfo(String college_id, String access_token) {
           // Only universityInfo shows the indicator; custom hides it at the end without having
           // shown it.
           mView.showLoadding();
           mTask.universityInfo(college_id, access_token, new Callback.CacheCallback<String>() {
               @Override
               public boolean onCache(String result) {

                   return false;
               }

               @Override
               public void onSuccess(String result) {
                   // 1033 marks the college info reply.
                   mView.Success(result,1033);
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
                  // custom passes only the callback, so the task alone decides the whole request.
                  mTask.custom(new Callback.CacheCallback<String>() {
                      @Override
                      public boolean onCache(String result) {
                          return false;
                      }

                      @Override
                      public void onSuccess(String result) {
                             // 1040 marks the custom reply.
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
                  });
    }
}
