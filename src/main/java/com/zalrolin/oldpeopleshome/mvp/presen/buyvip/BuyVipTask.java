/*
 * Posts each of the four VIP requests through x.http().post with the caller's RequestParams and
 * callback unchanged. The methods differ only by name, so the caller's params alone decide URL and
 * body.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.buyvip;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BuyVipTask implements BuyVipContract.Task {
    @Override
    public void get_config(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }

    @Override
    public void submit_order(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }

    @Override
    public void pay_order(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }

    @Override
    public void get_promotion(RequestParams requestParams, Callback.CommonCallback<String> commonCallback) {
        x.http().post(requestParams,commonCallback);
    }
}
