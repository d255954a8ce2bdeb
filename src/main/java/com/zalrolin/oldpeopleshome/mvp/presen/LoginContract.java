/*
 * Contract for the login screen: sending an SMS code, logging in through WeChat, quick login with
 * a mobile and code, and WeChat registration. The Task mirrors each Presenter call with one extra
 * xUtils callback. None of the calls takes a Context, and only wxRegister carries an access_token.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface LoginContract {
    interface Presenter extends BasePresenter {
        public void sendMessage(String mobile);

        /**
         * Passes the WeChat profile fields (openid, nickname, headimgurl, unionid) along with the
         * push registration_id.
         */
        public void wxLogin(String openid, String nickname, String headimgurl, String unionid, String registration_id);
        /**
         * Combines the SMS verify code with openid and unionid, so the same call can link a WeChat
         * identity.
         */
        public void fastLoin(String mobile, String verify, String registration_id, String openid, String unionid);
        /**
         * Takes the WeChat fields plus a mobile, SMS code and invite_code; arguments are
         * positional Strings, so keep the Task order identical.
         */
        public void wxRegister(String openid, String nickname, String headimgurl, String unionid, String mobile, String verify, String invite_code, String registration_id, String access_token);

    }
    interface View extends BaseView<LoginContract.Presenter> {
        /**
         * requestCode lets one success handler tell the login operations apart.
         */
        public void loginSuccess(String result,int requestCode);
        public void loginFaild();
        public void finishLoad();

    }
    interface Task {
        public void sendMessage(String mobile,Callback.CommonCallback<String> callback);
        public void wxLogin(String openid, String nickname, String headimgurl, String unionid, String registration_id,Callback.CommonCallback<String> callback);
        public void fastLoin(String mobile, String verify, String registration_id, String openid, String unionid,Callback.CommonCallback<String> callback);
        public void wxRegister(String openid, String nickname, String headimgurl, String unionid, String mobile, String verify, String invite_code, String registration_id, String access_token,Callback.CommonCallback<String> callback);

    }
}
