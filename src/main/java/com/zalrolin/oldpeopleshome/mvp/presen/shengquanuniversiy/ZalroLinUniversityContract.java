/*
 * Declares the contract between a view, its presenter and a task. The View gets replies tagged
 * with an integer, the Presenter is what the view calls, and the Task issues the HTTP requests
 * with an xUtils callback. Most requests take ready-made RequestParams. goodsIndex,
 * culturalTourism and getGoodsList take plain values or nothing, and the Task builds the request
 * for them.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface ZalroLinUniversityContract {
    /**
     * No Task method returns a value; each one reports only through the callback it is given.
     */
    interface Task {
        void getBanner(RequestParams params, Callback.CommonCallback<String> callback);

        void get_course_type(RequestParams params, Callback.CommonCallback<String> callback);

        void get_course_list(RequestParams params, Callback.CommonCallback<String> callback);

        void get_teacher(RequestParams params, Callback.CommonCallback<String> callback);

        void get_course_hour(RequestParams params, Callback.CommonCallback<String> callback);

        void get_course_info(RequestParams params, Callback.CommonCallback<String> callback);

        void course_comment(RequestParams params, Callback.CommonCallback<String> callback);

        void get_type(RequestParams params, Callback.CommonCallback<String> callback);

        void courseCollect(RequestParams params, Callback.CommonCallback<String> callback);

        void add_course_watch(RequestParams params, Callback.CommonCallback<String> callback);

        void school_get_news(RequestParams params, Callback.CommonCallback<String> callback);

        void get_course_watch(RequestParams params, Callback.CommonCallback<String> callback);

        void get_config(RequestParams params, Callback.CommonCallback<String> callback);

        void get_hour_info(RequestParams params, Callback.CommonCallback<String> callback);

        void get_hot_search(RequestParams params, Callback.CommonCallback<String> callback);

        /**
         * city may be null or empty; in that case the implementation leaves it out of the request
         * body.
         */
        void goodsIndex(String city, Callback.CommonCallback<String> callback);

        void culturalTourism(Callback.CommonCallback<String> callback);

        /**
         * Any of the first three strings left null or empty is dropped from the request, while
         * page is always sent, together with a fixed limit.
         */
        void getGoodsList(String merchant_id,
                          String type_id,
                          String goods_name,
                          String page, Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {
        void getBanner(RequestParams params);

        void get_course_type(RequestParams params);

        void get_course_list(RequestParams params);

        void get_teacher(RequestParams params);

        void get_course_hour(RequestParams params);

        void get_course_info(RequestParams params);

        void course_comment(RequestParams params);

        void get_type(RequestParams params);

        void courseCollect(RequestParams params);

        void add_course_watch(RequestParams params);

        void school_get_news(RequestParams params);

        void get_course_watch(RequestParams params);

        void get_config(RequestParams params);

        void get_hour_info(RequestParams params);

        void get_hot_search(RequestParams params);

        void goodsIndex(String city);

        void culturalTourism();

        /**
         * isShow is the one extra argument over the Task version; it only decides whether the
         * loading indicator is shown before the request starts.
         */
        void getGoodsList(String merchant_id,
                          String type_id,
                          String goods_name,
                          String page, boolean isShow);
    }

    interface View extends BaseView<Presenter> {
        /**
         * method is the tag that tells which request produced result, since one Success serves all
         * eighteen Presenter requests.
         */
        void Success(String result, int method);

        /**
         * Faild takes no tag or exception, so the view cannot tell from this call which request
         * failed.
         */
        void Faild();

        void finishLoad();
    }
}
