/*
 * Works the health file of user 1 through the record list. Adding a record goes through the upload
 * screen, which checks title and picture in that order. The picture comes through a GET_CONTENT
 * result that points at a temporary PNG file. The new record is then deleted and the list is
 * searched. A user_id extra of "2" shows the family member's records. The second test makes a
 * load-more fail with an expired token, logs in again and checks that paging resumes at the same
 * page on both record screens.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.net.*;
import android.support.v7.widget.*;
import android.view.inputmethod.*;
import android.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.UpCaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import standin.*;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

/** The health file: a person's medical records, adding one with its photos, deleting, a family member's. */
@RunWith(StandInRunner.class)
public class HealthFileTest {
    /**
     * A tiny PNG image that is written to a temporary file and returned as the picked photo.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Test
    public void keepMedicalRecords() throws Exception {
        Ui.login(1);
        ElectronicCaseTwoActivity list = Ui.open(ElectronicCaseTwoActivity.class, "user_id", "1");
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // User 1 has two seeded records.
        assertEquals(2, rv.getAdapter().getItemCount());

        Ui.tap(list, R.id.up_date_tv);
        UpCaseActivity up = Ui.next(list, UpCaseActivity.class);
        // Confirming with no title stops at the title toast, and with a title but no picture at
        // the picture toast.
        Ui.tap(up, R.id.confirm_tv);
        Ui.toast("请输入标题");
        Ui.type(up, R.id.add_title_edt, "心电图检查");
        Ui.tap(up, R.id.confirm_tv);
        Ui.toast("请选择病历图片");
        // The first cell of the picture grid starts a content picker for a result.
        Ui.tap(Ui.row(up.findViewById(R.id.recyclerView), 0));
        Intent pick = shadowOf(up).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("ecg", ".png", up.getCacheDir());
        Files.write(photo.toPath(), PNG);
        // The temporary file's Uri is returned as the picked content, and settling lets the upload
        // finish before the count is read.
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Ui.settle();
        assertEquals("已上传1张病历照片", Ui.text(up, R.id.count_img_tv));
        Ui.tap(up, R.id.confirm_tv);
        // Confirming with a title and a photo saves the record and closes the screen.
        assertTrue(up.isFinishing());
        Map<String, Object> added = StandIn.store().find("medical_records", "title", "心电图检查");
        // The record's img holds the address the upload returned, and one upload row is stored for
        // user 1.
        assertTrue(Store.text(added.get("img")).startsWith("https://admin.eldercare.example/uploads/"));
        assertEquals(1, StandIn.store().where("uploads", "user_id", 1).size());
        Ui.back(list, up);
        // After the result is handed back the list reloads and shows three records.
        assertEquals(3, rv.getAdapter().getItemCount());

        // Row 0 is the newly added record, since it is the one found missing afterwards.
        Ui.tap(Ui.row(rv, 0).findViewById(R.id.delete_rel));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(null, StandIn.store().find("medical_records", "title", "心电图检查"));

        EditText search = list.findViewById(R.id.Search_edt);
        search.setText("高血压");
        // The search runs on the keyboard's search action, and one record matches.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
        assertEquals(1, rv.getAdapter().getItemCount());

        ElectronicCaseTwoActivity hers = Ui.open(ElectronicCaseTwoActivity.class, "user_id", "2");
        assertEquals(1, ((RecyclerView) hers.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A load-more that the server turns down (the login expired) is asked again for the same page, so no record is skipped, in my records and in a family member's. */
    @Test
    public void recordsLoadMoreAfterAnErrorReply() {
        Ui.login(1);
        // Twenty more records, so the first page (twenty rows) is full and a second page exists.
        for (int k = 0; k < 20; k++) StandIn.store().insert("medical_records", "medical_record_id", Store.row("user_id", 1, "title", "复查" + k, "img", "", "created_time", 1700000000 + k));
        ElectronicCaseActivity list = Ui.open(ElectronicCaseActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = list.findViewById(R.id.smartRefreshLayout);
        assertEquals(20, rv.getAdapter().getItemCount());
        // A bad token makes the next load-more fail without adding rows.
        SPUtils.INSTANCE.put(list, "access_token", "token-expired");
        more.autoLoadmore();
        Ui.settle();
        // Logging in restores the token, and the retried load-more must fetch the same page.
        Ui.login(1);
        more.autoLoadmore();
        Ui.settle();
        // Twenty seeded extras plus two older records make twenty-two, so no page was skipped.
        assertEquals(22, rv.getAdapter().getItemCount());

        // The same failure and retry run on the family record screen, opened for user 1.
        ElectronicCaseTwoActivity mine = Ui.open(ElectronicCaseTwoActivity.class, "user_id", "1");
        RecyclerView rv2 = mine.findViewById(R.id.recyclerView);
        com.scwang.smartrefresh.layout.SmartRefreshLayout more2 = mine.findViewById(R.id.smartRefreshLayout);
        SPUtils.INSTANCE.put(mine, "access_token", "token-expired");
        more2.autoLoadmore();
        Ui.settle();
        Ui.login(1);
        more2.autoLoadmore();
        Ui.settle();
        assertEquals(22, rv2.getAdapter().getItemCount());
    }
}
