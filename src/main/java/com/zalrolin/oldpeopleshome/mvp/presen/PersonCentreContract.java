/*
 * Declares the personal-centre MVP contract: Task builds and sends the user-profile requests with
 * a callback, Presenter offers the same operations without one and forwards their results, and
 * View receives them as Success with a numeric code, loginFaild on error and finishLoad when a
 * request ends.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface PersonCentreContract {
    interface Task {
        void editUserInfo(Context context, String username, String sex, String birthday, String access_token, Callback.CommonCallback<String> callback);

        void getUserInfo(Context context, String access_token, Callback.CommonCallback<String> callback);

        void editHeadImg(Context context, String access_token, File files, Callback.CommonCallback<String> callback);

        /**
         * Takes a fully built RequestParams, so the caller supplies the endpoint and any token
         * itself.
         */
        void edit_info(RequestParams params, Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {
        void editUserInfo(Context context, String username, String sex, String birthday, String access_token);

        void getUserInfo(Context context, String access_token);

        void editHeadImg(Context context, String access_token, File files);

        void edit_info(RequestParams params);
    }

    interface View extends BaseView<Presenter> {
        void loginFaild();

        void Success(String result, int code);

        void finishLoad();
    }
}
