/*
 * Declares the three roles for submitting room orders and listing services. The view receives
 * results, the presenter accepts the user's inputs, and the task turns them into HTTP posts with
 * xUtils callbacks. The presenter's methods mirror the task's, minus the callback, which the
 * presenter supplies itself.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotTagBean;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface SubmitRoomOrderContract {

    interface View extends BaseView<Presenter> {
        void Success(String object);
        void Faild();
        void finishLoad();

        /**
         * This overload carries an int alongside the body; the listing calls use it, while
         * submitRoomOrder uses the single-argument form.
         */
        void Success(String result, int position);
    }

    interface Presenter extends BasePresenter {
        void submitRoomOrder(RequestParams params);

        void getAllSever(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean);

        /**
         * Takes the same filters as getAllSever plus pension_type, and the task sends them to a
         * different endpoint.
         */
        void getAllSevernew(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean, String pension_type);
    }

    interface Task {
        void submitRoomOrder(RequestParams params, Callback.CommonCallback<String> callBack);

        void getAllSever(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit,HotTagBean hotTagBean, Callback.CommonCallback<String> callBack);

        void getAllSevernew(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit,HotTagBean hotTagBean, String pension_type, Callback.CommonCallback<String> callBack);
    }
}
