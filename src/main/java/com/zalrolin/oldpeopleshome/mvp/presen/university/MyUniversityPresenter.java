/*
 * Routes four requests from the view through MyUniversityTask and reports each success through one
 * View.Success(result, requestCode). The code tells the view which request produced the string:
 * 1009 for getCourseWatch, 1010 for getMyTrain, 1011 for getMyUniversity and 1022 for
 * delCourseWatch. Errors all go to the same Faild call, which carries no request code. All four
 * callbacks end with finishLoad and hiddenLoadding, but only delCourseWatch shows the loading
 * indicator first.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class MyUniversityPresenter implements MyUniversityServiseContract.Presenter {
    MyUniversityServiseContract.View mView;
    MyUniversityServiseContract.Task mTask;
    /**
     * Registers itself through setPresenter, then creates the single task shared by all four
     * methods.
     */
    public MyUniversityPresenter(MyUniversityServiseContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask=new MyUniversityTask();
    }

    @Override
    public void getCourseWatch(String page, String limit, String access_token) {
        mTask.getCourseWatch(page,limit,access_token, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                // False means no cached body is accepted in place of the network result, for this
                // and the other three callbacks.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1009 is the only thing marking this string as a getCourseWatch result, so the
                // view must compare against the same value.
                mView.Success(result,1009);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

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

    @Override
    public void getMyTrain(String page, String limit, String access_token) {
        mTask.getMyTrain(page,limit,access_token, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Tagged 1010, the view can tell getMyTrain output apart from the other lists
                // sharing Success.
                mView.Success(result,1010);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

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

    @Override
    public void getMyUniversity(String page, String limit, String access_token) {
        mTask.getMyUniversity(page,limit,access_token, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1011 marks getMyUniversity output.
                mView.Success(result,1011);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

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

    @Override
    public void delCourseWatch(String course_watch_id, String access_token) {
        // Only this call shows the loading indicator before the request. The hiddenLoadding call
        // in its onFinished then closes it.
        mView.showLoadding();
        mTask.delCourseWatch(course_watch_id,access_token, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1022 lets the view treat this as the delete response and not as list data.
                mView.Success(result,1022);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, so the indicator shown above is always closed.
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
