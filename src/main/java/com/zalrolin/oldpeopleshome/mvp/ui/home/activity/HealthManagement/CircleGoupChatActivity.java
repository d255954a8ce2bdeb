package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.chat.GroupChatListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.http.RequestParams;

/**
 * 家庭圈群聊: the chat of one family circle (extras circle_id, circle_name). The record comes from
 * Chat/groupRecord (newest first, shown oldest first), text goes out through Chat/sendToCircle,
 * and the other members' messages arrive from the home screen under "update_gorupchatActivity".
 */
public class CircleGoupChatActivity extends BaseActivity<ChatManagerContract.Presenter> implements ChatManagerContract.View {

    /** The id of the voice message playing now; VoicePlayClickListener sets and reads it. */
    public String playMsgId;

    TextView title_tv;
    EditText et_sendmessage;
    ListView chat_list_lv;
    private String circle_id;
    private ArrayList<ChatListBean> chatListBeens = new ArrayList<>();
    private GroupChatListAdapter chatListAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_circle_goup_chat);
        title_tv = findViewById(R.id.title_tv);
        et_sendmessage = findViewById(R.id.et_sendmessage);
        chat_list_lv = findViewById(R.id.chat_list_lv);
        new ChatManagerPresenter(this);
        EventBus.getDefault().register(this);
        circle_id = getIntent().getStringExtra("circle_id");
        title_tv.setText(getIntent().getStringExtra("circle_name"));
        chatListAdapter = new GroupChatListAdapter(this, chatListBeens);
        chat_list_lv.setAdapter(chatListAdapter);
        mPresenter.groupRecord(SPUtils.get(this, "access_token", "").toString(), circle_id, "1", "50");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public ListView getListView() {
        return chat_list_lv;
    }

    /** A member's message to a circle; only this circle's are appended. */
    @Subscriber(tag = "update_gorupchatActivity")
    public void sub(ChatListBean item) {
        if (circle_id != null && circle_id.equals(item.getCircle_id())) {
            chatListBeens.add(item);
            chatListAdapter.notifyDataSetChanged();
            chatListAdapter.refreshSelectLast();
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.btn_send:
                String content = et_sendmessage.getText().toString();
                if (content.length() == 0) {
                    ToastUtils.showMsg("发送内容不能为空");
                    return;
                }
                String token = SPUtils.get(this, "access_token", "").toString();
                RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Chat/sendToCircle");
                params.addHeader("access-token", token);
                params.addBodyParameter("access_token", token);
                params.addBodyParameter("circle_id", circle_id);
                params.addBodyParameter("type", "1");
                params.addBodyParameter("content", content);
                mPresenter.sendToCircle(params);
                break;
        }
    }

    @Override
    public void setPresenter(ChatManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String msg, int type) {
        ResultString resultString = JSON.parseObject(msg, ResultString.class);
        if (resultString.getErrcode() != 200) {
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            return;
        }
        if (type == 2005) {
            List<ChatListBean> list = JSON.parseArray(resultString.getData(), ChatListBean.class);
            Collections.reverse(list);
            chatListBeens.clear();
            chatListBeens.addAll(list);
        } else if (type == 2004) {
            et_sendmessage.setText("");
            chatListBeens.add(JSON.parseObject(resultString.getData(), ChatListBean.class));
        }
        chatListAdapter.notifyDataSetChanged();
        chatListAdapter.refreshSelectLast();
    }

    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }
}
