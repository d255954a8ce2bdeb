/*
 * Walks user 1's delivery addresses through the manager screen and checks each change against the
 * addresses rows in the store. The list starts with two rows and gains a third through the area
 * picker. The default then moves to address 2, and the added row is deleted. Last, the list is
 * opened in order mode, where tapping a row hands it back to the caller. stored() reads only user
 * 1's rows.
 */
package com.zalrolin.oldpeopleshome.mine;

import static com.zalrolin.oldpeopleshome.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddAddressActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Delivery addresses: list, add (area picker), set default, delete, and pick one for an order. */
@RunWith(StandInRunner.class)
public class AddressTest {
    private static List<Map<String, Object>> stored() {
        return StandIn.store().where("addresses", "user_id", 1);
    }

    @Test
    public void addSetDefaultDeleteAndPick() {
        login(1);
        AddressManagerActivity list = open(AddressManagerActivity.class);
        RecyclerView rv = list.findViewById(R.id.address_rv_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("北京市北京市朝阳区朝阳路100号3单元201", text(row(rv, 0), R.id.address_tv));
        // The second address's phone is shown masked.
        assertEquals("136****0009", text(row(rv, 1), R.id.phone_tv));

        tap(list, R.id.right_tv);
        AddAddressActivity add = next(list, AddAddressActivity.class);
        type(add, R.id.name_edt, "王建国");
        type(add, R.id.phone_edt, "13800000001");
        type(add, R.id.detailAddress_edt, "西湖大道1号");
        // The tap is repeated inside waitFor until the picker's finish button can be found, so the
        // test goes on only once the area picker is on screen.
        StandInRunner.waitFor(() -> {
            tap(add.findViewById(R.id.select_city_rl));
            return add.findViewById(R.id.tv_finish) != null;
        });
        tap(add, R.id.tv_finish);
        // Finishing the picker unchanged selects 北京市北京市朝阳区, and the saved row must carry that
        // area's county id 110105.
        assertEquals("北京市北京市朝阳区", text(add, R.id.areaName_tv));
        tap(add, R.id.commit_tv);
        assertEquals(3, stored().size());
        Map<String, Object> added = stored().get(2);
        assertEquals("110105", Store.text(added.get("county_id")));
        assertEquals("西湖大道1号", added.get("address"));
        // A successful add finishes the screen with result code 2; after going back, the list is
        // expected to show three rows.
        assertEquals(2, Shadows.shadowOf(add).getResultCode());
        back(list, add);
        assertEquals(3, rv.getAdapter().getItemCount());

        tap(row(rv, 1).findViewById(R.id.set_defult_ll));
        settle();
        // Setting address 2 as default clears address 1, so only one address is default.
        assertEquals(1L, Store.num(StandIn.store().find("addresses", "address_id", 2).get("is_default")));
        assertEquals(0L, Store.num(StandIn.store().find("addresses", "address_id", 1).get("is_default")));

        View third = row(rv, 2);
        tap(third.findViewById(R.id.item_delete_address_tv));
        // Deleting needs the confirm dialog; both the store and the list drop back to two rows.
        tapDialog(R.id.dialog_commit_tv);
        assertEquals(2, stored().size());
        assertEquals(2, rv.getAdapter().getItemCount());

        AddressManagerActivity pick = open(AddressManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class).putExtra("isOrder", true));
        RecyclerView prv = pick.findViewById(R.id.address_rv_list);
        tap(row(prv, 0));
        // Result code 5 carries the chosen AddressItem; row 0 is now address 2, the default set
        // above.
        assertEquals(5, Shadows.shadowOf(pick).getResultCode());
        AddressItem chosen = (AddressItem) Shadows.shadowOf(pick).getResultIntent().getSerializableExtra("AddressItem");
        assertEquals("2", chosen.getAddress_id());
        assertTrue(chosen.isIs_default());
    }
}
