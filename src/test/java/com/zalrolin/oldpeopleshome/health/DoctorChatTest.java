/*
 * Drives the inquiry list of user 1, which has two seeded inquiries: one still running and one
 * finished. In the running one it sends a text message, then sends a red packet through the
 * payment screen. With Alipay chosen, the test waits for Alipay's PayTask to record an order and
 * checks that order against the unpaid packet row. The finished inquiry leads to its prescription.
 * Screens opened here are torn down after the test so that none keeps listening into the next one.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.app.Activity;
import android.support.v7.widget.*;
import android.widget.*;
import com.alipay.sdk.app.PayTask;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** Chat with the doctor of an inquiry, send a red packet (Alipay: left unpaid), read a finished one's prescription. */
@RunWith(StandInRunner.class)
public class DoctorChatTest {
    /**
     * Runs after the test whether it passed or not, and destroys every screen Ui opened, newest
     * first.
     */
    @org.junit.After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void chatRedPacketPrescription() {
        Ui.login(1);
        Activity inquiries = Ui.open(Ui.cls("InquiryActivity"));
        RecyclerView rv = inquiries.findViewById(R.id.recyclerView);
        // Row 0 is the running inquiry and row 1 is the finished one, which the two halves of the
        // test rely on.
        assertEquals(2, rv.getAdapter().getItemCount());
        Ui.tap(Ui.shown(rv, 0).findViewById(R.id.content_ll));
        InquiryDetailChatActivity chat = Ui.next(inquiries, InquiryDetailChatActivity.class);
        assertEquals("咨询中...", Ui.text(chat, R.id.inquiry_status_tv));
        ListView messages = chat.findViewById(R.id.chat_list_lv);
        // The count before sending is kept, so the check after sending only needs one more row,
        // whatever the seeded history is.
        int shown = messages.getAdapter().getCount();
        Ui.type(chat, R.id.et_sendmessage, "每天早上吃一片氨氯地平");
        Ui.tap(chat, R.id.btn_send);
        assertEquals(shown + 1, messages.getAdapter().getCount());
        // The sent text is stored as the inquiry_chats row with id 5.
        assertEquals("每天早上吃一片氨氯地平", StandIn.store().find("inquiry_chats", "id", 5).get("content"));

        Ui.tap(chat, R.id.send_red_bag_ll);
        SendRedBagActivity red = Ui.next(chat, SendRedBagActivity.class);
        Ui.type(red, R.id.amount_money_et, "8.8");
        Ui.tap(red, R.id.send_rel);
        PayRedMoneyActivity pay = Ui.next(red, PayRedMoneyActivity.class);
        Ui.tap(pay, R.id.commit_tv);
        // Committing before choosing a method only gives the toast and creates no order.
        Ui.toast("请选择支付方式");
        Ui.press(pay.findViewById(R.id.alypay_rbtn));
        Ui.tap(pay, R.id.commit_tv);
        // The order is handed to PayTask off the test's flow, so this waits until ORDERS holds
        // one.
        StandInRunner.waitFor(() -> !PayTask.ORDERS.isEmpty());
        Map<String, Object> packet = StandIn.store().find("red_moneys", "inquiry_id", 1);
        // "8.8" as typed is stored with two decimals, as "8.80".
        assertEquals("8.80", packet.get("money"));
        // No payment result comes back, so the packet stays unpaid.
        assertEquals(0L, Store.num(packet.get("paid")));
        // The last order string sent to PayTask must contain the packet's order_sn, which ties the
        // payment to this packet.
        assertTrue(PayTask.ORDERS.get(PayTask.ORDERS.size() - 1).contains(Store.text(packet.get("order_sn"))));

        // The inquiry list screen is still open beneath, so its second row opens the finished
        // inquiry.
        Ui.tap(Ui.shown(rv, 1).findViewById(R.id.content_ll));
        InquiryDetailChatActivity done = Ui.next(inquiries, InquiryDetailChatActivity.class);
        assertEquals("咨询结束", Ui.text(done, R.id.inquiry_status_tv));
        Ui.tap(done, R.id.is_finish_chat_ll);
        RecipeParticularsActivity recipe = Ui.next(done, RecipeParticularsActivity.class);
        assertEquals("编号：CF2405100002", Ui.text(recipe, R.id.number_tv));
    }
}
