/*
 * Runs one chat screen over two POST endpoints and an EventBus feed, all writing into one list,
 * chatListBeens, which the adapter draws. onCreate wires the adapter before recordCustom fires,
 * because every response and every pushed message ends in notifyDataSetChanged on that adapter.
 * Each request is built by params, which adds the stored token, and sent by post. post tags the
 * call with a type so that Success knows whether to replace the list (1) or append one sent
 * message (2).
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.Ports;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.chat.ChatListTwoAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 在线客服: the chat with one customer service agent. Callers pass custom_id, title (the agent's
 * name), custom_cate_id and phone. The record comes from Chat/recordCustom (newest first, shown
 * oldest first), the user's text goes out through Chat/userToCustomer, which answers with the
 * stored message, and the agent's replies arrive as chat messages that the home screen posts under
 * "update_chitchatActivity" with their custom_id. ChatListTwoAdapter draws send == 2 on the left.
 */
public class MyServiceActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Base address for every request; params appends the endpoint path from Ports to it.
     */
    private static final String API = "https://admin.eldercare.example/public/index.php/api/";

    /** The id of the voice message playing now; VoicePlayTwoClickListener sets and reads it. */
    public String playMsgId;

    private ListView chat_list_lv;
    private EditText et_sendmessage;
    /**
     * The list the adapter draws. Success and sub both change it, and each change is followed by
     * notifyDataSetChanged so the view matches.
     */
    private ArrayList<ChatListBean> chatListBeens = new ArrayList<>();
    private ChatListTwoAdapter chatListAdapter;
    /**
     * Read once from the Intent in onCreate. If custom_id is missing it stays null, and sub then
     * drops every pushed message.
     */
    private String custom_id, custom_cate_id, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_service);
        custom_id = getIntent().getStringExtra("custom_id");
        custom_cate_id = getIntent().getStringExtra("custom_cate_id");
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        chat_list_lv = findViewById(R.id.chat_list_lv);
        et_sendmessage = findViewById(R.id.et_sendmessage);
        chatListAdapter = new ChatListTwoAdapter(this, chatListBeens);
        chat_list_lv.setAdapter(chatListAdapter);
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        findViewById(R.id.call_phone_iv).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        EventBus.getDefault().register(this);
        // This first load fills the list, and its result replaces anything sub appended in the
        // meantime, because type 1 clears the list before refilling it.
        recordCustom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate; without it the bus would keep a reference to this
        // finished activity and go on delivering messages to it.
        EventBus.getDefault().unregister(this);
    }

    /* 获取ListView对象 */
    public ListView getListView() {
        return chat_list_lv;
    }

    /** An agent's reply pushed by the home screen; only this agent's messages are appended. */
    @Subscriber(tag = "update_chitchatActivity")
    public void sub(ChatListBean item) {
        // Example: with custom_id "7", an item whose getCustom_id() returns "7" is appended and
        // scrolled to, while one returning "8" is ignored.
        if (custom_id != null && custom_id.equals(item.getCustom_id())) {
            chatListBeens.add(item);
            chatListAdapter.notifyDataSetChanged();
            chatListAdapter.refreshSelectLast();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.call_phone_iv:
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission; with no phone extra the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.btn_send:
                String msg = et_sendmessage.getText().toString();
                // Only empty text is refused; text made only of spaces passes and is sent as it
                // is.
                if (msg.length() == 0) {
                    ToastUtils.showMsg("发送内容不能为空");
                    return;
                }
                // The input is cleared only after the server accepts the message, in Success, so a
                // failed send keeps the typed text.
                userToCustomer(msg);
                break;
        }
    }

    /** 客服聊天记录: the first 50 messages with this agent. */
    private void recordCustom() {
        RequestParams params = params(Ports.recordCustom);
        params.addBodyParameter("custom_id", custom_id);
        // Only page 1 is requested, so at most 50 messages are shown.
        params.addBodyParameter("page", "1");
        params.addBodyParameter("limit", "50");
        post(params, 1);
    }

    /** 发送消息 to the agent as a text message (type 1). */
    private void userToCustomer(String content) {
        RequestParams params = params(Ports.userToCustomer);
        params.addBodyParameter("custom_id", custom_id);
        params.addBodyParameter("custom_cate_id", custom_cate_id);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("content", content);
        post(params, 2);
    }

    private RequestParams params(String path) {
        // The token saved under "access_token" is sent both as a header and as a body field; if
        // none is saved, an empty string is sent.
        String token = SPUtils.get(this, "access_token", "").toString();
        RequestParams params = new RequestParams(API + path);
        params.addHeader("access-token", token);
        params.addBodyParameter("access_token", token);
        return params;
    }

    private void post(RequestParams params, final int type) {
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Success(result, type);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure only shows a toast. Nothing retries, and for a send the text stays in
                // the field.
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Any errcode other than 200 stops here after showing the server's msg; 303 also opens
        // OtherLoginActivity and closes this screen.
        if (resultString.getErrcode() != 200) {
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            return;
        }
        if (type == 1) {
            List<ChatListBean> list = JSON.parseArray(resultString.getData(), ChatListBean.class);
            Collections.reverse(list);
            // The list is refilled in place, so it stays the same ArrayList object that was handed
            // to the adapter in onCreate.
            chatListBeens.clear();
            chatListBeens.addAll(list);
        } else {
            et_sendmessage.setText("");
            // A message pushed through sub while a send is still in flight can be appended before
            // this one, since both only add to the end.
            chatListBeens.add(JSON.parseObject(resultString.getData(), ChatListBean.class));
        }
        chatListAdapter.notifyDataSetChanged();
        chatListAdapter.refreshSelectLast();
    }
}
