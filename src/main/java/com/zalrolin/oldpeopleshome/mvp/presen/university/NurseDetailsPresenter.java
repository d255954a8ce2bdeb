/*
 * Runs the train details requests. trainInfo, trainEnroll and trainCollect each show the loading
 * indicator, make the matching NurseDetailsTask call and pass the raw reply to View.Success with
 * code 1012, 1013 or 1014. Errors go to Faild, and the finish hook ends the refresh and hides
 * loading. Calls are not serialized, so two requests in flight can end in either order, and the
 * first to finish hides the indicator.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import org.xutils.common.Callback;

public class NurseDetailsPresenter  implements NurseDetailsServiseContract.Presenter{
    NurseDetailsServiseContract.View mView;
    NurseDetailsServiseContract.Task mTask;
    /**
     * The view is registered before mTask is set, so setPresenter must not trigger a request.
     */
    public NurseDetailsPresenter(NurseDetailsServiseContract.View view) {
        this.mView=view;
        view.setPresenter(this);
        this.mTask=new NurseDetailsTask();
    }

    @Override
    public void trainInfo(String train_id, String access_token) {
        // Shown before the request so that the hiddenLoadding in onFinished always has a matching
        // show.
        mView.showLoadding();
        mTask.trainInfo(train_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 1012 tags the train info reply.
                mView.Success(result,1012);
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
    public void trainEnroll(String train_id, String access_token) {
        mView.showLoadding();
        mTask.trainEnroll(train_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                 // 1013 tags the enrol reply. A normal server reply lands here even if its body
                 // reports a refusal, because only failed requests reach Faild.
                 mView.Success(result,1013);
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
    public void trainCollect(String train_id, String type, String access_token) {
        mView.showLoadding();
        // type is forwarded as given, alongside the id and the token.
        mTask.trainCollect(train_id,type, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {

                return false;
            }

            @Override
            public void onSuccess(String result) {
                 // 1014 tags the collect reply.
                 mView.Success(result,1014);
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
