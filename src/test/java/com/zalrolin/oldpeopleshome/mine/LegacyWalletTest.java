/*
 * Exercises the older wallet screens as Android starts them: buying a service VIP card with points
 * or with the balance, and a family member's account. It also covers the friend-circle dot on the
 * elder 我的 page and the account centre of a user with a bound card. The last tests withdraw points
 * and read the bill list. Each test logs in a user and checks both the screens and the rows the
 * store holds afterwards, such as card_orders, withdrawals and the user's score and balance.
 */
package com.zalrolin.oldpeopleshome.mine;

import static com.zalrolin.oldpeopleshome.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.MineActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.*;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** The legacy screens Android starts: buy a service VIP card with points; points log, withdrawal and bill. */
@RunWith(StandInRunner.class)
public class LegacyWalletTest {
    @Test
    public void buyAVipCardWithPoints() {
        login(1);
        VIPCardActivity list = open(VIPCardActivity.class);
        // User 1 starts with two usable cards; buying one raises the count to three, as the last
        // check of this test expects.
        assertEquals("当前可使用2张", text(list, R.id.count_tv));
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        tap(row(rv, 2));
        VIPCarDetailActivity detail = next(list, VIPCarDetailActivity.class);
        assertEquals("助餐季卡", text(detail, R.id.name_tv));
        // Row 2 is the meal-help season card, priced at 320.
        assertEquals("320元", text(detail, R.id.total_result_tv));
        tap(detail, R.id.commit_tv);
        PayVipCarActivity pay = next(detail, PayVipCarActivity.class);
        tap(pay, R.id.integral_rbtn);
        tap(pay, R.id.commit_tv);
        // Paying by points asks for confirmation in a dialog before the order is written.
        tapDialog(R.id.dialog_commit_tv);
        assertEquals("50", user(1).get("score"));
        List<Map<String, Object>> orders = StandIn.store().where("card_orders", "user_id", 1);
        // User 1 already holds three card orders, so the new one is the fourth, at index 3, and it
        // must carry a payment time.
        assertEquals("助餐季卡", orders.get(3).get("card_name"));
        assertTrue(Store.num(orders.get(3).get("pay_time")) > 0);

        MyVipCarListActivity mine = open(MyVipCarListActivity.class);
        RecyclerView mrv = mine.findViewById(R.id.mRecyclerView);
        assertEquals(4, mrv.getAdapter().getItemCount());
        // The newly bought card comes first in My Cards, with its full 320 remaining.
        assertEquals("剩余金额:320元", text(row(mrv, 0), R.id.Surplus_days_tv));
        assertEquals("当前可使用3张", text(open(VIPCardActivity.class), R.id.count_tv));
    }

    /** By the balance the card costs what the pay screen shows: the promotion's 9.5折. */
    @Test
    public void buyAVipCardWithTheBalance() {
        login(1);
        VIPCardActivity list = open(VIPCardActivity.class);
        tap(row(list.findViewById(R.id.mRecyclerView), 1));
        VIPCarDetailActivity detail = next(list, VIPCarDetailActivity.class);
        tap(detail, R.id.commit_tv);
        PayVipCarActivity pay = next(detail, PayVipCarActivity.class);
        tap(pay, R.id.balancepay_rbt);
        // At 9.5折 the price 475.0 means a 500 list price, since 500 × 0.95 = 475.
        assertEquals("¥ 475.0", text(pay, R.id.pay_actual_money_tv));
        tap(pay, R.id.commit_tv);
        payPassword("123456");
        // The balance is charged the 475 shown, ending at 805.00, so it stood at 805 + 475 =
        // 1280.00 before.
        assertEquals("805.00", user(1).get("balance"));
    }

    /** A family member's account shows the member's balance, points and records, not the user's. */
    @Test
    public void familyMembersAccount() {
        login(1);
        AccountCentreActivity centre = open(AccountCentreActivity.class);
        // Opens the first row of the account centre's list; in the family screen, row 1's content
        // area leads to that member's account.
        pick(centre.findViewById(R.id.mlistview), 0);
        FamilyDetailActivity family = next(centre, FamilyDetailActivity.class);
        tap(row(family.findViewById(R.id.item_mRecyclerView), 1).findViewById(R.id.content_rl));
        FamilyAccountManagerActivity account = next(family, FamilyAccountManagerActivity.class);
        assertEquals("李秀英", text(account, R.id.name_tv));
        assertEquals("0.00", text(account, R.id.Balance_tv));
        // The member's own balance and points are shown, both zero, and the record list stays
        // empty on both of its views.
        assertEquals("0", text(account, R.id.score_tv));
        RecyclerView records = account.findViewById(R.id.mRecyclerView);
        assertEquals(0, records.getAdapter().getItemCount());
        tap(account, R.id.score_rl);
        assertEquals(0, records.getAdapter().getItemCount());
    }

    /** The elder home's 我的 page shows the friend circle's dot while people the user follows have posted since it was last opened. */
    @Test
    public void friendCircleDotTillItIsRead() {
        login(1);
        // Built through a controller so the page can be paused and resumed below, the way Android
        // does when the user comes back from the circle.
        ActivityController<MineActivity> mine = Robolectric.buildActivity(MineActivity.class).setup();
        settle();
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.red_civ).getVisibility());
        tap(mine.get(), R.id.my_firend_rl);
        mine.pause().resume(); // back from the circle
        settle();
        // After the resume and settle, the dot must be gone because the circle has been opened.
        assertEquals(View.GONE, mine.get().findViewById(R.id.red_civ).getVisibility());
    }

    /** The elder home's 我的 page opens the account centre: a user whose card is bound is not asked to bind one. */
    @Test
    public void accountCentreOfABoundCard() {
        login(1);
        MineActivity mine = open(MineActivity.class);
        tap(mine, R.id.account_manager_tv);
        AccountCentreActivity account = next(mine, AccountCentreActivity.class);
        // Walks every TextView under the window and fails on one that starts with 您还没有 and has a
        // visible area on screen; hidden prompts of that kind pass.
        for (TextView t : all(account.getWindow().getDecorView(), TextView.class))
            assertFalse(t.getText().toString(), t.getText().toString().startsWith("您还没有") && t.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void withdrawPointsAndSeeTheBill() {
        login(1);
        MyIntegrationActivity points = open(MyIntegrationActivity.class);
        RecyclerView rv = points.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        tap(points, R.id.money_withdrawals_tv);
        MoneyWithdrawalsActivity w = next(points, MoneyWithdrawalsActivity.class);
        type(w, R.id.pay_Integration_edt, "400");
        tap(w, R.id.commit_tv);
        // A 400-point withdrawal is refused for lack of points; the 100 that follows goes through.
        assertEquals("积分不足", toast());
        type(w, R.id.pay_Integration_edt, "100");
        tap(w, R.id.commit_tv);
        tapDialog(R.id.Alipay_rl);
        WithdrawInfoActivity info = next(w, WithdrawInfoActivity.class);
        type(info, R.id.number_edt, "wjg@example.com");
        type(info, R.id.username_edt, "王建国");
        tap(info, R.id.commit_tv);
        assertEquals("提现申请成功，请等待审核", toast());
        List<Map<String, Object>> out = StandIn.store().where("withdrawals", "user_id", 1);
        assertEquals("100", out.get(0).get("score"));
        // The withdrawal row keeps 100 points and pay type 2 for the Alipay choice; the user's
        // score drops by 100 to 250, so it stood at 350.
        assertEquals("2", Store.text(out.get(0).get("pay_type")));
        assertEquals("250", user(1).get("score"));

        BillListActivity bill = open(BillListActivity.class);
        RecyclerView brv = bill.findViewById(R.id.mRecyclerView);
        // The bill lists nine entries, newest first, led by the 100-point withdrawal shown as
        // -100.
        assertEquals(9, brv.getAdapter().getItemCount());
        assertEquals("积分提现", text(row(brv, 0), R.id.title_tv));
        assertEquals("-100", text(row(brv, 0), R.id.item_money_tv));
    }

    /** The back arrow on the bill list closes it. */
    @Test
    public void backArrowClosesTheBill() {
        login(1);
        BillListActivity bill = open(BillListActivity.class);
        tap(bill, R.id.title_back_iv);
        assertTrue(bill.isFinishing());
    }
}
