/*
 * Feeds its View two requests through NurseTask: the category list, tagged 1008, and a page of
 * train entries, tagged 1007. Both replies reach View.Success as raw strings. Errors go to Faild,
 * and either request ends with finishLoad and hiddenLoadding. Neither method shows the loading
 * indicator itself.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class NursePresenter implements NurseServiseContract.Presenter{
    NurseServiseContract.View mView;
    NurseServiseContract.Task mTask;
    /**
     * setPresenter is called before mTask is assigned, so the view must not request anything from
     * inside it.
     */
    public NursePresenter(NurseServiseContract.View view) {
         this.mView=view;
         view.setPresenter(this);
         this.mTask=new NurseTask();
    }

    @Override
    public void getCourseClassify(String type_cate) {
         mTask.getCourseClassify(type_cate, new Callback.CacheCallback<String>() {
             @Override
             public boolean onCache(String result) {
                 return false;
             }

             @Override
             public void onSuccess(String result) {
                 // 1008 lets the View tell the category reply apart from train pages.
                 mView.Success(result,1008);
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
    public void getTrain(String page, String limit,String cate_two) {
                // cate_two may be null or empty, and in that case NurseTask leaves that field out
                // of the request.
                mTask.getTrain(page, limit, cate_two, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                          // 1007 tags a page of train entries.
                          mView.Success(result,1007);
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
