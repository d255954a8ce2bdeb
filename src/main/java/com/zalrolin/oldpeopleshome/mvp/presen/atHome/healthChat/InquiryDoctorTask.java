/*
 * Builds the consultation POST. Each field becomes a form body parameter, the token is also sent
 * as an access-token header, and HttpApi.httpPost delivers the response to the caller's callback.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.net.HttpApi;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class InquiryDoctorTask implements InquiryDoctorContract.Task {
    @Override
    public void consultDoctor(String access_token, String sex, String age, String ques_title, String details, String infect_img, String medical_record, String check_report, String doctor_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/Medical/consultDoctor");
        params.addBodyParameter("access_token", access_token);
        // These fields are added without checks, so null values reach RequestParams unchanged.
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("age", age);
        params.addBodyParameter("ques_title", ques_title);
        params.addBodyParameter("details", details);
        params.addBodyParameter("infect_img", infect_img);
        // medical_record and check_report are always present in the body. A null or empty value is
        // replaced by "", so a null record is sent as an empty field rather than passed on as
        // null.
        if (!TextUtils.isEmpty(medical_record)) {
            params.addBodyParameter("medical_record", medical_record);
        } else {
            params.addBodyParameter("medical_record", "");
        }
        if (!TextUtils.isEmpty(check_report)) {
            params.addBodyParameter("check_report", check_report);
        } else {
            params.addBodyParameter("check_report", "");
        }
        params.addBodyParameter("doctor_id", doctor_id);
        params.addHeader("access-token",access_token);

        HttpApi.httpPost(params, callback);

    }
}
