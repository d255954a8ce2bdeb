/*
 * Walks the user's mall orders through the order hub, the order detail screen, delivery tracking
 * and the rating screen, and checks each action's effect on rows of the StandIn store's
 * goods_orders and goods_evaluates tables. order() reads one order back by its order_sn, and
 * detail() opens the detail screen for it. Within a test, rateScreen() comes first, then
 * fullMarks() and pickPhoto(), because the rating screen must exist before its star bar is touched
 * or its picture list is used. Rating submits finish in the background, so the tests wait for the
 * order's status to reach 4 before reading the stored rating.
 */
package com.zalrolin.oldpeopleshome.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** My mall orders (cancel, delete, refund, pay), delivery, rating with photos. */
@RunWith(StandInRunner.class)
public class MyOrdersTest {

    private static Map<String, Object> order(String sn) {
        // The row is looked up on every call, so a read made after an action sees what that action
        // wrote.
        return StandIn.store().find("goods_orders", "order_sn", sn);
    }

    private static Activity detail(String sn) {
        return Ui.open("mvp.ui.home.activity.shopping.ShoppingOrderActivity", new Intent().putExtra("order_sn", sn));
    }

    @Test
    public void listOrdersThenCancelDeletePayAndRefund() {
        Ui.login(1);
        Activity hub = Ui.open("mvp.ui.my.ordermanager.activity.OrderManagerActivity", new Intent().putExtra("isShopping", true));
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // The all tab lists four orders, and the evaluate tab narrows them to the one awaiting a
        // rating.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = Ui.child(list, 0);
        assertEquals("天河康复器材店", Ui.text(first, R.id.title_tv));
        View goods = Ui.child(first.findViewById(R.id.recyclerView), 0);
        // status_tv sits in the inner goods list of the first order row, not in the order row
        // itself.
        assertEquals("待支付", Ui.text(goods, R.id.status_tv));
        Ui.tap(hub, R.id.evaluate_radBtn);
        assertEquals(1, list.getAdapter().getItemCount());

        Ui.tap(hub, R.id.all_order_radBtn);
        // Back on the all tab, tapping the first order's first goods row opens that order's detail
        // screen.
        Ui.tap(Ui.child(Ui.child(list, 0).findViewById(R.id.recyclerView), 0));
        Activity unpaid = Ui.next(hub, "mvp.ui.home.activity.shopping.ShoppingOrderActivity");
        assertEquals("立即支付", Ui.text(unpaid, R.id.bottom_right_tv));
        Ui.tap(unpaid, R.id.bottom_right_tv);
        Activity pay = Ui.next(unpaid, "mvp.ui.pay.activity.NewPayOrderActivity");
        // The pay screen shows the unpaid order's total of 209.00, and the test goes on using the
        // detail screen, which is still alive behind it.
        assertEquals("¥ 209.00", Ui.screenText(pay, R.id.tv_total_price));
        // Cancelling sets status 6 and turns the same bottom button into a delete button, which is
        // tapped next.
        Ui.tap(unpaid, R.id.cancel_tv);
        assertEquals(6L, Store.num(order("G202406030001").get("status")));
        assertEquals("已取消", Ui.text(unpaid, R.id.right_tv));
        Ui.tap(unpaid, R.id.bottom_right_tv);
        // Deleting only sets the deleted flag to 1 on the row and closes the detail screen.
        assertEquals(1L, Store.num(order("G202406030001").get("deleted")));
        assertTrue(unpaid.isFinishing());

        Activity shipped = detail("G202406010001");
        assertEquals("申请退款", Ui.text(shipped, R.id.bottom_right_tv));
        Ui.tap(shipped, R.id.bottom_right_tv);
        // A shipped order offers a refund, and committing the reason dialog without a reason is
        // refused with a toast.
        Ui.tapDialog(R.id.commit_tv);
        assertEquals("请选择退货原因", Ui.toast());
        // RadioButton2 picks reason 2, which is the value stored in refund_reason.
        Ui.tapDialog(R.id.RadioButton2);
        Ui.tapDialog(R.id.commit_tv);
        assertEquals(1L, Store.num(order("G202406010001").get("refund")));
        assertEquals(2L, Store.num(order("G202406010001").get("refund_reason")));
        assertEquals("退款中", Ui.text(shipped, R.id.right_tv));
    }

    @Test
    public void trackDelivery() {
        Ui.login(1);
        Activity shipped = detail("G202406010001");
        // The detail screen shows the newest tracking entry, and the tracking screen adds the
        // status and the carrier with its waybill number.
        assertEquals("【北京】快件已到达东城营业点，正在派送", Ui.text(shipped, R.id.logistics_content_tv));
        Ui.tap(shipped, R.id.to_logistics_rl);
        Activity track = Ui.next(shipped, "mvp.ui.home.activity.shopping.LogisticsActivity");
        assertEquals("派送中", Ui.text(track, R.id.status_tv));
        assertEquals("顺丰速运:SF1234567890", Ui.text(track, R.id.express_number_tv));
    }

    /** From the received order's detail, 立即评价: the rating screen. */
    private static Activity rateScreen() {
        Activity received = detail("G202406020001");
        assertEquals("立即评价", Ui.text(received, R.id.bottom_right_tv));
        Ui.tap(received, R.id.bottom_right_tv);
        return Ui.next(received, "mvp.ui.home.activity.shopping.EvaluateShoppingOrderActivity");
    }

    /** Full marks on the first goods' star bar, as a finger lifted at its right end. */
    private static void fullMarks(Activity rate) {
        View star = Ui.child(rate.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.starBar);
        // Ui.reach(star) is called before the width is read, because the touch position below
        // depends on that width.
        Ui.reach(star);
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at x = width - 1, y = 5 lands at the bar's right end, which the tests later
        // expect to be stored as a grade of 10.0.
        star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, star.getWidth() - 1, 5, 0));
    }

    /** Taps the first goods' add-picture cell and answers the picker with a new picture. */
    private static void pickPhoto(Activity rate, String name) throws Exception {
        RecyclerView photos = Ui.child(rate.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.item_mRecyclerView);
        // The last cell of the picture list is the add cell, so its index is the item count minus
        // one, and that index moves on by one after each picture.
        Ui.tap(Ui.child(photos, photos.getAdapter().getItemCount() - 1));
        // getNextStartedActivity captures the picker request and removes it, so the next call sees
        // the next picker.
        Intent picker = shadowOf(rate).getNextStartedActivity();
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            // A blank 40 x 30 bitmap written as a JPEG at quality 90 gives the picker a real image
            // file to return.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult hands RESULT_OK and the file's Uri to the rating screen as the picker's
        // answer, and settle lets the screen take the picture in.
        shadowOf(rate).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        StandInRunner.settle();
    }

    @Test
    public void rateTheGoodsWithAPhoto() throws Exception {
        Ui.login(1);
        Activity rate = rateScreen();
        RecyclerView goods = rate.findViewById(R.id.mRecyclerView);
        View row = Ui.child(goods, 0);
        ((EditText) row.findViewById(R.id.content_edt)).setText("燕麦很香，老人爱吃");
        // The submit checks the stars before the pictures: with text but no stars the toast asks
        // for a score, and after full marks it asks for a picture.
        Ui.tap(rate, R.id.right_tv);
        assertEquals("请打分", Ui.toast());
        fullMarks(rate);
        Ui.tap(rate, R.id.right_tv);
        assertEquals("请选择图片", Ui.toast());

        pickPhoto(rate, "oats.jpg");
        Ui.tap(rate, R.id.right_tv);
        // Status 4 on the order marks the rating as stored, and the wait keeps the store reads
        // from running before the submit finishes.
        StandInRunner.waitFor(() -> Store.num(order("G202406020001").get("status")) == 4);
        // Goods 4 is the goods in the received order, and exactly one rating row is expected for
        // it.
        List<Map<String, Object>> mine = StandIn.store().where("goods_evaluates", "goods_id", 4);
        assertEquals(1, mine.size());
        assertEquals("燕麦很香，老人爱吃", mine.get(0).get("g_message"));
        assertEquals(10.0, Store.dec(mine.get(0).get("g_grade")), 0.01);
        // eva_img holds the URLs of the uploaded pictures under the evaluate upload path.
        assertTrue(Store.text(mine.get(0).get("eva_img")).startsWith("https://admin.shop.example/uploads/evaluate/"));
    }

    /** The app sends one goods' pictures under one field name (files[]): the stand-in keeps each of them. */
    @Test
    public void rateWithTwoPhotosKeepsBoth() throws Exception {
        Ui.login(1);
        Activity rate = rateScreen();
        ((EditText) Ui.child(rate.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.content_edt)).setText("很好");
        fullMarks(rate);
        pickPhoto(rate, "one.jpg");
        pickPhoto(rate, "two.jpg");
        Ui.tap(rate, R.id.right_tv);
        StandInRunner.waitFor(() -> Store.num(order("G202406020001").get("status")) == 4);
        String imgs = Store.text(StandIn.store().where("goods_evaluates", "goods_id", 4).get(0).get("eva_img"));
        // eva_img joins the pictures with commas, so two picks give two parts.
        assertEquals(2, imgs.split(",").length);
    }

    /** The server refuses a blank comment: the user writes one, closes the loading box and submits again. */
    @Test
    public void rateAgainAfterTheServerRefuses() throws Exception {
        Ui.login(1);
        Activity rate = rateScreen();
        EditText text = Ui.child(rate.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.content_edt);
        // A single space gets past the screen's own checks but is refused by the server with a
        // toast, and waitFor returns whether that toast appeared.
        text.setText(" ");
        fullMarks(rate);
        pickPhoto(rate, "oats.jpg");
        Ui.tap(rate, R.id.right_tv);
        assertTrue(StandInRunner.waitFor(() -> "请填写评价".equals(Ui.toast())));
        text.setText("燕麦很香");
        // Pressing back on the latest dialog closes the loading box left open after the refusal,
        // so the next tap can submit again.
        ShadowDialog.getLatestDialog().onBackPressed();
        Ui.tap(rate, R.id.right_tv);
        StandInRunner.waitFor(() -> Store.num(order("G202406020001").get("status")) == 4);
        assertEquals("燕麦很香", StandIn.store().where("goods_evaluates", "goods_id", 4).get(0).get("g_message"));
    }
}
