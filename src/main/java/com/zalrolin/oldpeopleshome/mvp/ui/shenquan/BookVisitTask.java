/*
 * Builds the POST request for booking a visit. The six arguments become one header and five body
 * fields, and the request goes with the caller's callback to HttpApi.httpPost.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class BookVisitTask implements BookVisitContract.Task
{

    @Override
    public void reserveVisit(Context context, String access_token, String hospice_id, String visit_number, String phone, String userame, Callback.CommonCallback<String> commonCallback)
    {

        RequestParams params = new RequestParams("https://admin.shengquanes.com/public/index.php/api/Hospice/reserveVisit");
        // The header value is read from SPUtils under access_token with default "" and converted
        // with toString. The body access_token on the next line is the caller's argument, so the
        // two values can differ.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("hospice_id", hospice_id);
        params.addBodyParameter("visit_number", visit_number);
        params.addBodyParameter("phone", phone);
        // Both the key and the parameter are spelled userame, so renaming either one changes what
        // is posted.
        params.addBodyParameter("userame", userame);

        HttpApi.httpPost(params,commonCallback);

    }
}
