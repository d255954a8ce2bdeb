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

/** Job 84: family circles: create and invite, rename, remove a member, chat; join, leave, dissolve. */
@RunWith(StandInRunner.class)
public class FamilyCircleTest {
    private static Map<String, Object> member(Object circle, Object user) {
        return StandIn.store().where("health_circle_members", "circle_id", circle).stream()
                .filter(m -> Store.same(m.get("user_id"), user)).findFirst().orElse(null);
    }

    @Test
    public void createInviteRenameRemoveAndChat() {
        H.login(1);
        FoundActivity found = H.open(FoundActivity.class);
        H.tap(found, R.id.invitation_tv);
        H.toast("请输入家庭圈名称");
        H.type(found, R.id.family_name_edt, "王家第二圈");
        H.tap(found, R.id.invitation_tv);
        Map<String, Object> circle = StandIn.store().find("health_circles", "circle_name", "王家第二圈");
        assertEquals(1L, Store.num(member(circle.get("circle_id"), 1).get("is_admin")));
        AddKinsfolkActivity add = H.next(found, AddKinsfolkActivity.class);
        H.type(add, R.id.phone_edt, "13700000003");
        H.tap(add, R.id.commit_tv);
        H.toast("邀请成功");
        assertNotNull(member(circle.get("circle_id"), 3));

        FamilyParticularsActivity detail = H.open(FamilyParticularsActivity.class, "circle_id", "1");
        assertEquals("王家亲情圈", H.text(detail, R.id.title_tv));
        RecyclerView members = detail.findViewById(R.id.item_mRecyclerView);
        assertEquals(3, members.getAdapter().getItemCount());
        H.tap(detail, R.id.amend_img);
        ((EditText) H.dialog().findViewById(R.id.name_edt)).setText("王家大院");
        H.tapDialog(R.id.dialog_commit_tv);
        assertEquals("王家大院", StandIn.store().find("health_circles", "circle_id", 1).get("circle_name"));
        assertEquals("王家大院", H.text(detail, R.id.title_tv));
        H.tap(H.row(members, 1).findViewById(R.id.btnDelete));
        H.tapDialog(R.id.dialog_commit_tv);
        H.toast("移除成功");
        assertNull(member(1, 2));
        assertEquals(2, members.getAdapter().getItemCount());

        H.tap(detail, R.id.circle_chat_iv);
        CircleGoupChatActivity chat = H.next(detail, CircleGoupChatActivity.class);
        ListView messages = chat.getListView();
        assertEquals(2, messages.getAdapter().getCount());
        H.type(chat, R.id.et_sendmessage, "晚上一起吃饭");
        H.tap(chat, R.id.btn_send);
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("晚上一起吃饭", StandIn.store().find("circle_chats", "id", 3).get("content"));
    }

    /** The remove dialog, cancelled for one member, removes the member chosen next. */
    @Test
    public void removeTheMemberChosenLast() {
        H.login(1);
        StandIn.store().insert("health_circle_members", "id", Store.row("circle_id", 1, "user_id", 3, "is_admin", 0));
        FamilyCircleActivity circles = H.open(FamilyCircleActivity.class);
        RecyclerView members = H.row(circles.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.item_mRecyclerView);
        H.tap(H.row(members, 1).findViewById(R.id.btnDelete));
        H.tapDialog(R.id.dialog_cancle_tv);
        H.tap(H.row(members, 2).findViewById(R.id.btnDelete));
        H.tapDialog(R.id.dialog_commit_tv);
        assertNotNull(member(1, 2));
        assertNull(member(1, 3));
    }

    @Test
    public void joinLeaveAndDissolve() {
        H.login(2);
        JoinNewFamilyActivity join = H.open(JoinNewFamilyActivity.class);
        H.type(join, R.id.JoinCode_edt, "XX0000");
        H.tap(join, R.id.right_tv);
        H.toast("邀请码不存在");
        H.type(join, R.id.JoinCode_edt, "ZJ6603");
        H.tap(join, R.id.right_tv);
        H.toast("申请成功");
        assertNotNull(member(2, 2));

        FamilyParticularsActivity other = H.open(FamilyParticularsActivity.class, "circle_id", "2");
        H.tap(other, R.id.out_familycircle_tv);
        H.tapDialog(R.id.dialog_commit_tv);
        assertNull(member(2, 2));

        H.login(1);
        FamilyParticularsActivity mine = H.open(FamilyParticularsActivity.class, "circle_id", "1");
        H.tap(mine, R.id.delete_familyCircle_tv);
        H.tapDialog(R.id.dialog_commit_tv);
        assertTrue(mine.isFinishing());
        assertNull(StandIn.store().find("health_circles", "circle_id", 1));
        assertNull(StandIn.store().find("watch_devices", "circle_id", 1));
    }
}
