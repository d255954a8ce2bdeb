/*
 * Bridges the footprint view and the task: each method starts the matching task request with an
 * xUtils callback. The callback forwards the raw body to View.Success tagged 1201 (fetch), 1202
 * (save) or 1203 (delete), and forwards any error to View.Faild. Only the fetch shows the loading
 * indicator first, but all three call finishLoad and hiddenLoadding in onFinished. Creating one
 * wires it into the given view through setPresenter and gives it its own FootprintTask.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint;

import org.xutils.common.Callback;

public class FootprintPresenter implements FootprintContract.Presenter {
    FootprintContract.View mView;
    FootprintContract.Task mTask;

    /**
     * The view is registered before mTask is created, so a view must not start a request from
     * inside setPresenter.
     */
    public FootprintPresenter(FootprintContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new FootprintTask();
    }


    @Override
    public void getFootPrint(String token, String fType) {

        mView.showLoadding();
        // A CacheCallback is passed where a CommonCallback is expected; returning false from
        // onCache keeps xUtils from treating a cached body as the answer.
        mTask.getFootPrint(token, fType,new Callback.CacheCallback<String> (){

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1201);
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
                // onFinished runs after success or error, so the loading state is cleared either
                // way.
                mView.finishLoad();
                mView.hiddenLoadding();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


        });
    }

    @Override
    public void saveFootPrint(String token, String fType, String title, String url, String score, String hospice_name, String hospice_addr, String hospice_distance) {
        // Saving shows no loading indicator, yet onFinished still calls hiddenLoadding.
        mTask.saveFootPrint(token, fType, title, url, score, hospice_name, hospice_addr,hospice_distance,new Callback.CacheCallback<String> (){

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1202);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }


        });
    }

    @Override
    public void delFootPrint(String token, String fType) {
        mTask.delFootPrint(token, fType,new Callback.CacheCallback<String> (){

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1203);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }


        });
    }




}
