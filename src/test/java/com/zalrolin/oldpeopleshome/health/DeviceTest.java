/*
 * Exercises one bound watch end to end from the equipment screen: a restart and an unbind, each
 * confirmed in a dialog, and a SIM number change on the info screen. Then the bind flow runs from
 * circle choice through scan and code entry to the wearer's profile. Each step checks the toast,
 * the rows in StandIn's store and the screen's lists. The unbind must come before the bind,
 * because it empties the list that the bind is started from.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.support.v7.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import com.zalrolin.oldpeopleshome.mvp.ui.my.equipment.EquipmentMaagerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import java.util.*;
import standin.*;

/** Restart, SIM, unbind; binding goes as far as the wearer's avatar (cropped to an SD card the host has not). */
@RunWith(StandInRunner.class)
public class DeviceTest {
    @Test
    public void restartSimUnbindAndBindUpToTheProfile() {
        Ui.login(1);
        EquipmentMaagerActivity mine = Ui.open(EquipmentMaagerActivity.class);
        RecyclerView rv = mine.findViewById(R.id.mRecyclerView);
        // The seeded data gives user 1 exactly one watch, so row 0 is that watch in every later
        // step.
        assertEquals(1, rv.getAdapter().getItemCount());

        Ui.tap(Ui.row(rv, 0).findViewById(R.id.restart_Equipment_ll));
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.toast("设置成功");
        // The restart is counted on the watch record found by Ui.IMEI, so after one confirmed
        // restart the counter is 1.
        assertEquals(1L, Store.num(StandIn.store().find("watches", "imei", Ui.IMEI).get("restarts")));

        Ui.tap(Ui.row(rv, 0).findViewById(R.id.content_rl));
        EquipmentInfoActivity info = Ui.next(mine, EquipmentInfoActivity.class);
        assertEquals(Ui.IMEI, Ui.text(info, R.id.imei_tv));
        Ui.tap(info, R.id.update_SIM_rl);
        UpdateSIMActivity sim = Ui.next(info, UpdateSIMActivity.class);
        Ui.type(sim, R.id.code_edt, "135000");
        Ui.tap(sim, R.id.right_tv);
        // "135000" has only six digits, so it is rejected with the phone-number toast and nothing
        // is stored.
        Ui.toast("请输入正确的手机号码");
        Ui.type(sim, R.id.code_edt, "13512345678");
        Ui.tap(sim, R.id.right_tv);
        // An accepted number is written to two records, the device row with dev_id 1 and the watch
        // keyed by IMEI, so both are checked.
        assertEquals("13512345678", StandIn.store().find("watch_devices", "dev_id", 1).get("sim_num"));
        assertEquals("13512345678", StandIn.store().find("watches", "imei", Ui.IMEI).get("sim_phone"));
        // Ui.back needs the SIM screen to be finishing, then passes its result to the info screen,
        // which shows the new number.
        Ui.back(info, sim);
        assertEquals("13512345678", Ui.text(info, R.id.sim_num_tv));

        Ui.tap(Ui.row(rv, 0).findViewById(R.id.unbundle_Equipment_ll));
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.toast("解绑成功");
        // Unbinding deletes the dev_id 1 row and empties the manager's list, which is why the bind
        // flow below starts from an empty list.
        assertNull(StandIn.store().find("watch_devices", "dev_id", 1));
        assertEquals(0, rv.getAdapter().getItemCount());

        Ui.tap(mine, R.id.commit_tv);
        ChoiseFamilyCircleActivity circles = Ui.next(mine, ChoiseFamilyCircleActivity.class);
        RecyclerView first = Ui.row(circles.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.item_mRecyclerView);
        // Taps the last cell of the nested list in the first circle row, which is the cell that
        // leads to BandEquipmentActivity.
        Ui.tap(Ui.row(first, first.getAdapter().getItemCount() - 1).findViewById(R.id.content_ll));
        BandEquipmentActivity band = Ui.next(circles, BandEquipmentActivity.class);
        // The camera permission is granted before the scan tap, so that the tap is not stopped by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.tap(band, R.id.go_RichScan_tv);
        RichScanCodeActivity scan = Ui.next(band, RichScanCodeActivity.class);
        // The watch code is typed by hand instead of scanned, and the next screen must carry it in
        // family_name_edt.
        Ui.type(scan, R.id.code_edt, "865123040000037");
        Ui.tap(scan, R.id.commit_tv);
        InputBandQRCodeActivity code = Ui.next(scan, InputBandQRCodeActivity.class);
        assertEquals("865123040000037", Ui.text(code, R.id.family_name_edt));
        Ui.tap(code, R.id.right_tv);
        KinsfolkInfoActivity who = Ui.next(code, KinsfolkInfoActivity.class);
        Ui.tap(who, R.id.band_familycircle_tv);
        // No avatar has been picked, so the bind stops here with the avatar toast.
        Ui.toast("请选择头像");
    }
}
