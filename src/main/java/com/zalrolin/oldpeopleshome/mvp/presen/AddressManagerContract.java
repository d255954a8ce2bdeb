/*
 * Declares the address-management MVP contract. The Presenter takes the UI's requests, the Task
 * performs each one as a network call, and the View receives the outcome. Each Task method repeats
 * its Presenter counterpart with a trailing CommonCallback<String>, so the Presenter can forward
 * its arguments unchanged and handle the reply.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface AddressManagerContract {
    interface Presenter extends BasePresenter {

        void addUserAddress(Context context, String username, String mobile, String province_id, String city_id, String county_id, String address, String access_token);

        void getAddress(Context context, String access_token);

        void deleteUserAddress(Context context, String address_id, String access_token);

        void setDefaultAddress(Context context, String address_id, String access_token);

        /**
         * Differs from addUserAddress by adding address_id, to pick the record, and is_default.
         */
        void editUserAddress(Context context, String address_id,String username, String mobile, String province_id, String city_id, String county_id, String address, String is_default, String access_token);
    }
    interface View extends BaseView<Presenter>{

        /**
         * Results reach the View as a raw string plus an int, so this one method serves all five
         * operations. loginFaild and finishLoad are the View's other two signals.
         */
        void Success(String result, int status);

        void loginFaild();

        void finishLoad();
    }

    interface Task {
        void addUserAddress(Context context, String username, String mobile, String province_id, String city_id, String county_id, String address, String access_token, Callback.CommonCallback<String> callback);

        void getAddress(Context context, String access_token, Callback.CommonCallback<String> callback);

        void deleteUserAddress(Context context, String address_id, String access_token, Callback.CommonCallback<String> callback);

        void setDefaultAddress(Context context, String address_id, String access_token, Callback.CommonCallback<String> callback);

        void editUserAddress(Context context, String address_id, String username, String mobile, String province_id, String city_id, String county_id, String address, String is_default, String access_token, Callback.CommonCallback<String> callback);
    }

}
