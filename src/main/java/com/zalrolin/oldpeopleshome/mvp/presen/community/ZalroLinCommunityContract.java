/*
 * Declares the View, Presenter and Task roles for the community screen, which loads a type list, a
 * paged forum list and banners, and can also send a caller-built request through community. The
 * View gets each raw reply with a flag that tells which request it came from.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface ZalroLinCommunityContract {
    interface View extends BaseView<Presenter> {
        void Success(String result, int flag);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void get_type(String news);

        void get_forum(String forum_type_id, String page, String limit, String news);

        void get_banner(String type);

        void community(RequestParams params);
    }

    interface Task {
        void get_type(String news, Callback.CommonCallback<String> mCallback);

        void get_forum(String forum_type_id, String page, String limit, String news, Callback.CommonCallback<String> mCallback);

        void get_banner(String type, Callback.CommonCallback<String> mCallback);

        void community(RequestParams params, Callback.CommonCallback<String> mCallback);
    }
}
