/*
 * Declares the payment contract. The Presenter and Task expose payRoomOrder, which takes the room,
 * order, payment type and amount as strings, and get_promotion, which needs only the token. The
 * View receives each body with an integer code that can tell the two responses apart.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface InquiryPayContract {

    interface Task {
        void payRoomOrder(String access_token, String room_id, String order_id, String pay_type, String money,Callback.CommonCallback<String> callback);

        void get_promotion(String access_token,Callback.CommonCallback<String> callback);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result, int code);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void payRoomOrder(String access_token, String room_id, String order_id, String pay_type, String money);

        void get_promotion(String access_token);

    }
}
