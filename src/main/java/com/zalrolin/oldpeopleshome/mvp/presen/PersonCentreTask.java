/*
 * Builds the personal-centre requests and posts them directly with xUtils' x.http().post. Three of
 * the methods send the token twice: the value stored in SPUtils goes in the access-token header
 * and the caller's access_token argument goes in a body field, so the two can differ if the caller
 * passes another value.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PersonCentreTask implements PersonCentreContract.Task {

    /**
     * 个人中心编辑个人信息
     *
     * @param username     用户名
     * @param sex          性别
     * @param birthday     生日
     */
    @Override
    public void editUserInfo(Context context, String username, String sex, String birthday, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/User/editUserInfo");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        // Only non-empty profile fields are sent, so a call that edits just the birthday leaves
        // username and sex out of the request.
        if (!TextUtils.isEmpty(username)) {
            params.addBodyParameter("username", username);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.addBodyParameter("sex", sex);
        }
        if (!TextUtils.isEmpty(birthday)) {
            params.addBodyParameter("birthday", birthday);
        }
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }

    /**
     * 个人中心获取用户信息
     */
    @Override
    public void getUserInfo(Context context, String access_token, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/User/getUserInfo");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, callback);
    }

    /**
     * 编辑头像
     */
    @Override
    public void editHeadImg(Context context, String access_token, File files, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/User/alterAvatar");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access_token", access_token);
        // Adding a File as a body parameter makes xUtils send this request as a multipart upload,
        // with the file under the field name files.
        params.addBodyParameter("files",files);
        x.http().post(params, callback);
    }

    /**
     * 编辑个人信息
     */
    @Override
    public void edit_info(RequestParams params, Callback.CommonCallback<String> callback) {
        // Posts the params exactly as the caller built them, adding no URL, header or token.
        x.http().post(params, callback);
    }
}
