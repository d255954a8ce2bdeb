/*
 * Lists questions for the view, filtered by search text, department, type, status and page. All
 * filters are forwarded to a MyIssueTask, and the xUtils callback is mapped onto Success, Faild
 * and the loading calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class MyIssuePresenter implements MyIssueContract.Presenter {
    MyIssueContract.View mView;
    MyIssueContract.Task mTask;
    public MyIssuePresenter(MyIssueContract.View view) {
        this.mView=view;
        // The presenter is registered on the view before mTask is created, so the view must not
        // request from setPresenter.
        mView.setPresenter(this);
        mTask=new MyIssueTask();



    }

    @Override
    public void get_question( String search, String department_id, String type, String question_status, String page, String limit, String access_token) {
        // The arguments pass through in the order the task declares. All seven are strings, so a
        // swapped pair compiles silently.
        mTask.get_question(  search,  department_id,  type,  question_status,  page,  limit,  access_token ,new Callback.CacheCallback<String>(){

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
                        // Loading is hidden and the refresh finished after both success and error.
                        mView.hiddenLoadding();
                        mView.finishLoad();
                    }

                    @Override
                    public boolean onCache(String result) {
                        // Declining the cache means the view gets the list only from the network
                        // reply.
                        return false;
                    }
                }) ;





    }
}
