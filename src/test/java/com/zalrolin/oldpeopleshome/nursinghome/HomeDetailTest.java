/*
 * Drives the nursing-home detail screen through the UI as a user would, with assertions against
 * fixed rows in the StandIn store. openFirstHome goes from the list screen to the detail of the
 * home at list position 1, and rooms picks out the room list; ReserveTest reuses both. One test
 * checks the header fields, the video and picture toggle, the VR page, the map markers and the
 * dial intent. Another shows favouriting sending a logged-out user to login, then removing and
 * re-adding the favourite, then sharing. A third checks that a room with an empty picture field
 * still loads its introduction.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMerchantBaiDuMapActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OrgListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.RoomDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.MerchantLoationItem;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgReserveAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/** A nursing home opened from the list, its pages, map and call; favourite and share it. */
@RunWith(com.zalrolin.oldpeopleshome.StandInRunner.class)
public class HomeDetailTest {
    /** The list screen, then the first home on it (康乐颐养院), as the user taps it. */
    static OrgDetailActivity openFirstHome() {
        // Each call builds a fresh list activity, so the returned detail screen never shares state
        // with an earlier call.
        OrgListActivity list = Ui.open(OrgListActivity.class, Ui.intent(OrgListActivity.class));
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // The name at position 1 is checked before tapping, so a change in list order fails here
        // instead of in a later assertion about another home.
        assertEquals("康乐颐养院", Ui.text(Ui.row(rv, 1), R.id.item_oldhos_name_tv));
        Ui.tap(Ui.row(rv, 1));
        // Ui.next returns the activity the tap started, typed as the detail screen.
        return Ui.next(list, OrgDetailActivity.class);
    }

    /**
     * Finds the room list by its adapter type, because the detail screen holds several
     * RecyclerViews (category_rv, recyclerView) and only the room list uses OrgReserveAdapter;
     * fails the test with an AssertionError when none matches.
     */
    static RecyclerView rooms(OrgDetailActivity d) {
        for (RecyclerView r : Ui.all(d.getWindow().getDecorView(), RecyclerView.class)) if (r.getAdapter() instanceof OrgReserveAdapter) return r;
        throw new AssertionError("no room list");
    }

    @Test
    public void openAHomeItsRoomsMediaMapAndPhone() {
        Ui.login(1);
        OrgDetailActivity d = openFirstHome();
        assertEquals("康乐颐养院", Ui.text(d, R.id.org_name_tv));
        assertEquals("政府评级：四星级", Ui.text(d, R.id.government_rate_tv));
        assertEquals("龙口西路88号", Ui.text(d, R.id.org_location_tv));
        assertTrue(Ui.text(d, R.id.org_location_desc_tv).startsWith("康乐颐养院坐落于天河区"));
        // The image counter reads current over total, so the first of two pictures is showing.
        assertEquals("1/2", Ui.text(d, R.id.count_imgs_tv));
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.category_rv)).getAdapter().getItemCount());
        // rooms, services, more details and life guarantee
        assertEquals(4, ((RecyclerView) d.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        RecyclerView rooms = rooms(d);
        assertEquals("大床房（剩10间）", Ui.text(Ui.row(rooms, 0), R.id.org_name_tv));
        // Row 1 is the second room; its price field shows the bare number with no currency sign.
        assertEquals("120", Ui.text(Ui.row(rooms, 1), R.id.current_price_tv));

        // The video tab makes the player visible with the home's video URL, and the picture tab
        // hides it again.
        Ui.tap(d, R.id.video_sv);
        cn.jzvd.JZVideoPlayer player = d.findViewById(R.id.videoplayer);
        assertEquals(android.view.View.VISIBLE, player.getVisibility());
        assertEquals("https://admin.eldercare.example/uploads/hospice/1_video.mp4", player.getCurrentUrl());
        Ui.tap(d, R.id.pic_sv);
        assertEquals(android.view.View.GONE, player.getVisibility());

        Ui.tap(d, R.id.vr_sv);
        // The VR tab opens a web page activity, passing the address in the "Url" extra.
        Intent vr = shadowOf(d).getNextStartedActivity();
        assertEquals(UniversityBannerUrlActivity.class.getName(), vr.getComponent().getClassName());
        assertEquals("https://admin.eldercare.example/vr/hospice/1", vr.getStringExtra("Url"));

        Ui.tap(d, R.id.location_sv);
        OldHomeMerchantBaiDuMapActivity map = Ui.next(d, OldHomeMerchantBaiDuMapActivity.class);
        // The map's overlays are read back in insertion order; index 1 is expected to be a Marker
        // whose extra-info bundle carries a MerchantLoationItem under that key.
        java.util.List<com.baidu.mapapi.map.Overlay> marks = ((MapView) map.findViewById(R.id.mMapView)).getMap().getOverlays();
        assertEquals(3, marks.size()); // the home and the two shops within 3 km
        assertEquals("广州市天河区龙口西路90号", ((MerchantLoationItem) ((Marker) marks.get(1)).getExtraInfo().getSerializable("MerchantLoationItem")).getMerchant_address());

        // The permission is granted before the tap, so the call goes on to its confirmation
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Ui.tap(d, R.id.telphone_sv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        Intent dial = shadowOf(d).getNextStartedActivity();
        // The app dials through ACTION_DIAL, which opens the dialer with the number filled in and
        // does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-87000001", dial.getDataString());
    }

    /**
     * Counts user 1's favourite rows for home 1 (type 1, relation_id 1); Store.num turns the
     * stored values into numbers so the comparison does not depend on how they were stored.
     */
    private static long favourites() {
        return StandIn.store().where("collects", "user_id", 1).stream().filter(c -> Store.num(c.get("type")) == 1 && Store.num(c.get("relation_id")) == 1).count();
    }

    @Test
    public void favouriteAndShareAHome() {
        OrgDetailActivity d = openFirstHome();
        Ui.tap(d, R.id.collection_iv); // not logged in yet
        // The collect tap made while logged out starts the phone login screen and leaves the store
        // untouched.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

        Ui.login(1); // 王建国 has this home among his favourites (seed)
        // Because the home is already a favourite, the first tap removes it (count 0) and the
        // second adds it back (count 1).
        Ui.tap(d, R.id.collection_iv);
        assertEquals("取消收藏", Ui.toast());
        assertEquals(0, favourites());
        Ui.tap(d, R.id.collection_iv);
        assertEquals("收藏成功", Ui.toast());
        assertEquals(1, favourites());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Installing a package with this name makes the app see the share target as present, so
        // the share dialog offers it.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // SHARED is static, so it is cleared first; otherwise shares from earlier tests would
        // change the size check.
        ShareAction.SHARED.clear();
        Ui.tap(d, R.id.share_iv);
        Ui.tapDialog(R.id.weixin_friend_tv);
        assertEquals(1, ShareAction.SHARED.size());
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).getPlatform());
        assertEquals("康乐颐养院", ShareAction.SHARED.get(0).getWeb().getTitle());
        assertTrue(ShareAction.SHARED.get(0).getWeb().toUrl().endsWith("share/hospice?hospice_id=1"));
    }

    @Test
    public void aRoomWithoutPicturesStillShowsItsIntroduction() {
        // Blanks the picture field of the room with type_id 1 before the screen opens, so the
        // detail page loads a room that has no images.
        StandIn.store().find("rooms", "type_id", 1).put("room_img", "");
        OrgDetailActivity d = openFirstHome();
        Ui.tap(Ui.row(rooms(d), 0)); // 大床房
        RoomDetailActivity room = Ui.next(d, RoomDetailActivity.class);
        assertEquals("¥150.00", Ui.text(room, R.id.room_price_tv));
        // The introduction goes into the WebView through loadDataWithBaseURL, so its HTML data is
        // checked for the room's text.
        assertTrue(shadowOf((WebView) room.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("大床房，25平方米"));
    }
}
