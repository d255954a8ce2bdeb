/*
 * Loads a category list for its View. getCourseClassify shows the loading indicator, asks
 * NurseCourseTask for the categories of type_cate and hands the raw reply to View.Success. Errors
 * go to Faild, and finishLoad and hiddenLoadding run once the request ends, whatever the outcome.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

/****
 * 护理课程
 */
public class NurseCoursePresenter  implements NurseCourseServiseContract.Presenter{
    NurseCourseServiseContract.View mView;
    NurseCourseServiseContract.Task mTask;
    /**
     * setPresenter runs before mTask exists, so no request may start from inside it.
     */
    public NurseCoursePresenter(NurseCourseServiseContract.View view) {
        this.mView=view;
        view.setPresenter(this);
        this.mTask=new NurseCourseTask();
    }

    @Override
    public void getCourseClassify(String  type_cate) {
        mView.showLoadding();
        mTask.getCourseClassify(type_cate, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                // This View serves a single request, so Success takes no code.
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
                 mView.finishLoad();
                 mView.hiddenLoadding();
            }
        });

    }
}
