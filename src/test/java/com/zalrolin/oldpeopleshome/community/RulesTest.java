/*
 * Checks the guards around community actions. A free event signs the user up at once while an
 * ended one refuses. Actions taken with no login open the phone login screen without writing to
 * the store. An expired token sends the publisher to the other login screen instead of saving the
 * post. Each test then reads the store to show that nothing extra was written.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.IssueOldFriendCircleActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/** The rules the community and circle jobs rest on: free and ended events, login first, a stale login. */
@RunWith(StandInRunner.class)
public class RulesTest {

    @Test
    public void freeEventSignsUpAtOnceAndAnEndedOneTakesNoOne() {
        Ui.login(2);
        // Event 6 shows as free, so applying finishes in one tap with no payment screen and closes
        // the details screen.
        ActivityDetailsActivity free = Ui.open(ActivityDetailsActivity.class, "activity_id", "6");
        assertEquals("免费", Ui.text(free, R.id.price_tv));
        Ui.tap(free, R.id.apply_tv);
        Ui.toast("报名成功");
        assertTrue(free.isFinishing());
        assertTrue(StandIn.store().where("activity_joins", "user_id", 2).stream()
                .anyMatch(j -> Store.same(j.get("activity_id"), 6) && Store.num(j.get("order_status")) == 1));

        ActivityDetailsActivity ended = Ui.open(ActivityDetailsActivity.class, "activity_id", "8");
        assertEquals("报名已结束", Ui.text(ended, R.id.apply_tv));
        Ui.tap(ended, R.id.apply_tv);
        // Still one join for user 2 after tapping the ended event's button, so that tap wrote
        // nothing.
        assertEquals(1, Ui.count("activity_joins", "user_id", 2));
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // There is no Ui.login here, so the screens open with no stored user.
        InvitationDetailsActivity post = Ui.open(InvitationDetailsActivity.class, "forum_id", "1");
        Ui.tap(post, R.id.praise_number_ll);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        // One like, the same as before the tap, shows the login guard stopped the like before any
        // write.
        assertEquals(1, Ui.count("forum_likes", "forum_id", 1));

        ActivityDetailsActivity event = Ui.open(ActivityDetailsActivity.class, "activity_id", "7");
        Ui.tap(event, R.id.apply_tv);
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(event).getNextStartedActivity().getComponent().getClassName());
        // Zero joins for event 7 shows the apply tap stopped at the same guard.
        assertEquals(0, Ui.count("activity_joins", "activity_id", 7));
    }

    @Test
    public void staleLoginCannotPublish() {
        Ui.login(1);
        // Overwrites the token that login stored, so the publish request goes out with it; the
        // test expects OtherLoginActivity and no saved post.
        SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "access_token", "token-expired");
        IssueOldFriendCircleActivity a = Ui.open(IssueOldFriendCircleActivity.class);
        Ui.type(a.getWindow().getDecorView(), R.id.content_edt, "今天天气真好");
        Ui.tap(a, R.id.cimmit_tv);
        assertEquals(OtherLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(StandIn.store().find("forums", "forum_body", "今天天气真好"));
    }
}
