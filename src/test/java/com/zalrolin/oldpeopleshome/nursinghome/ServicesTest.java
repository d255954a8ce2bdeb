/*
 * Drives a nursing home's care services as a user would, through Ui helpers that open activities
 * with Robolectric, tap views and let StandInRunner settle before each check. The first test
 * starts at the home page's service grid and checks the intent a service kind starts. It then
 * opens a home's detail screen directly and follows its comments, features and service list,
 * booking one service and handing the list's result back to the home. The second test filters the
 * same list with its second drop-down. Each test first logs in as user 1, because the screens read
 * the user fields that Ui.login writes to SPUtils.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldCommentListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMoreFeatureActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldPeopleHomeDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldServiceListActivity;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.ui.service.ChooseNursingHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A home's care services: the service grid of its page, and adding services to a stay from its service list. */
@RunWith(StandInRunner.class)
public class ServicesTest {
    @Test
    public void openAServiceKindAndAddServicesToAStay() {
        Ui.login(1);
        OrgDetailActivity d = HomeDetailTest.openFirstHome();
        // Row 1 of the page's outer RecyclerView holds the services section. Its nested grid
        // reuses the id recyclerView, so it is looked up inside that row and not on the activity.
        RecyclerView grid = Ui.row((RecyclerView) d.findViewById(R.id.recyclerView), 1).findViewById(R.id.recyclerView); // the services section
        assertEquals("康复护理", Ui.text(Ui.row(grid, 0), R.id.org_serve_name_tv));
        Ui.tap(Ui.row(grid, 1)); // 助餐服务
        // The tap only records the start intent. The test reads that intent instead of opening
        // ChooseNursingHomeActivity, so the typeId "2" ties grid row 1 to kind 2.
        Intent kind = shadowOf(d).getNextStartedActivity();
        assertEquals(ChooseNursingHomeActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals("2", kind.getStringExtra("typeId"));

        // Opened from an intent carrying hospice_id "1" rather than through a tap, so the screen
        // loads home 1.
        OldPeopleHomeDetailActivity home = Ui.open(OldPeopleHomeDetailActivity.class, Ui.intent(OldPeopleHomeDetailActivity.class).putExtra("hospice_id", "1"));
        assertEquals("康乐颐养院", Ui.text(home, R.id.oldhome_name_tv));
        Ui.tap(home, R.id.oldhome_comment_rl); // the home's comments and features on this page
        // Ui.next asserts that the last started activity is OldCommentListActivity and then opens
        // it. The home screen stays open, so the later taps still reach it.
        RecyclerView comments = Ui.next(home, OldCommentListActivity.class).findViewById(R.id.mRecyclerView);
        assertEquals("环境干净，饭菜合口味。", Ui.text(Ui.row(comments, 0), R.id.message_tv));
        Ui.tap(home, R.id.more_feature_rl);
        assertEquals(3, ((ListView) Ui.next(home, OldHomeMoreFeatureActivity.class).findViewById(R.id.feature_list)).getAdapter().getCount());
        Ui.tap(home, R.id.more_service_tv);
        OldServiceListActivity list = Ui.next(home, OldServiceListActivity.class);
        ListView services = list.findViewById(R.id.mlistview);
        assertEquals(5, services.getAdapter().getCount());
        Ui.tap(list, R.id.CheckBox1);
        // Picking row 1 of the first filter's popup narrows the list from five services to two.
        Ui.pick((AbsListView) Ui.popup(list).findViewById(R.id.popuwingdow_listview_lv), 1); // 全护理
        assertEquals(2, services.getAdapter().getCount());
        assertEquals("专业陪护", Ui.text(Ui.row(services, 1), R.id.item_name_tv));
        Ui.tap(Ui.row(services, 1).findViewById(R.id.Reservations_now_tv)); // 立即预订
        // The add button is tapped twice and then the dialog is committed. The list then reads 2项,
        // and the row's total reads 520.0元.
        Ui.tapDialog(R.id.dialog_add_times_tv);
        Ui.tapDialog(R.id.dialog_add_times_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("2项", Ui.text(list, R.id.select_times_tv));
        assertEquals("520.0元", Ui.text(Ui.row(services, 1), R.id.item_service_times_money_tv));
        Ui.tap(list, R.id.back_iv);
        // back_iv finishes the list. Ui.back asserts that it is finishing, then hands its result
        // code and result intent to the home together with the intent that started it. That result
        // is how the home comes to show 已选2项服务.
        Ui.back(home, list);
        assertEquals("已选2项服务", Ui.text(home, R.id.count_select_servise_tv));
    }

    @Test
    public void filterAHomesServicesByType() {
        Ui.login(1);
        OldPeopleHomeDetailActivity home = Ui.open(OldPeopleHomeDetailActivity.class, Ui.intent(OldPeopleHomeDetailActivity.class).putExtra("hospice_id", "1"));
        Ui.tap(home, R.id.more_service_tv);
        OldServiceListActivity list = Ui.next(home, OldServiceListActivity.class);
        // CheckBox2 opens the second filter. After popup row 2 is picked, the checkbox shows the
        // picked label and the list holds two services.
        Ui.tap(list, R.id.CheckBox2);
        Ui.pick((AbsListView) Ui.popup(list).findViewById(R.id.popuwingdow_listview_lv), 2); // 医疗护理
        assertEquals("医疗护理", Ui.text(list, R.id.CheckBox2));
        ListView services = list.findViewById(R.id.mlistview);
        assertEquals(2, services.getAdapter().getCount());
        assertEquals("上门打针换药", Ui.text(Ui.row(services, 0), R.id.item_name_tv));
    }
}
