/*
 * Sends the friend-circle requests through xUtils x.http().post, which runs them asynchronously
 * and reports to the given callback. Only friend_get_type builds its own request. Every other
 * method posts the caller's RequestParams unchanged, so the caller sets the URL, fields and
 * headers.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OldFriendCircleTask implements OldFriendCircleContract.Task {

    @Override
    public void friend_get_type(String access_token, Callback.CommonCallback<String> call) {
        RequestParams params = new RequestParams("https://api.eldercare.example/public/index.php/api/friend/get_type");
        // Only the token goes in, as the access_token body field, with no access-token header.
        params.addBodyParameter("access_token", access_token);
        x.http().post(params, call);
    }

    @Override
    public void friend_get_forum(RequestParams params, Callback.CommonCallback<String> call) {
        // Posts params exactly as given; nothing is added, so the request is only as complete as
        // the caller made it.
        x.http().post(params, call);
    }

    @Override
    public void friend_send_forum(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void get_user_info(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void follow(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void user_follow(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void follow_user_forum(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void like_list(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void add_friend(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void add_num2(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void remarksFriend(RequestParams params, Callback.CommonCallback<String> call) {
        x.http().post(params, call);
    }

    @Override
    public void getSonType(RequestParams params, Callback.CommonCallback<String> call) {
        // Like every method after friend_get_type, this is a pass-through; these methods differ
        // only in which Contract operation they stand for.
        x.http().post(params, call);
    }
}
