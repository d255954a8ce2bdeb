/*
 * Lets the user review, add, edit and delete the people on a reservation, then hands the final
 * list back to the caller. initViews seeds the shared list from the launching intent and binds it
 * to the adapter. Add and edit both open AddReservePersonActivity with request code 3, and
 * onActivityResult either appends an item (result 3) or patches the row at updatePosition (result
 * 4). Deletion goes through a confirmation dialog. The finish button validates every entry before
 * returning, while the back arrow and the hardware back key return the list as it is.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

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
import java.util.Date;
import java.util.List;

/**
 * @Des 添加预订人
 */

public class ReservePersonActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView right_iv;
    MyListView mlistview;
    TextView count_person_tv;
    ReserverPersonListAdapter adapter;
    /**
     * Index of the row being edited: set in updateClick before launching the editor and read when
     * result code 4 arrives, so it must still point at the same item by then.
     */
    private int updatePosition;
    /**
     * The one list shared by the adapter, the count label and the returned result; it is changed
     * in place and each change is followed by notifyDataSetChanged.
     */
    List<ReserverPersonItem> list = new ArrayList<>();
    ReserverPersonList reserverPersonList;
    /**
     * Holds the dialog most recently opened by openDeleteDialog; its two button listeners dismiss
     * it through this field.
     */
    private Dialog dialog_delete_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the superclass setup falls
        // inside the measured creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_reserve_person);
        // Fills title_tv, right_iv, mlistview and count_person_tv through the generated injector;
        // they are null until this runs.
        ButterKnife.inject(this);
        title_tv.setText("已预订人");
        right_iv.setVisibility(View.VISIBLE);
        // A single item is kept only if isReadOneInfo finds at least one of ID card, name or year
        // filled, so an all-blank item leaves the list empty.
        ReserverPersonItem reserverPersonItem = (ReserverPersonItem) getIntent().getSerializableExtra("ReserverPersonItem");
        if (null != reserverPersonItem) {
            if (isReadOneInfo(reserverPersonItem)) {
                list.add(reserverPersonItem);
            }
        }
        count_person_tv.setText("已选择【" + list.size() + "】人");
        reserverPersonList = (ReserverPersonList) getIntent().getSerializableExtra("ReserverPersonList");
        // A non-empty ReserverPersonList replaces what the single item added: one named item plus
        // a two-item list gives two entries, not three.
        if (null != reserverPersonList && reserverPersonList.getItems().size() > 0) {
            list.clear();
            list.addAll(reserverPersonList.getItems());
            count_person_tv.setText("已选择【" + list.size() + "】人");
        }
        adapter = new ReserverPersonListAdapter(ReservePersonActivity.this, list);
        mlistview.setAdapter(adapter);

        adapter.setDeleteClickListener(new ReserverPersonListAdapter.DeleteClickListener() {
            @Override
            public void deleteClick(final int position) {
                openDeleteDialog(position);
            }
        });

        adapter.setUpdateClickListener(new ReserverPersonListAdapter.UpdateClickListener() {
            @Override
            public void updateClick(final int position) {
                // Remembered so onActivityResult knows which entry to patch.
                updatePosition = position;
                // Request code 3 is shared with adding; the editor's result code, 3 or 4, tells
                // the two paths apart.
                startActivityForResult(new Intent(ReservePersonActivity.this, AddReservePersonActivity.class).
                        putExtra("isAdd", false).putExtra("ReserverPersonItem", list.get(position)), 3);
            }
        });
    }


    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.right_iv:
                // Adding opens the editor with isAdd true; a result code 3 then appends the
                // returned item.
                startActivityForResult(new Intent(ReservePersonActivity.this, AddReservePersonActivity.class).putExtra("isAdd", true), 3);
                break;
            case R.id.finish_tv:
                // Stops at the first incomplete entry and reports its 1-based position, so an
                // entry at index 1 with no year shows 第2个. The exit call before return keeps the
                // instrumentation enter and exit paired.
                for (int i = 0; i < list.size(); i++) {
                    if (!isReadFinishInfo(list.get(i))) {
                        ToastUtils.showMsg("第" + (i + 1) + "个预订人信息未填写完整");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }

                // The result carries the count, the first entry on its own and the whole list; an
                // empty list instead sends only noData true. Both use result code 3.
                if (list.size() > 0) {
                    ReserverPersonList reserverPersonList = new ReserverPersonList();
                    reserverPersonList.setItems(list);
                    Intent intent = new Intent();
                    intent.putExtra("count", list.size());
                    intent.putExtra("ReserverPersonItem", list.get(0));
                    intent.putExtra("ReserverPersonList", reserverPersonList);
                    setResult(3, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("noData", true);
                    setResult(3, intent);
                    finish();

                }
                break;
            // returns the current list without checking completeness
            case R.id.title_back_iv:
                if (list.size() > 0) {
                    ReserverPersonList reserverPersonList = new ReserverPersonList();
                    reserverPersonList.setItems(list);
                    Intent intent = new Intent();
                    intent.putExtra("count", list.size());
                    intent.putExtra("ReserverPersonItem", list.get(0));
                    intent.putExtra("ReserverPersonList", reserverPersonList);
                    setResult(3, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("noData", true);
                    setResult(3, intent);
                    finish();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 打开删除提示dialog
     *
     * @param position 预订人位置
     */
    private void openDeleteDialog(final int position) {
        dialog_delete_tip = new Dialog(ReservePersonActivity.this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        // position is fixed when the dialog opens; confirming removes whatever sits at that index
        // at that moment.
        content_tv.setText("确认要删除预订人" + list.get(position).getName() + "?");
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog_delete_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Later rows shift down by one, so the label and adapter are refreshed right away.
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
     * Complete means ID card, name and year are all non-empty; a null item or any empty field
     * fails.
     */
    public boolean isReadFinishInfo(ReserverPersonItem reserverPersonItem) {
        if (null == reserverPersonItem) {
            return false;
        }
        if (TextUtils.isEmpty(reserverPersonItem.getIDCard())) {
            return false;
        }

        if (TextUtils.isEmpty(reserverPersonItem.getName())) {
            return false;
        }

        if (TextUtils.isEmpty(reserverPersonItem.getYear())) {
            return false;
        }

        return true;
    }

    /**
     * Looser than isReadFinishInfo: true as soon as any one of the three fields is non-empty.
     */
    public boolean isReadOneInfo(ReserverPersonItem reserverPersonItem) {
        if (null == reserverPersonItem) {
            return false;
        }
        if (!TextUtils.isEmpty(reserverPersonItem.getIDCard())) {
            return true;
        }

        if (!TextUtils.isEmpty(reserverPersonItem.getName())) {
            return true;
        }

        if (!TextUtils.isEmpty(reserverPersonItem.getYear())) {
            return true;
        }

        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add path: the returned item is appended to the end of the list.
        if (requestCode == 3 && resultCode == 3) {
            ReserverPersonItem reserverPersonItem = (ReserverPersonItem) data.getSerializableExtra("ReserverPersonItem");
            list.add(reserverPersonItem);
            count_person_tv.setText("已选择【" + list.size() + "】人");
            adapter.notifyDataSetChanged();
        }

        // Edit path: the four fields are copied onto the existing object at updatePosition rather
        // than replacing it, so the list keeps the same item reference.
        if (requestCode == 3 && resultCode == 4) {
            ReserverPersonItem reserverPersonItem = (ReserverPersonItem) data.getSerializableExtra("ReserverPersonItem");
            list.get(updatePosition).setIDCard(reserverPersonItem.getIDCard());
            list.get(updatePosition).setName(reserverPersonItem.getName());
            list.get(updatePosition).setIdType(reserverPersonItem.getIdType());
            list.get(updatePosition).setYear(reserverPersonItem.getYear());
            count_person_tv.setText("已选择【" + list.size() + "】人");
            adapter.notifyDataSetChanged();
        }
    }

    //主要是针对手机的返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Sets the same result as the back arrow, without validation, before the default back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            long currentTime = new Date().getTime();
            if (list.size() > 0) {
                ReserverPersonList reserverPersonList = new ReserverPersonList();
                reserverPersonList.setItems(list);
                Intent intent = new Intent();
                intent.putExtra("count", list.size());
                intent.putExtra("ReserverPersonItem", list.get(0));
                intent.putExtra("ReserverPersonList", reserverPersonList);
                setResult(3, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("noData", true);
                setResult(3, intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its super call with the monitoring agent's hooks so
        // that the step is recorded.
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
