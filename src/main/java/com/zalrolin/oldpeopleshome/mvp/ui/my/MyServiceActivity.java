package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.Ports;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服: a chat with the customer-service agent named by the "custom_id" extra ("title" is the
 * agent's name, "phone" the hotline, "custom_cate_id" the service category). Messages go out
 * through Chat/userToCustomer; the agent's answers arrive over the chat client, which
 * NewHomeActivity posts as a ChatListBean tagged "update_chitchatActivity" with this custom_id.
 */
public class MyServiceActivity extends BaseActivity {
    private static final String API = "https://admin.eldercare.example/public/index.php/api/";

    private TextView title_tv;
    private EditText content_edt;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<ChatListBean, BaseViewHolder> chatAdapter;
    private List<ChatListBean> chatList = new ArrayList<>();
    private String custom_id;
    private String phone;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_service);
        title_tv = findViewById(R.id.title_tv);
        content_edt = findViewById(R.id.content_edt);
        recyclerView = findViewById(R.id.recyclerView);
        custom_id = getIntent().getStringExtra("custom_id");
        phone = getIntent().getStringExtra("phone");
        title_tv.setText(TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "在线客服" : getIntent().getStringExtra("title"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new BaseQuickAdapter<ChatListBean, BaseViewHolder>(R.layout.item_my_service_chat, chatList) {
            @Override
            protected void convert(BaseViewHolder helper, ChatListBean item) {
                // send 1 is the user's own message (right), anything else the agent's (left).
                TextView content_tv = helper.getView(R.id.content_tv);
                content_tv.setGravity(item.getSend() == 1 ? Gravity.RIGHT : Gravity.LEFT);
                helper.setText(R.id.content_tv, item.getContent());
            }
        };
        recyclerView.setAdapter(chatAdapter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        findViewById(R.id.phone_iv).setOnClickListener(this);
        findViewById(R.id.send_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.phone_iv:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (TextUtils.isEmpty(phone) ? Ports.SERVICE_LINE : phone)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.send_tv:
                String content = content_edt.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showMsg("请输入内容");
                } else if (!NetworkHelper.isNetworkConnected(this)) {
                    ToastUtil.TextToast(this, "请检查网络连接");
                } else {
                    userToCustomer(content);
                }
                break;
        }
    }

    /**
     * 发送消息给客服
     */
    private void userToCustomer(final String content) {
        RequestParams params = new RequestParams(API + Ports.userToCustomer);
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("access_token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("custom_id", custom_id);
        params.addBodyParameter("type", "1");
        params.addBodyParameter("content", content);
        HttpApi.httpPost(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResultString resultString = JSON.parseObject(result, ResultString.class);
                if (resultString.getErrcode() == 200) {
                    ChatListBean bean = new ChatListBean();
                    bean.setSend(1);
                    bean.setType(1);
                    bean.setContent(content);
                    bean.setCustom_id(custom_id);
                    chatList.add(bean);
                    chatAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(chatList.size() - 1);
                    content_edt.setText("");
                } else {
                    ToastUtils.showMsg(resultString.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showMsg("发送失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Subscriber(tag = "update_chitchatActivity")
    public void sub(ChatListBean item) {
        // Only this agent's answers belong here.
        if (custom_id != null && custom_id.equals(item.getCustom_id())) {
            chatList.add(item);
            chatAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(chatList.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
