/*
 * Fetches course categories for one type_cate through CourseClassifyTask and passes the raw
 * response string to the view. Success, failure and completion each map to their own view call.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class CourseClassifyPresenter implements CourseClassifyServiseContract.Presenter {

    CourseClassifyServiseContract.View mView;
    CourseClassifyServiseContract.Task mTask;

    /**
     * Hands itself to the view through setPresenter before creating the task that performs the
     * request.
     */
    public CourseClassifyPresenter(CourseClassifyServiseContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask=new CourseClassifyTask();
    }

    @Override
    public void getCourseClassify(String type_cate) {
        // Unlike BoutiqueClassPresenter and CourseClassifyTwoPresenter, this method shows the
        // loading indicator before the request. The hiddenLoadding call in onFinished then closes
        // it after success or error.
        mView.showLoadding();
        mTask.getCourseClassify(type_cate,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                // False keeps any cached body from replacing the network result.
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

            // Cancellation is ignored here; the view is updated only through onFinished.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }


            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }


}
