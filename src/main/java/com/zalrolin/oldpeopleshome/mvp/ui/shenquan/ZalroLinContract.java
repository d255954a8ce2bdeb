/*
 * Declares the three roles for the hospice search screen, which work as one loop. The View calls a
 * Presenter method, and the Presenter asks the Task to send the request. The Task reports the raw
 * response String through an xUtils callback, and the Presenter forwards it to the View's Success
 * along with a numeric code naming the request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface ZalroLinContract {
    /**
     * Network layer: each method only starts a request and passes results to the given callback,
     * without touching any UI.
     */
    interface Task {
        void getHospiceProvince(Callback.CommonCallback<String> callback);

        void getHospiceCity(String province_id,Callback.CommonCallback<String> callback);
        void getHospicesCounty(String city_id,Callback.CommonCallback<String> callback);
        /**
         * The caller supplies the full RequestParams, URL and filters included, so this method
         * adds nothing of its own.
         */
        void getHospiceList(Context context, RequestParams requestParams, Callback.CommonCallback<String> callback);
        void hospiceSupport(Callback.CommonCallback<String> callback);
        void hospiceLabel(Callback.CommonCallback<String> callback);
        void get_num(String access_token,Callback.CommonCallback<String> callback);

        void getGovGrade(String province_id,String access_token,Callback.CommonCallback<String> callback);

        void getHotLabel(Callback.CommonCallback<String> callback);
    }

    /**
     * Same operations as Task but without callbacks; the implementation routes every result to the
     * View itself.
     */
    interface Presenter extends BasePresenter {
        void getHospiceProvince();
        void getHospiceCity(String province_id);
        void getHospicesCounty(String city_id);
        /**
         * When isShowLoadding is true, the view's loading indicator is shown before the request
         * starts.
         */
        void getHospiceList(Context context, RequestParams requestParams, boolean isShowLoadding);
        void hospiceSupport();
        void hospiceLabel();
        void get_num(String access_token);

        void getGovGrade(String province_id,String access_token);

        void getHotLabel();
    }

    interface View extends BaseView<Presenter> {
        /**
         * Every request reports here, so requestcode tells which call produced the raw response
         * result.
         */
        void Success(String result, int requestcode);

        /**
         * Errors from every request land here with no request code, so the view cannot tell which
         * call failed.
         */
        void Faild();

        /**
         * Called when a request ends, whatever its outcome, so refresh or load-more state can be
         * reset.
         */
        void finishLoad();
    }
}
