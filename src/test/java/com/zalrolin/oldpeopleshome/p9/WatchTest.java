package com.zalrolin.oldpeopleshome.p9;
import static org.junit.Assert.*;
import android.support.v7.widget.*;
import android.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** Jobs 81-83: the watch's settings, its family (SOS) numbers and its voice reminders, kept by the watch cloud. */
@RunWith(StandInRunner.class)
public class WatchTest {
    private static Map<String, Object> watch() {
        return StandIn.store().find("watches", "imei", H.IMEI);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> slot(String list, int seq) {
        return (Map<String, Object>) ((List<Object>) watch().get(list)).get(seq - 1);
    }

    /** Job 81: fall detection off, restart, SOS call mode, heart-rate detection off. */
    @Test
    public void configureTheWatch() {
        H.login(1);
        EquipmentSettingActivity set = H.open(EquipmentSettingActivity.class, "imei", H.IMEI);
        H.tap(set, R.id.fall_enable_ck);
        assertEquals(false, watch().get("fall_enable"));
        H.tap(set, R.id.Restart_tv);
        H.tapDialog(R.id.dialog_commit_tv);
        H.toast("设置成功");
        assertEquals(1L, Store.num(watch().get("restarts")));

        H.tap(set, R.id.sosCallMode_rl);
        SOSCallModeActivity sos = H.next(set, SOSCallModeActivity.class);
        H.tap(sos, R.id.is_n_call_iv);
        assertEquals(9L, Store.num(watch().get("sos_dial_cycle_times")));

        H.tap(set, R.id.health_detection_setting_rl);
        HealthDetectionSettingActivity health = H.next(set, HealthDetectionSettingActivity.class);
        assertEquals("60分钟", H.text(health, R.id.frequency_heartrate_tv));
        H.tap(health, R.id.heartrate_enable_ck);
        assertEquals(false, watch().get("heartrate_enable"));
        assertEquals("6000", watch().get("step_objective"));
    }

    /** Job 82: add a family number in the first free slot, then delete one. */
    @Test
    public void familyNumbers() {
        H.login(1);
        KinshipPhoneActivity phones = H.open(KinshipPhoneActivity.class, "imei", H.IMEI);
        RecyclerView rv = phones.findViewById(R.id.mRecyclerView);
        assertEquals("您已添加2个亲情号，还可以添加8个亲情号", H.text(phones, R.id.content_tv));

        H.tap(phones, R.id.content_ll);
        EditKinshipPhoneActivity edit = H.next(phones, EditKinshipPhoneActivity.class);
        H.tap(edit, R.id.commit_tv);
        H.toast("请输入亲友姓名");
        H.tap(edit, R.id.name_tv);
        ((EditText) H.dialog().findViewById(R.id.name_edt)).setText("孙子小王");
        H.tapDialog(R.id.dialog_commit_tv);
        H.tap(edit, R.id.phone_tv);
        ((EditText) H.dialog().findViewById(R.id.name_edt)).setText("13600000006");
        H.tapDialog(R.id.dialog_commit_tv);
        H.tap(edit, R.id.commit_tv);
        assertTrue(edit.isFinishing());
        assertEquals("13600000006", slot("sos_numbers", 3).get("num"));
        assertEquals("孙子小王", slot("sos_numbers", 3).get("name"));
        H.back(phones, edit);
        assertEquals("您已添加3个亲情号，还可以添加7个亲情号", H.text(phones, R.id.content_tv));

        H.tap(H.row(rv, 0).findViewById(R.id.btnDelete));
        H.tapDialog(R.id.dialog_commit_tv);
        assertEquals("", slot("sos_numbers", 1).get("num"));
        assertEquals("您已添加2个亲情号，还可以添加8个亲情号", H.text(phones, R.id.content_tv));
    }

    /** Job 83: add a voice reminder (what, how often, when) in the first free slot. */
    @Test
    public void voiceReminder() {
        H.login(1);
        VoiceCautionActivity voice = H.open(VoiceCautionActivity.class, "imei", H.IMEI, "avatar", "a.png", "username", "王奶奶");
        assertEquals("您已添加1个提醒，还可以添加3个提醒", H.text(voice, R.id.content_tv));
        H.tap(voice, R.id.content_ll);
        EquipmentRemindActivity remind = H.next(voice, EquipmentRemindActivity.class);
        H.tap(remind, R.id.commit_tv);
        H.toast("请选择提醒内容");
        H.tap(H.row(remind.findViewById(R.id.mRecyclerView), 1));
        H.tap(remind, R.id.SetRemind_Frequency_rl);
        SetRemindFrequencyActivity often = H.next(remind, SetRemindFrequencyActivity.class);
        H.tap(often, R.id.right_tv);
        H.back(remind, often);
        H.tap(remind, R.id.alertTime_rl);
        H.spin(0, 9);
        H.tapDialog(R.id.cimmit_tv);
        H.tap(remind, R.id.commit_tv);
        assertTrue(remind.isFinishing());
        Map<String, Object> a = slot("alerts", 2);
        assertEquals(true, a.get("enable"));
        assertEquals("喝水", a.get("name"));
        assertTrue(Store.text(a.get("time")).endsWith("090000"));
        H.back(voice, remind);
        assertEquals("您已添加2个提醒，还可以添加2个提醒", H.text(voice, R.id.content_tv));
    }

    /** Job 83: a weekly reminder stays weekly when its frequency is opened again and confirmed unchanged. */
    @Test
    public void weeklyReminderConfirmedAgain() {
        H.login(1);
        VoiceCautionActivity voice = H.open(VoiceCautionActivity.class, "imei", H.IMEI, "avatar", "a.png", "username", "王奶奶");
        H.tap(voice, R.id.content_ll);
        EquipmentRemindActivity remind = H.next(voice, EquipmentRemindActivity.class);
        H.tap(H.row(remind.findViewById(R.id.mRecyclerView), 1));
        H.tap(remind, R.id.SetRemind_Frequency_rl);
        SetRemindFrequencyActivity often = H.next(remind, SetRemindFrequencyActivity.class);
        H.tap(H.row(often.findViewById(R.id.mRecyclerView), 1));
        H.tap(often, R.id.right_tv);
        H.back(remind, often);
        H.tap(remind, R.id.SetRemind_Frequency_rl);
        often = H.next(remind, SetRemindFrequencyActivity.class);
        H.tap(often, R.id.right_tv);
        H.back(remind, often);
        assertEquals("每周日", H.text(remind, R.id.Frequency_tv));
        H.tap(remind, R.id.alertTime_rl);
        H.spin(0, 9);
        H.tapDialog(R.id.cimmit_tv);
        H.tap(remind, R.id.commit_tv);
        Map<String, Object> a = slot("alerts", 2);
        assertEquals(0L, Store.num(a.get("alert_type")));
        assertTrue(Store.text(a.get("time")).startsWith("1000000+09+"));
    }
}
