/*
 * Exercises the institutions tab of the new home screen without logging in. Four homes fill the
 * tiles and the others sit in the tab's list, and picking a label narrows that list. Choosing a
 * room type on the wheel and searching opens the nursing-home list with that filter. The
 * service-centre switch changes the search text and hides the room-type row. The second test
 * checks that the phone button on a list row starts a dial intent.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OrgListActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.OrganizationFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The institutions tab: homes by label, then by room type in the list, and the service-centre switch. */
@RunWith(StandInRunner.class)
public class BrowseTest {
    @Test
    public void browseHomesByLabelAndRoomType() {
        NewHomeActivity home = Ui.open(NewHomeActivity.class, Ui.intent(NewHomeActivity.class));
        Ui.tap(home, R.id.organizationImg);
        // The four tile names in tile order, shown once the tab's image is tapped.
        assertEquals("康乐颐养院|松鹤园养老中心|夕阳红护理院|西湖长者之家", Ui.text(home, R.id.topLeftTxt) + "|" + Ui.text(home, R.id.topRightTxt)
                + "|" + Ui.text(home, R.id.bottomLeftTxt) + "|" + Ui.text(home, R.id.BottomRightTxt));
        View org = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrganizationFragment).findFirst().get().getView();
        RecyclerView list = org.findViewById(R.id.recyclerView); // the homes not in the four tiles
        // Of the six homes, four are in the tiles and two are left for this list.
        Ui.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("朝阳福寿养老院", Ui.text(Ui.row(list, 0), R.id.item_oldhos_name_tv));

        AbsListView labels = home.findViewById(R.id.pop_feature_gv);
        assertEquals(6, labels.getAdapter().getCount()); // 全部 and five labels
        Ui.pick(labels, 5); // 花园式
        // With the last label picked, only one home stays in the list.
        Ui.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("徐汇乐龄公寓", Ui.text(Ui.row(list, 0), R.id.item_oldhos_name_tv));

        Ui.tap(home, R.id.location_bottom_cl);
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view);
        // The wheel's listener is called directly with index 4 and its text, as a scroll would,
        // before the dialog is confirmed.
        wheel.getOnWheelViewListener().onSelected(4, "套房");
        Ui.tapDialog(R.id.sure_txt);
        assertEquals("套房", Ui.text(home, R.id.location_bottom_txt));
        Ui.tap(home, R.id.search_nursing_home_txt);
        OrgListActivity found = Ui.next(home, OrgListActivity.class);
        // The count on the list screen reflects the room type handed over from the tab.
        assertEquals("共为您找到 3 家养老机构：", FilterTest.found(found)); // 松鹤园, 朝阳福寿 and 徐汇乐龄 have suites
        Ui.leave(found); // the list forgets the tab's choice when closed

        Ui.tap(home, R.id.organization_service_txt);
        assertEquals("搜社区养老服务中心", Ui.text(home, R.id.search_nursing_home_txt));
        // After the switch the search targets service centres, and the room-type row is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.location_bottom_cl).getVisibility());
    }

    /** 电话咨询 on a home of the list opens the dialer with its number; dialling asks no permission. */
    @Test
    public void phoneAHomeOfTheList() {
        NewHomeActivity home = Ui.open(NewHomeActivity.class, Ui.intent(NewHomeActivity.class));
        Ui.tap(home, R.id.organizationImg);
        View org = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrganizationFragment).findFirst().get().getView();
        RecyclerView list = org.findViewById(R.id.recyclerView);
        Ui.until(() -> list.getAdapter().getItemCount() == 2);
        // The button on the first row; ACTION_DIAL only fills the dialer and needs no CALL_PHONE
        // permission.
        Ui.tap(Ui.row(list, 0).findViewById(R.id.telephone_consultation));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65000005", dial.getDataString());
    }
}
