/*
 * Covers the 我的 tab of the home screen and the screens it opens. These are the automatic daily
 * check-in on start, a visitor's tab, a letter to the dean with a photo, favourites of each kind,
 * footprints, orders and membership cards. mine() logs in user 1, opens the home screen, discards
 * every screen its start launched on its own and taps the 我的 icon, so most tests begin from the
 * same state. swipe and count are small helpers for pagers and lists.
 */
package com.zalrolin.oldpeopleshome.mine;

import static com.zalrolin.oldpeopleshome.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MemberActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MemberDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.collect.*;
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.MyFootprintActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.*;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.EverydaySignInActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.SignInSuccessActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** The 我的 tab and what it opens (dean's letters, favourites, footprints, orders, member cards, check-in). */
@RunWith(StandInRunner.class)
public class MineTest {
    /** The home screen of user 1 on its 我的 tab (the screens its start opened by itself set aside). */
    static NewHomeActivity mine() {
        login(1);
        NewHomeActivity a = open(NewHomeActivity.class);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        tap(a, R.id.mineImg);
        return a;
    }

    /** Swipes the screen's tabs to page i. */
    static void swipe(Activity a, int i) {
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        settle();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void minePageAndDailyCheckIn() {
        login(1);
        NewHomeActivity a = open(NewHomeActivity.class);
        // the start checked the user in by itself (5 leaves a day) and shows the week
        SignInSuccessActivity ok = next(a, SignInSuccessActivity.class);
        assertEquals(1, StandIn.store().where("signs", "user_id", 1).size());
        // One check-in is worth 5 leaves; 25 is the expected total after that one day's 5.
        assertEquals(25L, Store.num(user(1).get("ginkgo")));
        assertEquals(" 25", text(ok, R.id.ginkgo_count_tv));

        tap(a, R.id.mineImg);
        assertEquals("王建国", text(a, R.id.name_txt));
        // The integral field is expected to read 1280.00, with two decimals.
        assertEquals("1280.00", text(a, R.id.integral_txt));
        // The favourites count on the tab must match user 1's collects rows, whatever their
        // number.
        assertEquals(String.valueOf(StandIn.store().where("collects", "user_id", 1).size()), text(a, R.id.collect_txt));

        tap(a, R.id.View_check_in);
        EverydaySignInActivity week = next(a, EverydaySignInActivity.class);
        assertEquals(" 25", text(week, R.id.ginkgo_count_tv));
        int day = LocalDate.now().getDayOfWeek().getValue();
        // Builds the id of today's tick from the day of the week, 1 for Monday to 7 for Sunday: on
        // a Wednesday it looks up gou_3.
        assertEquals(View.VISIBLE, week.findViewById(week.getResources().getIdentifier("gou_" + day, "id", week.getPackageName())).getVisibility());
        // a second start the same day earns nothing more
        open(NewHomeActivity.class);
        assertEquals(25L, Store.num(user(1).get("ginkgo")));
    }

    /** A visitor's 我的 tab: the server answers the card and the favourites count for nobody, and the tab shows them. */
    @Test
    public void visitorsMineTab() {
        // No login here, so the tab is expected to show the not-logged-in name and zero counts.
        NewHomeActivity a = open(NewHomeActivity.class);
        while (shadowOf(a).getNextStartedActivity() != null) ;
        tap(a, R.id.mineImg);
        assertEquals("未登录", text(a, R.id.name_txt));
        assertEquals("0", text(a, R.id.collect_txt));
        assertEquals("0", text(a, R.id.integral_txt));
    }

    @Test
    public void writeToTheDeanWithAPhotoAndSeeTheLetter() throws Exception {
        NewHomeActivity home = mine();
        tap(home, R.id.dean_mailbox_cl);
        DeanLetterBoxActivity a = next(home, DeanLetterBoxActivity.class);
        type(a, R.id.title_edit, "午餐太咸");
        type(a, R.id.content_et, "希望午餐少放些盐。");
        tap(a, R.id.send_tv);
        // Sending without a chosen home is refused with a toast, before anything is stored.
        assertEquals("请选择养老院", toast());

        tap(a, R.id.tv_choose_topic);
        // Confirming each dialog unchanged takes its current entry; the topic is expected to be
        // 服务质量, and the chosen home's name is kept to compare with the stored letter.
        tapDialog(R.id.sure_txt);
        tap(a, R.id.tv_choose_house);
        tapDialog(R.id.sure_txt);
        assertEquals("服务质量", text(a, R.id.tv_choose_topic));
        String home1 = text(a, R.id.tv_choose_house);

        // The camera and storage permissions are granted first, so the photo picker goes on to
        // start an activity for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(a.findViewById(R.id.recyclerView), 0);
        tapDialog(R.id.bt_piker);
        File pic = File.createTempFile("meal", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // Answers the picker's request with a small JPEG file as RESULT_OK; after settle the photo
        // counter reads 1/3.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        settle();
        assertEquals("1/3", text(a, R.id.tv_pic_count));
        tap(a, R.id.send_tv);

        List<Map<String, Object>> letters = StandIn.store().where("letters", "user_id", 1);
        assertEquals(1, letters.size());
        assertEquals("服务质量", letters.get(0).get("topic"));
        assertEquals(home1, letters.get(0).get("hos_name"));
        // The letter's imglist must equal the URL of the first upload, so the photo is uploaded
        // before the letter is sent.
        assertEquals(StandIn.store().table("uploads").get(0).get("url"), letters.get(0).get("imglist"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.success_layout).getVisibility());

        tap(a, R.id.iv_look_letter);
        LetterHistoryActivity his = next(a, LetterHistoryActivity.class);
        RecyclerView rv = his.findViewById(R.id.recyclerView);
        assertEquals(1, count(rv));
        assertEquals("午餐太咸", text(row(rv, 0), R.id.tv_title));
        // The new letter is listed with its title and the pending-reply state.
        assertEquals("待回复", text(row(rv, 0), R.id.tv_state));
    }

    @Test
    public void favouritesOfEachKindOpen() {
        NewHomeActivity home = mine();
        tap(home, R.id.collect_txt);
        CollectActivity a = next(home, CollectActivity.class);
        RecyclerView articles = lists(page(a, ArticleFragment.class)).get(0);
        assertEquals(2, count(articles));
        // The first favourite article is expected to be activity 2, whose name is read from the
        // store rather than written into the test.
        String name = Store.text(StandIn.store().find("activities", "activity_id", 2).get("activity_name"));
        assertEquals(name, text(row(articles, 0), R.id.article_name));
        assertEquals(2, count(lists(page(a, com.zalrolin.oldpeopleshome.mvp.ui.my.collect.OrganizationFragment.class)).get(0)));
        // The article and organization pages are read without swiping; the service and goods pages
        // are read only after swipe moves the pager to them.
        swipe(a, 2);
        RecyclerView services = lists(page(a, HospServiseFragment.class)).get(0);
        assertEquals(Store.text(StandIn.store().find("services", "sever_id", 2).get("sever_name")), text(row(services, 0), R.id.item_sever_name_tv));
        swipe(a, 3);
        RecyclerView goods = lists(page(a, GoodsFragment.class)).get(0);
        assertEquals(Store.text(StandIn.store().find("goods", "goods_id", 5).get("goods_name")), text(row(goods, 0), R.id.goods_name_tv));
        swipe(a, 0);
        clickRow(articles, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        // Tapping the article starts a screen carrying an ActivityVioceItem with the same name.
        assertEquals(name, ((com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem) open.getSerializableExtra("ActivityVioceItem")).getActivity_name());
    }

    @Test
    public void footprintsShowAndClearOneKind() {
        NewHomeActivity home = mine();
        // The tab shows two footprints before the page opens.
        assertEquals("2", text(home, R.id.footmark_txt));
        tap(home, R.id.footmark_txt);
        MyFootprintActivity a = next(home, MyFootprintActivity.class);
        RecyclerView days = lists(a.findViewById(R.id.viewpager)).get(0);
        assertEquals(1, count(days));
        View day = row(days, 0);
        // The footprint page holds one day row, and that row has its own inner list whose first
        // item is activity 2.
        RecyclerView inner = lists(day).get(0);
        assertEquals(Store.text(StandIn.store().find("activities", "activity_id", 2).get("activity_name")), text(row(inner, 0), R.id.tv_article_title));

        tap(a, R.id.tv_delete);
        tapDialog(R.id.dialog_commit_tv);
        assertEquals(0, count(days));
        List<Map<String, Object>> left = StandIn.store().where("footprints", "user_id", 1);
        assertEquals(1, left.size());
        // Deleting with confirm clears the kind on screen: the day list empties, and only the type
        // 2 footprint stays in the store.
        assertEquals(2L, Store.num(left.get(0).get("type")));
    }

    @Test
    public void allOrdersBookingsAndMall() {
        NewHomeActivity home = mine();
        tap(home, R.id.service_order_txt);
        OrderManagerActivity a = next(home, OrderManagerActivity.class);
        // The order manager opens on page 1, not page 0.
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(3, count(lists(page(a, OldServiseFragment.class)).get(0)));
        assertEquals(3, count(lists(page(a, OldOrganizationFragment.class)).get(0)));
        tap(a, R.id.shopping_Order_tv);
        assertTrue(page(a, ShoppingOrderFragment.class).isShown());
        // Tapping the shopping tab must bring the mall order page on screen; its rows must match
        // user 1's goods_orders.
        assertEquals(StandIn.store().where("goods_orders", "user_id", 1).size(), count(lists(page(a, ShoppingOrderFragment.class)).get(0)));
    }

    @Test
    public void membershipCardsRecordsAndRules() {
        NewHomeActivity home = mine();
        tap(home, R.id.my_membership_card);
        MemberActivity a = next(home, MemberActivity.class);
        RecyclerView cards = a.findViewById(R.id.rv_member);
        assertEquals(2, count(cards));
        assertEquals("文旅金卡", text(row(cards, 0), R.id.member_name));
        clickRow(cards, 0);
        MemberDetailsActivity d = next(a, MemberDetailsActivity.class);
        assertEquals("no.M20240001", text(d, R.id.number));
        // The details screen shows the card number and the used amount; below, a record shows its
        // price as a negative amount.
        assertEquals("已使用　240.00", text(d, R.id.used));
        RecyclerView rec = d.findViewById(R.id.rv_record);
        assertEquals(3, count(rec));
        assertEquals("温泉理疗", text(row(rec, 0), R.id.tv_record));
        assertEquals("-60.00", text(row(rec, 0), R.id.tv_price));
        tap(d, R.id.tv_guize);
        AgreementActivity rules = next(d, AgreementActivity.class);
        // The rules screen loads its text into the WebView as data, and that text must mention
        // 不可提现.
        assertTrue(shadowOf((android.webkit.WebView) rules.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("不可提现"));
    }
}
