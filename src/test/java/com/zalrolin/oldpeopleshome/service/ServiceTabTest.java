/*
 * Covers the Services tab's two entries and its consultation form. Picking a category opens the
 * home chooser, which lists the homes offering it by distance, and picking a home lists that
 * home's services in the category. Opening the chooser directly with a category id gives the same
 * three homes. The consultation form checks the name, then the phone's presence, then its form,
 * and only then adds a row to consults and clears the name field.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.common.enums.Pension_Type;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.ServiceFragment;
import com.zalrolin.oldpeopleshome.ui.service.ChooseNursingHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import standin.StandIn;

/** From the Services tab: a category, then a home offering it; a consultation request. */
@RunWith(StandInRunner.class)
public class ServiceTabTest {
    @Test
    public void pickACategoryThenAHome() {
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        RecyclerView grid = a.findViewById(R.id.rv_classification);
        // Row 1 of the category grid is checked only to pin the grid's order; row 0 is the
        // category tapped next.
        assertEquals("助餐服务", Ui.text(Ui.row(grid, 1), R.id.name));
        Ui.tap(Ui.row(grid, 0)); // 康复护理
        ChooseNursingHomeActivity c = Ui.next(a, ChooseNursingHomeActivity.class);
        RecyclerView homes = c.findViewById(R.id.rv_mechanism);
        assertEquals(3, homes.getAdapter().getItemCount()); // the homes offering 康复护理, nearest (to Beijing) first
        // The address line starts with the distance, 6.5km, before the street address.
        assertEquals("朝阳福寿养老院|6.5km　北京市朝阳区朝阳路66号", Ui.text(Ui.row(homes, 0), R.id.name_jigou) + "|" + Ui.text(Ui.row(homes, 0), R.id.address_jigou));
        assertEquals("康乐颐养院", Ui.text(Ui.row(homes, 1), R.id.name_jigou));
        Ui.tap(Ui.row(homes, 0));
        PensionServiseActivity p = Ui.next(c, PensionServiseActivity.class);
        assertEquals("朝阳福寿养老院", Ui.text(p, R.id.nuring_name));
        RecyclerView list = p.findViewById(R.id.mRecyclerView); // its services of the category
        // The home offers one service in this category, priced at 120.00.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("压疮护理 120.00", Ui.text(Ui.row(list, 0), R.id.item_sever_name_tv) + " " + Ui.text(Ui.row(list, 0), R.id.item_sever_money_tv));
    }

    @Test
    public void theOrganisationPickerListsOnOpening() {
        Ui.login(1);
        // The extras a category tap would pass: category id 1, service id 1 and the home-care
        // pension type.
        ChooseNursingHomeActivity c = Ui.open(ChooseNursingHomeActivity.class, Ui.intent(ChooseNursingHomeActivity.class)
                .putExtra("typeId", "1").putExtra("hospice_sever_id", "1").putExtra("Pension_Type", Pension_Type.居家养老.getType()));
        assertEquals("选择服务机构", Ui.text(c, R.id.title_tv_new));
        RecyclerView homes = c.findViewById(R.id.rv_mechanism);
        assertEquals(3, homes.getAdapter().getItemCount()); // those offering 康复护理, as in the nursing-home mode
    }

    @Test
    public void askForAConsultation() {
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        // With both fields empty, the first toast asks for a name.
        Ui.tap(a, R.id.cl_consulting_service);
        assertEquals("请填写你的称呼", Ui.toast());
        Ui.type(a, R.id.user_name, "王阿姨");
        Ui.tap(a, R.id.cl_consulting_service);
        // With the name filled in, the check moves on to the phone.
        assertEquals("请填写你的联系手机", Ui.toast());
        Ui.type(a, R.id.user_phone, "13912345678");
        Ui.tap(a, R.id.cl_consulting_service);
        // Both fields filled: the request is sent and stored as one consults row.
        assertEquals("已将你的信息提交", Ui.toast());
        List<Map<String, Object>> asked = StandIn.store().table("consults");
        assertEquals(1, asked.size());
        assertEquals("王阿姨 13912345678", asked.get(0).get("full_name") + " " + asked.get(0).get("contact"));
        // The name field is emptied after sending.
        assertEquals("", Ui.text(a, R.id.user_name));
    }

    @Test
    public void aMistypedPhoneIsNotSent() {
        // A seven-digit number is present but malformed, so the format check, not the empty check,
        // refuses it.
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        Ui.type(a, R.id.user_name, "王阿姨");
        Ui.type(a, R.id.user_phone, "1391234");
        Ui.tap(a, R.id.cl_consulting_service);
        assertEquals("请填写正确的手机号", Ui.toast());
        // The format check stops the request, so no consults row is written.
        assertEquals(0, StandIn.store().table("consults").size());
    }
}
