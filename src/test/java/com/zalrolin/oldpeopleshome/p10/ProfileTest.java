package com.zalrolin.oldpeopleshome.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PersonCentreActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Job 93: edit the profile: nickname, sex, birthday, signature and visibility are saved and shown back. */
@RunWith(StandInRunner.class)
public class ProfileTest {
    @Test
    public void editAndSaveProfile() {
        Ui.login(1);
        PersonCentreActivity a = Ui.open(PersonCentreActivity.class);
        assertEquals("王建国", Ui.text(a, R.id.nickName_tv));
        assertEquals("138****0001", Ui.text(a, R.id.phone_tv));

        Ui.tap(a, R.id.update_nickName_rl);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(R.id.name_edt)).setText("老王");
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("老王", Ui.text(a, R.id.nickName_tv));

        Ui.tap(a, R.id.update_sex_rl);
        Ui.spin(a, 0, 1);
        Ui.tap(a, R.id.tv_finish);
        assertEquals("女", Ui.text(a, R.id.sex_tv));

        Ui.tap(a, R.id.update_data_rl);
        Ui.spin(a, 0, 1950);
        Ui.tap(a, R.id.tv_finish);
        assertEquals("1950", Ui.text(a, R.id.age_tv).substring(0, 4));

        Ui.type(a, R.id.sign_edt, "天天开心");
        ((android.widget.CheckBox) a.findViewById(R.id.is_show_info_ck)).setChecked(false);
        Ui.tap(a, R.id.tv_save);

        Map<String, Object> u = StandIn.store().find("users", "user_id", 1);
        assertEquals("老王", u.get("username"));
        assertEquals(2L, Store.num(u.get("sex")));
        assertEquals("天天开心", u.get("sign"));
        assertEquals(1L, Store.num(u.get("is_show")));
        assertEquals("1950", new java.text.SimpleDateFormat("yyyy").format(Store.num(u.get("birthday")) * 1000L));
        // the screen reads the user back and keeps it where the other screens read it
        assertEquals("老王", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "username", ""));
        assertEquals("老王", Ui.text(a, R.id.nickName_tv));
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.is_show_info_ck)).isChecked());
    }
}
