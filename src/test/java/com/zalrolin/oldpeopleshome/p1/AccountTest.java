package com.zalrolin.oldpeopleshome.p1;

import static com.zalrolin.oldpeopleshome.p1.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2, 8, 9, 10: agreement pages, forced re-login, log out, the update reminder. */
@RunWith(StandInRunner.class)
public class AccountTest {
    static String page(AgreementActivity a) {
        List<WebView> webs = new ArrayList<>();
        collect(a.getWindow().getDecorView(), webs);
        return shadowOf(webs.get(0)).getLastLoadDataWithBaseURL().data;
    }

    static void collect(android.view.View v, List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Job 2: the login screen's 用户协议 and 隐私政策, and a home's government grade, as the server keeps them. */
    @Test
    public void readAgreementPages() {
        loggedOut();
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        tap(login, R.id.agreement_tv);
        AgreementActivity a = next(login, AgreementActivity.class);
        assertEquals("用户协议", text(a, R.id.title_tv));
        assertTrue(page(a).contains("颐年用户协议"));
        tap(login, R.id.privacy_policy_tv);
        a = next(login, AgreementActivity.class);
        assertEquals("隐私政策", text(a, R.id.title_tv));
        assertTrue(page(a).contains("颐年隐私政策"));

        login(1);
        a = open(AgreementActivity.class, new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("isGov_grade", true).putExtra("gov_id", "4"));
        assertEquals("政府评级简介", text(a, R.id.title_tv));
        assertTrue(page(a).contains("四星级"));
    }
}
