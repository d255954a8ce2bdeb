/*
 * Feeds the question browsing screen two requests through a ProblemTask: the filtered, paged
 * question list and the department list. Both results go to the view's single Success method,
 * tagged 1039 for questions and 1036 for departments, so the view must switch on the code before
 * parsing. Each request clears loading state in onFinished, whether it succeeded or failed.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class ProblemPresenter implements ProblemContract.Presenter {

    ProblemContract.View mView;
    ProblemContract.Task mTask;
    public ProblemPresenter(ProblemContract.View view) {
        this.mView=view;
        // The view holds the presenter before mTask is created.
        mView.setPresenter(this);
        mTask=new ProblemTask();


    }




    @Override
    public void get_question( String search, String department_id, String type, String question_status, String page, String limit, String access_token) {
        // The token is passed on, but the task places it only in the access-token header.
        mTask.get_question(  search,  department_id,  type,  question_status,  page,  limit,  access_token ,new Callback.CacheCallback<String>(){

            @Override
            public void onSuccess(String result) {
                mView.Success(result,1039);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                // Returning false declines any cached body, so only the network reply is shown.
                return false;
            }
        }) ;


    }






    @Override
    public void get_department() {

        // There are no arguments: the department list is fetched without token or filter.
        mTask.get_department(new Callback.CacheCallback<String>(){

            @Override
            public void onSuccess(String result) {
                mView.Success(result,1036);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Faild takes no code, so the view cannot tell this failure from a failed
                // question-list request.
                mView.Faild();

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });

    }


}
