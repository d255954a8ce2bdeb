package com.zalrolin.oldpeopleshome.p9;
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

/** Job 85: restart, SIM, unbind; binding goes as far as the wearer's avatar (cropped to an SD card the host has not). */
@RunWith(StandInRunner.class)
public class DeviceTest {
    @Test
    public void restartSimUnbindAndBindUpToTheProfile() {
        H.login(1);
        EquipmentMaagerActivity mine = H.open(EquipmentMaagerActivity.class);
        RecyclerView rv = mine.findViewById(R.id.mRecyclerView);
        assertEquals(1, rv.getAdapter().getItemCount());

        H.tap(H.row(rv, 0).findViewById(R.id.restart_Equipment_ll));
        H.tapDialog(R.id.dialog_commit_tv);
        H.toast("设置成功");
        assertEquals(1L, Store.num(StandIn.store().find("watches", "imei", H.IMEI).get("restarts")));

        H.tap(H.row(rv, 0).findViewById(R.id.content_rl));
        EquipmentInfoActivity info = H.next(mine, EquipmentInfoActivity.class);
        assertEquals(H.IMEI, H.text(info, R.id.imei_tv));
        H.tap(info, R.id.update_SIM_rl);
        UpdateSIMActivity sim = H.next(info, UpdateSIMActivity.class);
        H.type(sim, R.id.code_edt, "135000");
        H.tap(sim, R.id.right_tv);
        H.toast("请输入正确的手机号码");
        H.type(sim, R.id.code_edt, "13512345678");
        H.tap(sim, R.id.right_tv);
        assertEquals("13512345678", StandIn.store().find("watch_devices", "dev_id", 1).get("sim_num"));
        assertEquals("13512345678", StandIn.store().find("watches", "imei", H.IMEI).get("sim_phone"));
        H.back(info, sim);
        assertEquals("13512345678", H.text(info, R.id.sim_num_tv));

        H.tap(H.row(rv, 0).findViewById(R.id.unbundle_Equipment_ll));
        H.tapDialog(R.id.dialog_commit_tv);
        H.toast("解绑成功");
        assertNull(StandIn.store().find("watch_devices", "dev_id", 1));
        assertEquals(0, rv.getAdapter().getItemCount());

        H.tap(mine, R.id.commit_tv);
        ChoiseFamilyCircleActivity circles = H.next(mine, ChoiseFamilyCircleActivity.class);
        RecyclerView first = H.row(circles.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.item_mRecyclerView);
        H.tap(H.row(first, first.getAdapter().getItemCount() - 1).findViewById(R.id.content_ll));
        BandEquipmentActivity band = H.next(circles, BandEquipmentActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        H.tap(band, R.id.go_RichScan_tv);
        RichScanCodeActivity scan = H.next(band, RichScanCodeActivity.class);
        H.type(scan, R.id.code_edt, "865123040000037");
        H.tap(scan, R.id.commit_tv);
        InputBandQRCodeActivity code = H.next(scan, InputBandQRCodeActivity.class);
        assertEquals("865123040000037", H.text(code, R.id.family_name_edt));
        H.tap(code, R.id.right_tv);
        KinsfolkInfoActivity who = H.next(code, KinsfolkInfoActivity.class);
        H.tap(who, R.id.band_familycircle_tv);
        H.toast("请选择头像");
    }
}
