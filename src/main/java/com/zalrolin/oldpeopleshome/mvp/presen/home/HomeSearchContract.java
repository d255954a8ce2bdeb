/*
 * Declares the roles for the search screen: paged search requests described by a caller-built
 * RequestParams, and adding goods to the cart. Unlike the other contracts here, Faild takes a
 * flag, so the view knows which request failed.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.home;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface HomeSearchContract {
    interface  View extends BaseView<Presenter>
    {
        void Success(String result,int flag);
        void Faild(int flag);
        void finishLoad();
    }
    interface Presenter extends BasePresenter
    {
        /**
         * The presenter folds type into the reply flag.
         */
        void getSearchData(RequestParams params, int type);


        void addGoodsCar(Context context, String merchant_id, String goods_id,
                         String child_id, String goods_num, String user_id);
    }
    interface Task
    {
        void getSearchData(RequestParams params,Callback.CommonCallback<String> mCallback);

        void addGoodsCar(Context context,String merchant_id, String goods_id,
                         String child_id, String goods_num, String user_id, Callback.CommonCallback<String> mCallback);
    }
}
