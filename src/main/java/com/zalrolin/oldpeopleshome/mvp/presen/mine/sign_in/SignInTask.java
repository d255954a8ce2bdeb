/*
 * Carries out the sign-in requests by posting the caller's RequestParams through xUtils' x.http()
 * and handing the caller's callback straight to it. All six methods do exactly the same thing and
 * differ only in which presenter method calls them. The endpoint and body therefore come entirely
 * from the params passed in.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SignInTask implements SignInContract.Task {
    @Override
    public void get_sign_week(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_goods(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void get_config(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void buy_goods(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void getUserInfo(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void movable_switch(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }
}
