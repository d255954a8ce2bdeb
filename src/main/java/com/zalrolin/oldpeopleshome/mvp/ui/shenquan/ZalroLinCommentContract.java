package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * Contract for posting reviews. As in the other contracts, one View gets every result through
 * Success and tells calls apart by requestcode.
 */
public interface ZalroLinCommentContract {
    interface View extends BaseView<Presenter> {
        void Faild();

        void finishLoad();

        void Success(String result, int requestcode);
    }

    interface Presenter extends BasePresenter {
        /**
         * Merchant reviews take no order argument; the other three calls each name the order they
         * review.
         */
        void evaluateMerchant(Context context, String merchant_id, String s_grade, String s_message, String user_id);

        void reviewHospice(Context context, String order_id, String hospice_id, String s_grade, String s_message, String user_id);

        /**
         * Takes a type besides the order, and its grade and message go under u_ names, while the
         * other calls use s_ names.
         */
        void reviewHouseUser(Context context, String house_user_id, String u_grade, String u_message, String user_id, String type, String order_id);

        void reviewSever(Context context, String sever_id, String s_grade, String s_message, String sever_order_id, String user_id);
    }

    interface Task {
        void evaluateMerchant(Context context, String merchant_id, String s_grade, String s_message, String user_id, Callback.CommonCallback<String> commonCallback);

        void reviewHospice(Context context, String order_id, String hospice_id, String s_grade, String s_message, String user_id, Callback.CommonCallback<String> commonCallback);

        void reviewHouseUser(Context context, String house_user_id, String u_grade, String u_message, String user_id, String type, String order_id, Callback.CommonCallback<String> commonCallback);

        void reviewSever(Context context, String sever_id, String s_grade, String s_message, String sever_order_id, String user_id, Callback.CommonCallback<String> commonCallback);
    }
}
