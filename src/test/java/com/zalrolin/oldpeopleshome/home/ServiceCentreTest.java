/*
 * Drives the customer-service centre as logged-in user 1: it opens from the home screen's phone
 * icon, checks the agent list and the question tabs, opens a question, dials the hotline, then
 * chats with agent 5. The second test checks that the chat refuses a user who is not logged in.
 * Ui.login writes user 1's row into SPUtils. Ui.open and Ui.tap call StandInRunner.settle, so the
 * server's answers reach the screen before the assertions read it.
 */
package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.QuestionDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ServiceActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;

import java.util.List;
import java.util.Map;

import standin.StandIn;

/** The customer-service centre: questions by type, the hotline, and a chat with an agent. */
@RunWith(StandInRunner.class)
public class ServiceCentreTest {

    /**
     * Builds the row view straight from the adapter with no view to recycle, so a ListView row can
     * be read even when it has not been laid out.
     */
    private static String rowText(ListView lv, int position, int id) {
        return Ui.text(lv.getAdapter().getView(position, null, lv), id);
    }

    @Test
    public void questionsHotlineAndAgentChat() {
        Ui.login(1);
        NewHomeActivity home = Ui.home();
        Ui.tap(home, R.id.phoneImg);
        ServiceActivity centre = Ui.next(home, ServiceActivity.class);
        RecyclerView agents = centre.findViewById(R.id.recyclerView);
        // Five agents; the fifth, at position 4, is expected to be the platform agent.
        assertEquals(5, agents.getAdapter().getItemCount());
        assertEquals("平台客服", Ui.text(Ui.row(agents, 4), R.id.tv_service));
        TabLayout tabs = centre.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("订单支付", tabs.getTabAt(1).getText().toString());
        RecyclerView questions = centre.findViewById(R.id.rv_service);
        assertEquals(3, questions.getAdapter().getItemCount());
        assertEquals("如何修改登录密码？", Ui.text(Ui.row(questions, 0), R.id.content_tv));

        // Selecting the second tab reloads the questions for that type; after settle the list
        // holds two questions instead of three.
        tabs.getTabAt(1).select();
        StandInRunner.settle();
        assertEquals(2, questions.getAdapter().getItemCount());
        Ui.tap(Ui.row(questions, 1));
        Intent detail = Ui.started(centre, QuestionDetailsActivity.class);
        assertEquals("订单如何申请退款？", detail.getStringExtra("title"));
        // Opening the detail screen with the very intent the list started checks that the screen
        // comes up with it.
        Ui.open(QuestionDetailsActivity.class, detail);

        Ui.tap(centre, R.id.call_phone);
        // A dial intent names no screen class, so started is given null, which accepts any
        // component; only the tel: data is checked.
        assertEquals("tel:400-800-1238", Ui.started(centre, null).getData().toString());

        Ui.tap(centre, R.id.online_customer);
        MyServiceActivity chat = Ui.next(centre, MyServiceActivity.class);
        assertEquals("客服小陈", Ui.text(chat, R.id.title_tv));
        Ui.tap(chat, R.id.btn_send);
        assertEquals("发送内容不能为空", Ui.toast());
        Ui.type(chat, R.id.et_sendmessage, "你好，我想咨询入住");
        Ui.tap(chat, R.id.btn_send);
        // The sent text must reach the store before it shows, in a row keyed by custom_id 5, the
        // agent this chat was opened for.
        List<Map<String, Object>> stored = StandIn.store().where("custom_chats", "custom_id", "5");
        assertEquals(1, stored.size());
        assertEquals("你好，我想咨询入住", stored.get(0).get("content"));
        ListView lv = chat.getListView();
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("你好，我想咨询入住", rowText(lv, 0, R.id.right_content_tv));
        assertEquals("", Ui.text(chat, R.id.et_sendmessage));

        // The agent answers; a message of another agent stays out of this chat.
        EventBus.getDefault().post(reply("5", "您好，请问老人多大年纪？"), "update_chitchatActivity");
        // This reply carries custom_id 1, not 5, so the list must stay at two rows: the user's
        // message and agent 5's answer.
        EventBus.getDefault().post(reply("1", "别的会话"), "update_chitchatActivity");
        StandInRunner.settle();
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("您好，请问老人多大年纪？", rowText(lv, 1, R.id.left_content_tv));

        // Back later: the record comes from the server.
        MyServiceActivity again = Ui.open(MyServiceActivity.class, new Intent(chat.getIntent()));
        assertEquals(1, again.getListView().getAdapter().getCount());
    }

    /**
     * Builds an incoming message with send 2 and type 1; the chat shows such a message in the
     * left-hand bubble, as the check after settle expects.
     */
    private static ChatListBean reply(String customId, String text) {
        ChatListBean b = new ChatListBean();
        b.setCustom_id(customId);
        b.setSend(2);
        b.setType(1);
        b.setContent(text);
        return b;
    }

    @Test
    public void chatNeedsLogin() {
        // Without a login no user fields are in SPUtils, so the chat is expected to show the
        // expired-login toast and store nothing for agent 5.
        MyServiceActivity chat = Ui.open(MyServiceActivity.class, new Intent().setClassName("com.zalrolin.oldpeopleshome",
                MyServiceActivity.class.getName()).putExtra("custom_id", "5"));
        assertEquals("登录已失效，请重新登录", Ui.toast());
        assertNull(StandIn.store().find("custom_chats", "custom_id", "5"));
    }
}
