/*
 * Sends each of the four course requests as an xUtils POST through x.http().post, passing the
 * caller's RequestParams and callback unchanged. The methods differ only by name, and the URL and
 * fields always come from the caller.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.buycourse;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BuyCourseTask implements BuyCourseContract.Task {
    @Override
    public void get_config(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }

    @Override
    public void submit_course_order(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }

    @Override
    public void pay_course_order(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }

    @Override
    public void get_promotion(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }
}
