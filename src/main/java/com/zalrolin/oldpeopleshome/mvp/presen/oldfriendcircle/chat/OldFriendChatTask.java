/*
 * Each chat method hands the caller's params and callback unchanged to x.http().post, so the URL
 * and body come wholly from the RequestParams the caller built.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.chat;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OldFriendChatTask implements OldFriendChatContract.Task {
    @Override
    public void get_chat_list(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void sendToFriend(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }

    @Override
    public void is_read(RequestParams params, Callback.CommonCallback<String> callback) {
        x.http().post(params, callback);
    }
}
