/*
 * Submits a new question for the view. The five fields are forwarded to a PutQuestionsTask, and
 * its xUtils callback is turned into Success, Faild and the loading calls.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class PutQuestionsPresenter implements PutQuestionsContract.Presenter {
    PutQuestionsContract.View mView;
    PutQuestionsContract.Task mTask;
    public PutQuestionsPresenter(PutQuestionsContract.View view) {
        this.mView=view;
        // setPresenter runs before mTask is assigned.
        mView.setPresenter(this);
        mTask=new PutQuestionsTask();



    }

    @Override
    public void askQuestion(String sex, String age, String question_desc, String question_img, String access_token) {
        mTask.askQuestion( sex,  age,  question_desc,  question_img,  access_token,new Callback.CacheCallback<String>(){

                    @Override
                    public void onSuccess(String result) {
                                    // Success takes no request code because this presenter issues
                                    // just the one request.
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
                        // This runs after both success and error, hiding loading before
                        // finishLoad.
                        mView.hiddenLoadding();
                        mView.finishLoad();
                    }

                    @Override
                    public boolean onCache(String result) {
                        // Declining the cache means the reply always comes from the network.
                        return false;
                    }
                });




    }
}
