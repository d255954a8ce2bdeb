/*
 * Declares the three roles of the at-home service screen. Task performs the requests and reports
 * through xUtils callbacks, Presenter exposes the same operations without callbacks, and View
 * receives the outcome. A presenter method forwards its arguments to the matching Task method and
 * turns the callback into View calls. It tags each success with an int code so one View can tell
 * the responses apart. Operations that take a Context need it because the Task reads the stored
 * access token with it.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 上门服务合约类
 */
public interface AtHomeServiseContract {

    /**
     * Every method is asynchronous and returns nothing; results arrive only through the callback,
     * and apart from submitHouseOrder all parameters are passed as strings.
     */
    interface Task {
        void houseSeverIndex(String city, Callback.CommonCallback<String> callback);

        void houseSever(String type_id, Callback.CommonCallback<String> callback);

        void houseUserInfo(String house_user_id, Callback.CommonCallback<String> callback);

        void getSeverHour(String city_id, String county_id, String house_user_id, String type_id, Callback.CommonCallback<String> callback);

        void getHouseUser(String city_id, String county_id, String hour, String house_type, String page, String limit, Callback.CommonCallback<String> callback);

        void checkDate(String house_user_id, String hour, String datetime, Callback.CommonCallback<String> callback);

        void submitHouseOrder(RequestParams params, Callback.CommonCallback<String> callback);

        void houseSeverInfo(Context context, String order_sn, Callback.CommonCallback<String> callback);

        void refundHouseOrder(Context context, String order_sn, Callback.CommonCallback<String> callback);

        void getAllEvaluate(String house_user_id, String page, String limit, Callback.CommonCallback<String> callback);

        void allEvaluate(String page, String limit, Callback.CommonCallback<String> callback);

        void userCancelOrder(Context context, String order_sn, Callback.CommonCallback<String> callback);

        void houseUserList(String city, String page, String limit, Callback.CommonCallback<String> callback);

        void custom(Callback.CommonCallback<String> callback);

        void getAddress(Context context, String access_token, String city_id, Callback.CommonCallback<String> callback);

    }

    /**
     * Besides these methods, the presenter also calls setPresenter, showLoadding and
     * hiddenLoadding on the view, so those must come from BaseView.
     */
    interface View extends BaseView<AtHomeServiseContract.Presenter> {
        /**
         * what identifies which request produced result; the presenter uses a distinct code per
         * operation, for example 253 for houseSeverIndex and 260 for submitHouseOrder.
         */
        void Success(String result, int what);
        void Faild();

        /**
         * Called from every request's onFinished, after either success or failure, so the view can
         * end its loading state whatever the outcome.
         */
        void finishLoad();
    }

    /**
     * Mirrors Task without the callback argument; each call starts one request and reports back
     * only through View.
     */
    interface Presenter extends BasePresenter {
        void houseSeverIndex(String city);

        void houseSever(String type_id);

        void houseUserInfo(String house_user_id);

        void getSeverHour(String city_id, String county_id, String house_user_id, String type_id);

        void getHouseUser(String city_id, String county_id, String hour, String house_type, String page, String limit);

        void checkDate(String house_user_id, String hour, String datetime);

        void submitHouseOrder(RequestParams params);

        void houseSeverInfo(Context context, String order_sn);

        void refundHouseOrder(Context context, String order_sn);

        void getAllEvaluate(String house_user_id, String page, String limit);

        void allEvaluate(String page, String limit);

        void userCancelOrder(Context context, String order_sn);

        void houseUserList(String city, String page, String limit);

        void custom();

        void getAddress(Context context, String access_token, String city_id);


    }

}
