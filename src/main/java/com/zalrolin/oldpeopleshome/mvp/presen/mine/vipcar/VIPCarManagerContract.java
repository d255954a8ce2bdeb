/*
 * Declares the View, Presenter and Task roles for the card screens. These cover card lists, card
 * details, submitting and paying card orders, and the user's info, promotion, cards and card
 * count. The View receives each reply as a raw string plus an int msgWhat code. Each Task method
 * mirrors a Presenter method, with the callback as an extra last argument.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface VIPCarManagerContract {
    interface View extends BaseView<Presenter> {
        /**
         * msgWhat identifies which Presenter request the reply answers.
         */
        void Success(String result, int msgWhat);

        void Faild();

        void finishLoad();

    }

    interface Presenter extends BasePresenter {

        /**
         * The paged calls take page and limit as strings, not ints.
         */
        void allCardList(String page, String limit);

        void cardHospiceList(String hospice_id, String page, String limit);

        void cardHouse(String house_sever_id, String page, String limit);

        /**
         * The detail calls take only the card id, with no token.
         */
        void hospiceCardDetail(String card_id);

        void houseCardDetail(String card_id);

        /**
         * submitCard, payCardOrder, getUserInfo and get_promotion also take a Context, which the
         * presenter passes straight to the Task.
         */
        void submitCard(Context mContext, String access_token, String card_id, String type);

        void payCardOrder(Context mContext, String access_token, String order_sn, String pay_type, String pay_pwd);

        void getUserInfo(Context mContext, String access_token);

        void get_promotion(Context mContext, String access_token);

        void usersCard(String access_token, String page, String limit);

        void myCardList(String access_token, String hospice_id, String room_type_id);

        void atHomeMyCardList(String access_token, String h_sever_id);

        void myCardNumber(String access_token);

    }

    interface Task {
        /**
         * Each Task method takes the same arguments as its Presenter counterpart plus the callback
         * that receives the raw reply.
         */
        void allCardList(String page, String limit, Callback.CommonCallback<String> callback);

        void cardHospiceList(String hospice_id, String page, String limit, Callback.CommonCallback<String> callback);

        void cardHouse(String house_sever_id, String page, String limit, Callback.CommonCallback<String> callback);

        void hospiceCardDetail(String card_id, Callback.CommonCallback<String> callback);

        void houseCardDetail(String card_id, Callback.CommonCallback<String> callback);

        void submitCard(Context mContext, String access_token, String card_id, String type, Callback.CommonCallback<String> callback);

        void payCardOrder(Context mContext, String access_token, String order_sn, String pay_type, String pay_pwd, Callback.CommonCallback<String> callback);

        void getUserInfo(Context mContext, String access_token, Callback.CommonCallback<String> callback);

        void get_promotion(Context mContext, String access_token, Callback.CommonCallback<String> callback);

        void usersCard(String access_token, String page, String limit, Callback.CommonCallback<String> callback);

        void myCardList(String access_token, String hospice_id, String room_type_id, Callback.CommonCallback<String> callback);

        void atHomeMyCardList(String access_token, String h_sever_id, Callback.CommonCallback<String> callback);

        void myCardNumber(String access_token, Callback.CommonCallback<String> callback);

    }
}
