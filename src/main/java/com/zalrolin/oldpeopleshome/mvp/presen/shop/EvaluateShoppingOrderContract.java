/*
 * Declares the three-way contract for evaluating a shopping order: the view receives results, the
 * presenter starts requests, and the task performs each HTTP call, handing the raw reply to an
 * xUtils callback that the presenter supplies.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.xutils.common.Callback;

public interface EvaluateShoppingOrderContract {
    interface View extends BaseView<Presenter> {
        void Faild();
        /**
         * data is the raw reply body; type tells which presenter request produced it, since all
         * replies come through this one method.
         */
        void Success(String data, int type);
        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void goodsOrderInfo(Context context, String order_sn);//订单详情
        void uploadFiles(List<File> list);//上传图片
        void evaluateGoods(Context context, JSONArray evaluteInfo);//评论商品
    }

    interface Task {
        void goodsOrderInfo(Context context, String order_sn,Callback.CommonCallback<String> commonCallback);//订单详情
        void uploadFiles(List<File> list, Callback.CommonCallback<String> commonCallback);//上传图片
        void evaluateGoods(Context context, JSONArray evaluteInfo,Callback.CommonCallback<String> commonCallback);//评论商品
    }
}
