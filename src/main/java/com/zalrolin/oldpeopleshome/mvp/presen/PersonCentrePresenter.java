/*
 * Connects the personal-centre View to PersonCentreTask: each presenter method starts a request
 * and maps its outcome onto the View, tagging each success with a code that tells the View which
 * request returned. The codes are 100 for getUserInfo, 101 for editUserInfo, 102 for editHeadImg
 * and 3015 for edit_info. Every error becomes loginFaild, whatever its cause, and every finished
 * request calls finishLoad and then hiddenLoadding.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PersonCentrePresenter implements PersonCentreContract.Presenter {
    PersonCentreContract.View mView;
    PersonCentreContract.Task mTask;

    /**
     * The view receives this presenter before mTask exists, so a view must not call presenter
     * methods from inside setPresenter.
     */
    public PersonCentrePresenter(PersonCentreContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new PersonCentreTask();
    }


    @Override
    public void editUserInfo(Context context, final String username, final String sex, final String birthday, final String access_token) {
        // The loading indicator is shown only for the two edit requests; getUserInfo and edit_info
        // still call hiddenLoadding in onFinished without having shown it.
        mView.showLoadding();
        mTask.editUserInfo(context, username, sex, birthday, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 101);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
            }

            // Cancellation is ignored here; the view is still cleaned up because xUtils calls
            // onFinished after a cancel as well.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }

            // Returning false means no cached copy is accepted as the result of this request.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getUserInfo(Context context, String access_token) {
        mTask.getUserInfo(context, access_token, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 100);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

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
    public void editHeadImg(Context context, final String access_token, final File files) {
        mView.showLoadding();
        mTask.editHeadImg(context, access_token, files, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 102);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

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
    public void edit_info(RequestParams params) {
        // The caller-built params are passed through untouched, and success is reported with code
        // 3015.
        mTask.edit_info(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 3015);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.loginFaild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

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
