/*
 * Drives the watch screens of the health-management section for user 1 and checks, after each
 * step, the fields written to the watch record found by Ui.IMEI and the text the screens show.
 * Both helpers read that record again on every call, so each assertion sees the state after the
 * latest step and not a copy taken earlier. The slot tests rely on the store starting with two
 * family numbers and one reminder, as their first count texts assert.
 */
package com.zalrolin.oldpeopleshome.health;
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

/** The watch's settings, its family (SOS) numbers and its voice reminders, kept by the watch cloud. */
@RunWith(StandInRunner.class)
public class WatchTest {
    /**
     * Looks the watch row up by its imei on each call instead of keeping it, so values a screen
     * writes between two assertions are seen.
     */
    private static Map<String, Object> watch() {
        return StandIn.store().find("watches", "imei", Ui.IMEI);
    }

    /**
     * Returns entry seq of the named list field, counting from 1, so seq 3 reads list index 2; seq
     * 0, or one past the list's size, fails with an index error. The unchecked casts are
     * suppressed because the store hands back plain Objects.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> slot(String list, int seq) {
        return (Map<String, Object>) ((List<Object>) watch().get(list)).get(seq - 1);
    }

    /** Fall detection off, restart, SOS call mode, heart-rate detection off. */
    @Test
    public void configureTheWatch() {
        Ui.login(1);
        EquipmentSettingActivity set = Ui.open(EquipmentSettingActivity.class, "imei", Ui.IMEI);
        Ui.tap(set, R.id.fall_enable_ck);
        // The checkbox change must reach the watch record without any separate save step, because
        // the check follows it directly.
        assertEquals(false, watch().get("fall_enable"));
        Ui.tap(set, R.id.Restart_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.toast("设置成功");
        // The restart counts only once the confirm dialog is committed and the success toast is
        // shown; Store.num is used so the stored number compares as a long.
        assertEquals(1L, Store.num(watch().get("restarts")));

        Ui.tap(set, R.id.sosCallMode_rl);
        SOSCallModeActivity sos = Ui.next(set, SOSCallModeActivity.class);
        Ui.tap(sos, R.id.is_n_call_iv);
        // Choosing the is_n_call_iv mode is expected to store a dial cycle count of 9.
        assertEquals(9L, Store.num(watch().get("sos_dial_cycle_times")));

        Ui.tap(set, R.id.health_detection_setting_rl);
        HealthDetectionSettingActivity health = Ui.next(set, HealthDetectionSettingActivity.class);
        // The heart-rate frequency label reads 60分钟 (60 minutes) before any change is made.
        assertEquals("60分钟", Ui.text(health, R.id.frequency_heartrate_tv));
        Ui.tap(health, R.id.heartrate_enable_ck);
        assertEquals(false, watch().get("heartrate_enable"));
        // step_objective is compared as the string 6000 and not as a number, so saving the
        // heart-rate toggle must leave the step target stored in that form.
        assertEquals("6000", watch().get("step_objective"));
    }

    /** Add a family number in the first free slot, then delete one. */
    @Test
    public void familyNumbers() {
        Ui.login(1);
        KinshipPhoneActivity phones = Ui.open(KinshipPhoneActivity.class, "imei", Ui.IMEI);
        RecyclerView rv = phones.findViewById(R.id.mRecyclerView);
        // The text says 2 added and 8 more allowed, so the list has 10 slots with the first two
        // filled, and the new number should land in slot 3.
        assertEquals("您已添加2个亲情号，还可以添加8个亲情号", Ui.text(phones, R.id.content_tv));

        Ui.tap(phones, R.id.content_ll);
        EditKinshipPhoneActivity edit = Ui.next(phones, EditKinshipPhoneActivity.class);
        // Committing before a name is entered must be refused with the prompt to enter the
        // relative's name.
        Ui.tap(edit, R.id.commit_tv);
        Ui.toast("请输入亲友姓名");
        // The name and the phone number are both typed into a dialog field with the id name_edt,
        // so the phone dialog reuses that id.
        Ui.tap(edit, R.id.name_tv);
        ((EditText) Ui.dialog().findViewById(R.id.name_edt)).setText("孙子小王");
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.tap(edit, R.id.phone_tv);
        ((EditText) Ui.dialog().findViewById(R.id.name_edt)).setText("13600000006");
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.tap(edit, R.id.commit_tv);
        // A valid commit finishes the edit screen and writes the number and name into slot 3, the
        // first empty one.
        assertTrue(edit.isFinishing());
        assertEquals("13600000006", slot("sos_numbers", 3).get("num"));
        assertEquals("孙子小王", slot("sos_numbers", 3).get("name"));
        Ui.back(phones, edit);
        assertEquals("您已添加3个亲情号，还可以添加7个亲情号", Ui.text(phones, R.id.content_tv));

        // Deleting row 0 clears slot 1 in place: its num becomes an empty string instead of the
        // entry being removed, and the count falls back to 2 of 10.
        Ui.tap(Ui.row(rv, 0).findViewById(R.id.btnDelete));
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("", slot("sos_numbers", 1).get("num"));
        assertEquals("您已添加2个亲情号，还可以添加8个亲情号", Ui.text(phones, R.id.content_tv));
    }

    /** Add a voice reminder (what, how often, when) in the first free slot. */
    @Test
    public void voiceReminder() {
        Ui.login(1);
        VoiceCautionActivity voice = Ui.open(VoiceCautionActivity.class, "imei", Ui.IMEI, "avatar", "a.png", "username", "王奶奶");
        // One reminder is set out of four slots (1 added, 3 more), so the new one goes to slot 2.
        assertEquals("您已添加1个提醒，还可以添加3个提醒", Ui.text(voice, R.id.content_tv));
        Ui.tap(voice, R.id.content_ll);
        EquipmentRemindActivity remind = Ui.next(voice, EquipmentRemindActivity.class);
        // A commit before any content is picked is refused with the prompt to choose the reminder
        // content.
        Ui.tap(remind, R.id.commit_tv);
        Ui.toast("请选择提醒内容");
        Ui.tap(Ui.row(remind.findViewById(R.id.mRecyclerView), 1));
        Ui.tap(remind, R.id.SetRemind_Frequency_rl);
        SetRemindFrequencyActivity often = Ui.next(remind, SetRemindFrequencyActivity.class);
        // The frequency screen is confirmed without picking a row, so it keeps its default.
        Ui.tap(often, R.id.right_tv);
        Ui.back(remind, often);
        Ui.tap(remind, R.id.alertTime_rl);
        Ui.spin(0, 9);
        Ui.tapDialog(R.id.cimmit_tv);
        Ui.tap(remind, R.id.commit_tv);
        assertTrue(remind.isFinishing());
        // Slot 2 must be enabled and named 喝水, which is the content picked at row 1. Only the time
        // string's last six characters are compared, so nothing in front of them is checked here.
        Map<String, Object> a = slot("alerts", 2);
        assertEquals(true, a.get("enable"));
        assertEquals("喝水", a.get("name"));
        assertTrue(Store.text(a.get("time")).endsWith("090000"));
        Ui.back(voice, remind);
        // With 2 added and 2 more allowed, the total stays at four slots.
        assertEquals("您已添加2个提醒，还可以添加2个提醒", Ui.text(voice, R.id.content_tv));
    }

    /** A weekly reminder stays weekly when its frequency is opened again and confirmed unchanged. */
    @Test
    public void weeklyReminderConfirmedAgain() {
        Ui.login(1);
        VoiceCautionActivity voice = Ui.open(VoiceCautionActivity.class, "imei", Ui.IMEI, "avatar", "a.png", "username", "王奶奶");
        Ui.tap(voice, R.id.content_ll);
        EquipmentRemindActivity remind = Ui.next(voice, EquipmentRemindActivity.class);
        Ui.tap(Ui.row(remind.findViewById(R.id.mRecyclerView), 1));
        Ui.tap(remind, R.id.SetRemind_Frequency_rl);
        SetRemindFrequencyActivity often = Ui.next(remind, SetRemindFrequencyActivity.class);
        // Row 1 of the frequency list is picked here. The screen is then opened a second time and
        // confirmed with no new pick, and the label must still read 每周日.
        Ui.tap(Ui.row(often.findViewById(R.id.mRecyclerView), 1));
        Ui.tap(often, R.id.right_tv);
        Ui.back(remind, often);
        Ui.tap(remind, R.id.SetRemind_Frequency_rl);
        often = Ui.next(remind, SetRemindFrequencyActivity.class);
        Ui.tap(often, R.id.right_tv);
        Ui.back(remind, often);
        assertEquals("每周日", Ui.text(remind, R.id.Frequency_tv));
        Ui.tap(remind, R.id.alertTime_rl);
        Ui.spin(0, 9);
        Ui.tapDialog(R.id.cimmit_tv);
        Ui.tap(remind, R.id.commit_tv);
        Map<String, Object> a = slot("alerts", 2);
        // The weekly choice must carry through to the stored record: this flow expects alert_type
        // 0 and a time string beginning with 1000000+09+.
        assertEquals(0L, Store.num(a.get("alert_type")));
        assertTrue(Store.text(a.get("time")).startsWith("1000000+09+"));
    }
}
