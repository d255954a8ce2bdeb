/*
 * Runs a course search through UniversitySeekTask and hands the raw string reply to the view's
 * Success with no request code, since this view receives only one kind of result. Construction
 * registers the presenter with the view and creates the task. Failures go to Faild and cached
 * copies are turned down. onFinished ends the load state and hides the loading indicator.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class UniversitySeekPresenter implements UniversitySeekServiseContract.Presenter {
    UniversitySeekServiseContract.View mView;
    UniversitySeekServiseContract.Task mTask;


    public UniversitySeekPresenter(UniversitySeekServiseContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new UniversitySeekTask();
    }

    @Override
    public void searchCourse(String course_name, String page,String limit) {
        mTask.searchCourse(course_name, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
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
