/*
 * Declares the contract for submitting a consultation to a doctor. The Presenter takes sex, age,
 * title, details, image, optional record and report, and the doctor id; the Task posts them with a
 * callback supplied by the caller; and the View receives just the body or a failure.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface InquiryDoctorContract {

    interface Task {
        void consultDoctor(String access_token, String sex, String age, String ques_title, String details, String infect_img, String medical_record, String check_report, String doctor_id , Callback.CommonCallback<String> callback);
    }

    interface View extends BaseView<Presenter> {
        void Success(String result);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        void consultDoctor(String access_token, String sex, String age, String ques_title, String details, String infect_img, String medical_record, String check_report, String doctor_id);
    }
}
