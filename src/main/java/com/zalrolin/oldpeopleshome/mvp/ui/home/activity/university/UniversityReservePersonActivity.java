/*
 * Lets the user review, add, edit and delete a list of booked persons, then hands the list back to
 * the screen that started it. initViews seeds the shared list from the intent, either with the
 * single passed item or with a whole passed list that replaces it. It binds the list to an adapter
 * whose delete and edit callbacks open a confirm dialog or the add/edit screen with request code
 * 3. onActivityResult appends or updates items from that screen. Leaving by the back arrow, the
 * back key or the finish view ends with result code 3, carrying either the list or a noData flag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ReserverPersonListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonList;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class UniversityReservePersonActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * Kept for use inside the anonymous listeners, where this refers to the listener rather than
     * the activity.
     */
    private Activity mContent = this;
    MyListView mlistview;
    TextView title_tv;
    ImageView right_iv;

    /**
     * Replaced by each openDeleteDialog call; the confirm and cancel handlers dismiss whichever
     * dialog is current.
     */
    private Dialog dialog_delete_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_reserve_person);
        ButterKnife.inject(this);

        title_tv.setText("已预订人");
        right_iv.setVisibility(View.VISIBLE);


        // A single item counts when at least one of its ID card, name or year is filled (see
        // isReadOneInfo).
        ReserverPersonItem obj = (ReserverPersonItem) getIntent().getSerializableExtra("ReserverPersonItem");
        if (isReadOneInfo(obj)) {
            list.add(obj);
        }
        reserverPersonList = (ReserverPersonList) getIntent().getSerializableExtra("ReserverPersonList");
        // A non-empty passed list wins over the single item; the list is cleared first so only the
        // passed list's items remain.
        if (reserverPersonList != null && reserverPersonList.getItems().size() > 0) {
            list.clear();
            list.addAll(reserverPersonList.getItems());
        }
        adapter = new ReserverPersonListAdapter(this, list);
        mlistview.setAdapter(adapter);
        // Delete asks for confirmation before removing the row; the position is captured for the
        // dialog.
        adapter.setDeleteClickListener(new ReserverPersonListAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(final int position) {//删除
                openDeleteDialog(position);

            }
        });
        adapter.setUpdateClickListener(new ReserverPersonListAdapter.UpdateClickListener() {
            @Override
            public void updateClick(int position) {
                // updatePosition remembers which row is being edited, so that the result-code-4
                // reply in onActivityResult knows which item to overwrite. Adds and edits share
                // request code 3 and are told apart by the result code.
                updatePosition = position;
                Intent intent = new Intent(mContent, UniversityAddReservePersonActivity.class);
                intent.putExtra("isAdd", false);
                intent.putExtra("ReserverPersonItem", list.get(position));
                startActivityForResult(intent, 3);

            }
        });
        // The label shows the row count, e.g. "已选择【2】人" for two rows.
        if (list!=null){
            count_person_tv.setText("已选择【" + list.size() + "】人");
        }
    }

    private int updatePosition;

    /**
     * Dispatches the clicks bound by the injector. Every path ends with onClickEventExit,
     * including the early return, so the tracing hooks stay paired.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back_iv:
                // This result contract is shared with finish_tv and the back key. It sends code 3
                // with the count, the first item and the whole list as a ReserverPersonList, or
                // code 3 with noData true when the list is empty. Keep the three copies in step.
                if (list.size() > 0) {
                    ReserverPersonList reserverPersonList = new ReserverPersonList();
                    reserverPersonList.setItems(list);
                    intent = new Intent();
                    intent.putExtra("count", list.size());
                    intent.putExtra("ReserverPersonItem", list.get(0));
                    intent.putExtra("ReserverPersonList", reserverPersonList);
                    setResult(3, intent);
                    finish();

                } else {
                    intent = new Intent();
                    intent.putExtra("noData", true);
                    setResult(3, intent);
                    finish();
                }
                break;
            case R.id.right_iv://添加预订人
                Intent intent_add = new Intent(this, UniversityAddReservePersonActivity.class);
                intent_add.putExtra("isAdd", true);
                // The add screen is expected to answer with result code 3 and the new item.
                startActivityForResult(intent_add, 3);
                break;
            case R.id.finish_tv://保存预定人
                // Every row must have an ID card, name and year before saving. The first
                // incomplete row stops the save: a missing year on the second row shows
                // "第2个预订人信息未填写完整" and leaves the screen open.
                for (int i = 0; i < list.size(); i++) {
                    if (!isReadFinishInfo(list.get(i))) {
                        ToastUtils.showMsg("第" + (i + 1) + "个预订人信息未填写完整");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                if (list.size() > 0) {
                    ReserverPersonList reserverPersonList = new ReserverPersonList();
                    reserverPersonList.setItems(list);
                    intent = new Intent();
                    intent.putExtra("count", list.size());
                    intent.putExtra("ReserverPersonItem", list.get(0));
                    intent.putExtra("ReserverPersonList", reserverPersonList);
                    setResult(3, intent);
                    finish();

                } else {
                    intent = new Intent();
                    intent.putExtra("noData", true);
                    setResult(3, intent);
                    finish();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Left empty because this screen's clicks come through onClick(View), which the injector
     * binds.
     */
    @Override
    protected void onClick(int id) {

    }

    ReserverPersonListAdapter adapter;
    /**
     * The one list shared by the adapter, the dialogs and the results. Each change must be
     * followed by notifyDataSetChanged and a count label update.
     */
    List<ReserverPersonItem> list = new ArrayList<ReserverPersonItem>();

    /**
     * Builds a fresh confirm dialog for the row at position; only the commit button removes the
     * row.
     */
    private void openDeleteDialog(final int position) {

        dialog_delete_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        content_tv.setText("确认要删除预订人" + list.get(position).getName() + "?");
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_delete_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Removes the row first, then refreshes the count label and the adapter so both
                // reflect the shorter list.
                list.remove(position);
                count_person_tv.setText("已选择【" + list.size() + "】人");
                adapter.notifyDataSetChanged();
                dialog_delete_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_delete_tip.setContentView(view);
        dialog_delete_tip.show();
    }

    /**
     * Complete only when the item is non-null and its ID card, name and year are all non-empty;
     * used to gate saving.
     */
    public boolean isReadFinishInfo(ReserverPersonItem item) {
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.getIDCard())) {
            return false;
        }
        if (TextUtils.isEmpty(item.getName())) {
            return false;
        }
        if (TextUtils.isEmpty(item.getYear())) {
            return false;
        }
        return true;
    }

    /**
     * Unlike isReadFinishInfo, this returns true as soon as any one of ID card, name or year is
     * non-empty. An item with only a name passes; one with all three empty fails.
     */
    public boolean isReadOneInfo(ReserverPersonItem item) {
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.getIDCard())) {

        } else {
            return true;
        }
        if (TextUtils.isEmpty(item.getName())) {

        } else {
            return true;
        }
        if (TextUtils.isEmpty(item.getYear())) {

        } else {
            return true;
        }
        return false;
    }


    /**
     * Nothing to register here, because the injector already wires right_iv, title_back_iv and
     * finish_tv.
     */
    @Override
    protected void setListener() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 from the add screen appends the returned item as a new row.
        if ((requestCode == 3)
                && (resultCode == 3)) {
            ReserverPersonItem item = (ReserverPersonItem) data.getSerializableExtra("ReserverPersonItem");
            list.add(item);
            count_person_tv.setText("已选择【" + list.size() + "】人");
            adapter.notifyDataSetChanged();
        }
        if ((requestCode == 3)
                && (resultCode == 4)) {//修改预订人信息
            // Copies the four edited fields into the existing item instead of replacing it, so the
            // row object at updatePosition stays the same.
            ReserverPersonItem item = (ReserverPersonItem) data.getSerializableExtra("ReserverPersonItem");
            list.get(updatePosition).setIDCard(item.getIDCard());
            list.get(updatePosition).setName(item.getName());
            list.get(updatePosition).setIdType(item.getIdType());
            list.get(updatePosition).setYear(item.getYear());
            count_person_tv.setText("已选择【" + list.size() + "】人");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    TextView count_person_tv;

    /**
     * Holds the list passed in at start; the click and key handlers build their own local lists
     * for the result instead.
     */
    ReserverPersonList reserverPersonList;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The back key sets the same result as the back arrow and finishes, then still passes the
        // key on to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent;
            if (list.size() > 0) {
                ReserverPersonList reserverPersonList = new ReserverPersonList();
                reserverPersonList.setItems(list);
                intent = new Intent();
                intent.putExtra("count", list.size());
                intent.putExtra("ReserverPersonItem", list.get(0));
                intent.putExtra("ReserverPersonList", reserverPersonList);
                setResult(3, intent);
                finish();

            } else {
                intent = new Intent();
                intent.putExtra("noData", true);
                setResult(3, intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides below only wrap the base calls with tracing hooks.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
