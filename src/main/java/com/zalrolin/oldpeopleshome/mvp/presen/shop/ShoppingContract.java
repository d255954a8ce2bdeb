/*
 * Declares the shopping module's three-part contract: the screen calls a Presenter, a Task
 * performs each request and reports through an xUtils CommonCallback<String>, and a View receives
 * the outcome. Presenter methods mirror Task methods one for one, minus the callback. Adding a
 * request therefore means adding it to both interfaces and to their implementations.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface ShoppingContract {
    interface Presenter extends BasePresenter {

        void getGoodsHotType();

        void goodsIndex(String city);

        /**
         * In ShoppingPresenter, isShow only decides whether showLoadding runs before the request;
         * the query sent is the same either way.
         */
        void getGoodsList(String merchant_id, String type_id, String goods_name,String page, boolean isShow);

        void goodsDetails(Context mContext,String goods_id,String user_id);

        void merchantDetails(Context mContext,String user_id, String merchant_id);

        void collectGoods(Context mContext,String goods_id, String user_id);

        /**
         * Takes a prebuilt RequestParams instead of separate fields, so the caller supplies the
         * URL and all parameters.
         */
        void getMerchantList(RequestParams params);

        void goodsEvaluate(String goods_id);

        void collectMerchant(Context mContext, String user_id, String merchant_id);

        void goodsAttribute(String goods_id);

        void addGoodsCar(Context mContext, String merchant_id, String goods_id, String child_id, String goods_num, String user_id);

        void getCarNum(Context mContext, String user_id);

        void merchantEvaluate(String merchant_id, String page, String limit);

        void hotSearch();

        void custom();

        void saveFootPrint(String token,String fType,String title,String url,String img,String price);
    }

    /**
     * The callback is always the last parameter; an implementation builds and posts the request
     * and leaves all reporting to that callback.
     */
    interface Task {

        void getGoodsHotType(Callback.CommonCallback<String> callback);

        void goodsIndex(String city, Callback.CommonCallback<String> callback);

        void getGoodsList(String merchant_id, String type_id, String goods_name,String page, Callback.CommonCallback<String> callback);

        void goodsDetails(Context mContext,String goods_id,String user_id,Callback.CommonCallback<String> callback);

        void merchantDetails(Context mContext,String user_id, String merchant_id, Callback.CommonCallback<String> callback);

        void collectGoods(Context mContext,String goods_id, String user_id, Callback.CommonCallback<String> callback);

        void getMerchantList(RequestParams params, Callback.CommonCallback<String> callback);

        void goodsEvaluate(String goods_id, Callback.CommonCallback<String> callback);

        void collectMerchant(Context mContext,String user_id, String merchant_id, Callback.CommonCallback<String> callback);

        void goodsAttribute(String goods_id, Callback.CommonCallback<String> callback);

        void addGoodsCar(Context mContext,String merchant_id,String goods_id,String child_id,String goods_num,String user_id, Callback.CommonCallback<String> callback);

        void getCarNum(Context mContext,String user_id, Callback.CommonCallback<String> callback);

        void merchantEvaluate(String merchant_id, String page, String limit, Callback.CommonCallback<String> callback);

        void hotSearch(Callback.CommonCallback<String> callback);

        void custom(Callback.CommonCallback<String> callback);

        void saveFootPrint(String token,String fType,String title,String url,String img,String price,Callback.CommonCallback<String> callback);
    }

    /**
     * ShoppingPresenter also calls setPresenter, showLoadding and hiddenLoadding on the view;
     * those are inherited from BaseView because they are not declared here.
     */
    interface View extends BaseView<Presenter> {

        /**
         * inTag tells the view which request produced the result, so one handler can route many
         * responses. ShoppingPresenter uses 227 for the goods list and 237 for adding to the cart.
         */
        void Success(String result, int inTag);

        /**
         * Takes no arguments, so the view cannot tell which request failed or why.
         */
        void Faild();

        /**
         * ShoppingPresenter calls this from onFinished, right before hiddenLoadding, once each
         * request ends.
         */
        void finishLoad();
    }

}
