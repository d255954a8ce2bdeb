/*
 * Presenter that posts a course comment through UniversityCommentTask. It passes the raw reply to
 * View.Success, or calls Faild on error, and on finish calls finishLoad and then hiddenLoadding.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class UniversityCommentPresenter  implements UniversityCommentServiseContract.Presenter {
    UniversityCommentServiseContract.View mView;

    UniversityCommentServiseContract.Task mTask;

    public UniversityCommentPresenter(UniversityCommentServiseContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new UniversityCommentTask();
    }
    @Override
    public void getCourseComment(String access_token, String course_id, String score, String content) {
           // access_token, course_id, score and content are forwarded unchanged. No loading
           // indicator is shown first, yet onFinished still calls hiddenLoadding.
           mTask.getCourseComment(access_token, course_id, score, content, new Callback.CacheCallback<String>() {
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
