/*
 * Defines the three roles for loading a user's goods orders: the View shows the outcome, the
 * Presenter takes token, status and paging arguments, and the Task sends the request and reports
 * back through an xUtils callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.order.shop_order;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ShoppingOrderContract {
    interface View extends BaseView<Presenter> {
        void Success(String result);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void getUserGoodsOrder(String access_token, String status, String page, String limit);
    }

    interface Task {
        void getUserGoodsOrder(String access_token, String status, String page, String limit, Callback.CommonCallback<String> callback);
    }
}
