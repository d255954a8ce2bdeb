/*
 * Declares the View, Presenter and Task roles for the examination screens, covering lists,
 * details, orders, payment, records, reports, promotion and user info. Each Presenter method
 * matches a Task method without its trailing callback. Results reach the View as a raw response
 * string plus an integer type code.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public interface DNAPhysicalExaminationContract {

    /**
     * Every Task method is asynchronous and answers only through its callback.
     */
    interface Task{

        void geneExamination(String access_token, String page, String limit, Callback.CommonCallback<String> callback);

        void examinationDetail(String exam_id,Callback.CommonCallback<String> callback);

        void submitExamOrder(RequestParams params, Callback.CommonCallback<String> callback);

        /**
         * getUserInfo and get_promotion also take an Android Context, which the presenter passes
         * straight through.
         */
        void getUserInfo(Context context, String acceToken, Callback.CommonCallback<String> callback);

        void payExamOrder(String order_num,String pay_type,String pay_pwd,String access_token,Callback.CommonCallback<String> callback);

        void examRecord(String access_token, String page, String limit, Callback.CommonCallback<String> callback);

        void examReport(String access_token, String page, String limit, Callback.CommonCallback<String> callback);

        void reportDetail(String id, Callback.CommonCallback<String> callback);

        void examOrderInfo(String access_token,String exam_order_id,Callback.CommonCallback<String> callback);

        void get_promotion(Context context, String access_token, Callback.CommonCallback<String> callback);

        void examRecord_list(String user_id, String exam_status,String page, String limit, Callback.CommonCallback<String> callback);


        /**
         * custom takes no argument besides the callback.
         */
        void custom(Callback.CommonCallback<String> callback);
    }

    interface Presenter extends BasePresenter {


        void geneExamination(String access_token, String page, String limit);

        void examinationDetail(String exam_id);

        void submitExamOrder(RequestParams params);

        void getUserInfo(Context context,String acceToken);

        void payExamOrder(String order_num,String pay_type,String pay_pwd,String access_token);

        void examRecord(String access_token, String page, String limit);

        void examReport(String access_token, String page, String limit);

        /**
         * The presenter's order_id becomes the Task's id argument, and examOrderInfo's order_num
         * likewise becomes exam_order_id; values match by position, not by name.
         */
        void reportDetail(String order_id);

        void examOrderInfo(String access_token, String order_num);

        void get_promotion(Context context, String access_token);

        void examRecord_list(String user_id, String exam_status,String page, String limit);


        void custom();
    }

    interface View extends BaseView<Presenter> {
        void Faild();

        void Success(String msg,int type);

        void finishLoad();
    }
}
