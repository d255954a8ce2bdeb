/*
 * Defines the hospice and room detail feature as three layers. The screen implements View and
 * calls Presenter methods with plain arguments, and the Presenter forwards them to a Task that
 * adds a callback and sends the request. The Presenter and Task lists name the same fourteen
 * operations. Each Task method takes the Presenter method's arguments plus a trailing
 * CommonCallback. Results reach the View only as a raw string paired with a request code.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface RoomsDetailContract {
    interface View extends BaseView<Presenter> {
        /**
         * Called from a request's onError. It receives no detail about the failure.
         */
        void Faild();

        /**
         * Called from the onFinished of every request in RoomsDetailPresenter, whether that
         * request succeeded or failed.
         */
        void finishLoad();

        /**
         * result is the unparsed response body. requestcode is a number fixed per presenter method
         * that tells the View which call answered.
         */
        void Success(String result, int requestcode);
    }

    interface Presenter extends BasePresenter {
        void chooseRoom(String start_time, String end_time, String hospice_id);

        void collectHospice(Context context, String user_id, String hospice_id);

        /**
         * Takes fully built RequestParams, so the caller chooses both the endpoint and the body.
         */
        void getHospiceLifeList(RequestParams requestParams);

        void friend_get_forum(RequestParams requestParams);

        /**
         * A null or empty user_id drops both user_id and the token header from the request.
         */
        void getOneHospice(Context context, String hospice_id, String user_id);

        void hospiceIntro(String hospice_id);

        /**
         * The first argument is posted under the key sever_id.
         */
        void getSeverEvaluate(String sever_id, String page, String limit);

        /**
         * Unlike BookVisitContract.reserveVisit, this version sends only the token and the hospice
         * id.
         */
        void reserveVisit(Context context, String access_token, String hospice_id);

        void aroundMerchant(Context context, String hospice_id, String page, String limit);

        void custom();

        void roomDetails(String type_id);

        void roomEvaluate(String hospice_id, String page, String limit);

        void severType();

        /**
         * All eight values are strings and are posted as given.
         */
        void saveFootPrint(String token, String fType, String title, String url, String score, String hospice_name, String hospice_addr, String hospice_distance);
    }

    /**
     * Each method mirrors a Presenter method with a trailing callback, which RoomDetailTask hands
     * to the HTTP call.
     */
    interface Task {
        void aroundMerchant(Context context, String hospice_id, String page, String limit, Callback.CommonCallback<String> commonCallback);

        void chooseRoom(String start_time, String end_time, String hospice_id, Callback.CommonCallback<String> commonCallback);

        void collectHospice(Context context, String user_id, String hospice_id, Callback.CommonCallback<String> commonCallback);

        void custom(Callback.CommonCallback<String> commonCallback);

        void getHospiceLifeList(RequestParams requestParams, Callback.CommonCallback<String> commonCallback);

        void friend_get_forum(RequestParams requestParams, Callback.CommonCallback<String> commonCallback);

        void getOneHospice(Context context, String hospice_id, String user_id, Callback.CommonCallback<String> commonCallback);

        void getSeverEvaluate(String sever_id, String page, String limit, Callback.CommonCallback<String> commonCallback);

        void hospiceIntro(String hospice_id, Callback.CommonCallback<String> commonCallback);

        void reserveVisit(Context context, String access_token, String hospice_id, Callback.CommonCallback<String> commonCallback);

        void roomDetails(String type_id, Callback.CommonCallback<String> commonCallback);

        void roomEvaluate(String hospice_id, String page, String limit, Callback.CommonCallback<String> commonCallback);

        void severType(Callback.CommonCallback<String> commonCallback);

        void saveFootPrint(String token, String fType, String title, String url, String score, String hospice_name, String hospice_addr, String hospice_distance, Callback.CommonCallback<String> commonCallback);
    }
}
