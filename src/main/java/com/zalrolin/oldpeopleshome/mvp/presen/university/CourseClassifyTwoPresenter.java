/*
 * Requests a page of courses for one course_type_two through CourseClassifyTwoTask and relays the
 * raw response to the view. Success, failure and completion each map to their own view call.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class CourseClassifyTwoPresenter implements CourseClassifyTwoServiseContract.Presenter {
    CourseClassifyTwoServiseContract.View mView;
    CourseClassifyTwoServiseContract.Task mTask;
    /**
     * Registers with the view first, then creates the task used by getCourse.
     */
    public CourseClassifyTwoPresenter(CourseClassifyTwoServiseContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask=new CourseClassifyTwoTask();
    }

    @Override
    public void getCourse(String page, String limit, String course_type_two) {
        // Starts the request without calling showLoadding, but onFinished still calls
        // hiddenLoadding.
        mTask.getCourse(page,limit,course_type_two, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                // False keeps a cached body from standing in for the network response.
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

            // Cancellation is ignored; only onFinished reports back to the view.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the list stops loading in both cases.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
