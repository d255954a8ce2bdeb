/*
 * Declares the View, Presenter and Task roles for the home page: two paged lists requested by page
 * and limit strings, and a count lookup that takes an access token. The View receives each raw
 * reply with an int flag.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.home;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface HomePageContract {
    interface  View extends BaseView<Presenter>
    {
        void Success(String result,int flag);
        void Faild();
        void finishLoad();
    }
    interface Presenter extends BasePresenter
    {
        void zalroLinIndex(String page, String limit);


        void importantNews(String page, String limit);


        void get_num(String access_token);
    }
    interface Task
    {
        void zalroLinIndex(String page,String limit,Callback.CommonCallback<String> mCallback);


        void importantNews(String page, String limit, Callback.CommonCallback<String> mCallback);

        void get_num(String access_token, Callback.CommonCallback<String> mCallback);

    }
}
