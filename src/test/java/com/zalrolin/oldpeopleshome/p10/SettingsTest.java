package com.zalrolin.oldpeopleshome.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AboutWeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.FeedbackActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import standin.StandIn;

/** Jobs 97 and 98: settings clear the cache and show the version; feedback reaches the server. */
@RunWith(StandInRunner.class)
public class SettingsTest {
    @Test
    public void clearCacheAndAboutUs() throws Exception {
        Ui.login(1);
        SettingActivity a = Ui.open(SettingActivity.class);
        File junk = new File(a.getCacheDir(), "img_cache.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        Ui.tap(a, R.id.clean_cache_rl);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("已清除缓存2.00KB", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv)).getText().toString());
        assertFalse(junk.exists());

        Ui.tap(a, R.id.aboutWe_rl);
        AboutWeActivity about = Ui.next(a, AboutWeActivity.class);
        assertEquals("当前版本:1.7.9", Ui.text(about, R.id.banben_tv));
    }

    @Test
    public void sendFeedback() {
        Ui.login(1);
        SettingActivity s = Ui.open(SettingActivity.class);
        Ui.tap(s, R.id.feedback_rl);
        FeedbackActivity a = Ui.next(s, FeedbackActivity.class);
        Ui.tap(a, R.id.commit_tv);
        assertEquals("意见不能为空哦！", Ui.toast());
        assertTrue(StandIn.store().table("feedbacks").isEmpty());

        Ui.type(a, R.id.content_edt, "字体再大一些就好了");
        Ui.tap(a, R.id.commit_tv);
        List<Map<String, Object>> fb = StandIn.store().where("feedbacks", "user_id", 1);
        assertEquals(1, fb.size());
        assertEquals("字体再大一些就好了", fb.get(0).get("content"));
        assertTrue(a.isFinishing());
    }
}
