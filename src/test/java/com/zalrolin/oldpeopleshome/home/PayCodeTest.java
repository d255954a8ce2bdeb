/*
 * Runs the home-screen pay code end to end. Tapping codeLl creates one pay_codes row for user 1
 * and shows its image in a dialog. merchantCharges then plays the merchant side: it inserts an
 * unpaid merchant order and delivers a chat message carrying the charge. The confirm path enters
 * the pay password and checks the new balance, the order status and the success screen. The cancel
 * path checks the status and that the balance stayed the same.
 */
package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.CodePaySuccessActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.Map;

import com.zalrolin.oldpeopleshome.StandInRunner;
import standin.StandIn;
import standin.Store;

/** The member pay-code on the home tab; a merchant's charge confirmed with the pay password, another cancelled. */
@RunWith(StandInRunner.class)
public class PayCodeTest {

    /** A merchant scans the code: its order as the merchant's system stores it, and the chat message the app gets. */
    static void merchantCharges(String sn, String money) {
        // The order is written with status 0 before the message arrives, so the app's confirm or
        // cancel has a row to update, found by order_sn.
        StandIn.store().insert("merchant_orders", "merchant_order_id", Store.row("order_sn", sn, "user_id", 1, "merchant_id", 7,
                "merchant_name", "乐康药房", "money", money, "is_need", 1, "status", 0));
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom("merchant_pay");
        m.setTo("u13800000001");
        m.setChatType(EMMessage.ChatType.Chat);
        // ext holds key/value pairs read two at a time, so its length must be even; money and
        // without_money carry the same amount.
        String[] ext = {"order_sn", sn, "money", money, "without_money", money, "is_need", "1", "type", "2", "title", "乐康药房", "merchant_id", "7"};
        for (int i = 0; i < ext.length; i += 2) m.setAttribute(ext[i], ext[i + 1]);
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(m));
        // settle runs before returning, so callers can look for the charge dialog right away.
        StandInRunner.settle();
    }

    static Map<String, Object> order(String sn) {
        return StandIn.store().find("merchant_orders", "order_sn", sn);
    }

    @Test
    public void payCodeConfirmAndCancel() {
        EMClient.getInstance().logout(true);
        Ui.login(1);
        NewHomeActivity a = Ui.home();
        Ui.tap(a, R.id.codeLl);
        assertEquals(1, StandIn.store().where("pay_codes", "user_id", 1).size());
        assertNotNull(((ImageView) Ui.dialog(R.id.code_img_iv)).getDrawable());

        merchantCharges("MP2001", "58.50");
        assertEquals("确认向商家支付58.50元?", ((android.widget.TextView) Ui.dialog(R.id.dialog_content_tv)).getText().toString());
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.payPassword("123456");
        // 1221.50 is the starting balance minus 58.50, so user 1 starts at 1280.00. The balance is
        // stored and compared as a two-decimal string.
        assertEquals("1221.50", StandIn.store().find("users", "user_id", 1).get("balance"));
        // A confirmed payment moves the order from status 0 to 1.
        assertEquals(1L, Store.num(order("MP2001").get("status")));
        CodePaySuccessActivity ok = Ui.next(a, CodePaySuccessActivity.class);
        assertEquals("¥58.50", Ui.text(ok, R.id.money_tv));

        Ui.tap(a, R.id.codeLl);
        merchantCharges("MP2002", "20.00");
        Ui.tapDialog(R.id.dialog_cancle_tv);
        // A cancel sets the order to status 2 instead, and the balance must stay at 1221.50.
        assertEquals(2L, Store.num(order("MP2002").get("status")));
        assertEquals("1221.50", StandIn.store().find("users", "user_id", 1).get("balance"));
    }
}
