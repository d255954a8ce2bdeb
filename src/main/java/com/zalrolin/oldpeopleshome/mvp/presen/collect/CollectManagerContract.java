/*
 * Declares the three roles of the collection screen's MVP split: a View that receives results, a
 * Presenter that the view calls with paging or cart arguments, and a Task that performs each
 * request and reports through an xUtils CommonCallback. Each Presenter method has a Task twin with
 * the same arguments plus that callback, so adding a request means adding it to both interfaces.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.collect;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface CollectManagerContract {
    interface View extends BaseView<Presenter> {
        /**
         * Receives the raw response body, and flag tells which request produced it; every request
         * shares this one method, so the view has to branch on the flag.
         */
        void Success(String result,int flag);
        void Faild();
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void addGoodsCar(Context context,String merchant_id,String goods_id,String child_id,String goods_num,String user_id);

        /**
         * page and limit stay strings end to end, and nothing here parses or checks them, so any
         * paging arithmetic belongs to the caller.
         */
        void myHospice(Context context,String access_token,String page,String limit);

        void mySever(Context context,String access_token,String page, String limit);

        void myGoods(Context context,String access_token,String page, String limit);

        void myMerchant(Context context,String access_token,String page, String limit);

        /**
         * Unlike the other requests, this one takes no Context or token, because the Task reads
         * the token from stored preferences itself.
         */
        void myArticle(String activity_type_id,String page,String limit);

        void train_collect_list(Context context,String access_token,String page,String limit);
        //（课程收藏）
        void course_collect_list(Context context,String access_token,String page,String limit);

    }

    interface Task {
        void addGoodsCar(Context context,String merchant_id,String goods_id,String child_id,String goods_num,String user_id,Callback.CommonCallback<String> commonCallback);

        void myHospice(Context context,String access_token,String page,String limit,Callback.CommonCallback<String> commonCallback);

        void mySever(Context context,String access_token,String page, String limit,Callback.CommonCallback<String> commonCallback);

        void myGoods(Context context,String access_token,String page, String limit,Callback.CommonCallback<String> commonCallback);

        void myMerchant(Context context,String access_token,String page, String limit,Callback.CommonCallback<String> commonCallback);

        void myArticle(String activity_type_id,String page,String limit,Callback.CommonCallback<String> commonCallback);

        void train_collect_list(Context context,String access_token,String page,String limit,Callback.CommonCallback<String> commonCallback);
        //（课程收藏）
        void course_collect_list(Context context,String access_token,String page,String limit,Callback.CommonCallback<String> commonCallback);
    }
}
