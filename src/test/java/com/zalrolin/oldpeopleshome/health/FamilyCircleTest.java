/*
 * Covers family circles through their screens, checking each change in StandIn's store and on
 * screen. The member helper finds one user's membership row in one circle and returns null when
 * there is none. The first test creates a circle, invites a member by phone, renames a seeded
 * circle, removes a member and chats. The second checks which member the remove dialog acts on.
 * The third joins a circle by code, leaves it, then switches login to the owner to dissolve
 * another circle.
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

/** Family circles: create and invite, rename, remove a member, chat; join, leave, dissolve. */
@RunWith(StandInRunner.class)
public class FamilyCircleTest {
    /**
     * Scans every membership row of the circle for the user and compares ids with Store.same. It
     * returns null if the user is not a member, which is what the removal checks assert.
     */
    private static Map<String, Object> member(Object circle, Object user) {
        return StandIn.store().where("health_circle_members", "circle_id", circle).stream()
                .filter(m -> Store.same(m.get("user_id"), user)).findFirst().orElse(null);
    }

    @Test
    public void createInviteRenameRemoveAndChat() {
        Ui.login(1);
        FoundActivity found = Ui.open(FoundActivity.class);
        // Inviting with an empty name is refused with a toast before anything is stored.
        Ui.tap(found, R.id.invitation_tv);
        Ui.toast("请输入家庭圈名称");
        Ui.type(found, R.id.family_name_edt, "王家第二圈");
        Ui.tap(found, R.id.invitation_tv);
        Map<String, Object> circle = StandIn.store().find("health_circles", "circle_name", "王家第二圈");
        // The creator, user 1, becomes the new circle's admin.
        assertEquals(1L, Store.num(member(circle.get("circle_id"), 1).get("is_admin")));
        // Creating the circle opens the invite screen directly.
        AddKinsfolkActivity add = Ui.next(found, AddKinsfolkActivity.class);
        Ui.type(add, R.id.phone_edt, "13700000003");
        Ui.tap(add, R.id.commit_tv);
        Ui.toast("邀请成功");
        // Inviting user 3's phone adds user 3 to the new circle right away.
        assertNotNull(member(circle.get("circle_id"), 3));

        // circle_id is passed as the string "1", and the seeded circle 1 has three members.
        FamilyParticularsActivity detail = Ui.open(FamilyParticularsActivity.class, "circle_id", "1");
        assertEquals("王家亲情圈", Ui.text(detail, R.id.title_tv));
        RecyclerView members = detail.findViewById(R.id.item_mRecyclerView);
        assertEquals(3, members.getAdapter().getItemCount());
        Ui.tap(detail, R.id.amend_img);
        ((EditText) Ui.dialog().findViewById(R.id.name_edt)).setText("王家大院");
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("王家大院", StandIn.store().find("health_circles", "circle_id", 1).get("circle_name"));
        assertEquals("王家大院", Ui.text(detail, R.id.title_tv));
        // Row 1 of circle 1's members is user 2, as the null check below confirms.
        Ui.tap(Ui.row(members, 1).findViewById(R.id.btnDelete));
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.toast("移除成功");
        assertNull(member(1, 2));
        assertEquals(2, members.getAdapter().getItemCount());

        Ui.tap(detail, R.id.circle_chat_iv);
        CircleGoupChatActivity chat = Ui.next(detail, CircleGoupChatActivity.class);
        ListView messages = chat.getListView();
        // The group chat shows two seeded messages; the sent one becomes the third, with id 3 in
        // the store.
        assertEquals(2, messages.getAdapter().getCount());
        Ui.type(chat, R.id.et_sendmessage, "晚上一起吃饭");
        Ui.tap(chat, R.id.btn_send);
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("晚上一起吃饭", StandIn.store().find("circle_chats", "id", 3).get("content"));
    }

    /** The remove dialog, cancelled for one member, removes the member chosen next. */
    @Test
    public void removeTheMemberChosenLast() {
        Ui.login(1);
        // Adds user 3 to circle 1, so the member rows are admin, then user 2, then user 3.
        StandIn.store().insert("health_circle_members", "id", Store.row("circle_id", 1, "user_id", 3, "is_admin", 0));
        FamilyCircleActivity circles = Ui.open(FamilyCircleActivity.class);
        RecyclerView members = Ui.row(circles.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.item_mRecyclerView);
        Ui.tap(Ui.row(members, 1).findViewById(R.id.btnDelete));
        // The first dialog, for user 2, is cancelled, so only the second choice is confirmed.
        Ui.tapDialog(R.id.dialog_cancle_tv);
        Ui.tap(Ui.row(members, 2).findViewById(R.id.btnDelete));
        Ui.tapDialog(R.id.dialog_commit_tv);
        // User 2 must survive and user 3 must be gone, which proves the dialog acts on the member
        // chosen last.
        assertNotNull(member(1, 2));
        assertNull(member(1, 3));
    }

    @Test
    public void joinLeaveAndDissolve() {
        // This test starts as user 2, a member of circle 1 but not of circle 2.
        Ui.login(2);
        JoinNewFamilyActivity join = Ui.open(JoinNewFamilyActivity.class);
        Ui.type(join, R.id.JoinCode_edt, "XX0000");
        Ui.tap(join, R.id.right_tv);
        // An unknown join code is refused, and only the seeded code adds user 2 to circle 2.
        Ui.toast("邀请码不存在");
        Ui.type(join, R.id.JoinCode_edt, "ZJ6603");
        Ui.tap(join, R.id.right_tv);
        Ui.toast("申请成功");
        assertNotNull(member(2, 2));

        FamilyParticularsActivity other = Ui.open(FamilyParticularsActivity.class, "circle_id", "2");
        Ui.tap(other, R.id.out_familycircle_tv);
        // Leaving is confirmed in the dialog, and the membership row is deleted.
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertNull(member(2, 2));

        // Logging in as user 1 rewrites the stored login, so the next screen acts as circle 1's
        // owner.
        Ui.login(1);
        FamilyParticularsActivity mine = Ui.open(FamilyParticularsActivity.class, "circle_id", "1");
        Ui.tap(mine, R.id.delete_familyCircle_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        // Dissolving closes the detail screen and deletes the circle and the watch devices tied to
        // it.
        assertTrue(mine.isFinishing());
        assertNull(StandIn.store().find("health_circles", "circle_id", 1));
        assertNull(StandIn.store().find("watch_devices", "circle_id", 1));
    }
}
