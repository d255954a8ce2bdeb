/*
 * Shows the user's saved addresses and lets them add, edit, delete or mark one as default, or pick
 * one and return it when the screen is opened with the isOrder extra. initViews inflates the
 * layout, injects the views, builds the presenter, sets up the RecyclerView and then requests the
 * list. mPresenter is assigned only in setPresenter, and initData uses it right after the
 * presenter is constructed. Every server reply comes back as a JSON string to Success, tagged with
 * a flag that tells which request it answers. The shared list backs the adapter and is refilled in
 * place.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.presen.AddressManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AddressManegerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.adapter.AddressRVAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressManagerActivity extends BaseActivity<AddressManagerContract.Presenter> implements AddressManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView right_tv;
    RecyclerView mRecyclerView;

    private AddressRVAdapter addressRVAdapter;
    /**
     * Given to the adapter at construction and only changed in place (clear/add), never
     * reassigned, so the adapter always sees this same instance.
     */
    private List<AddressItem> list = new ArrayList<>();

    /**
     * Holds the address chosen by the last set-default or delete tap; the delete dialog's confirm
     * button reads it when it is pressed.
     */
    private String address_id;
    LinearLayout null_ll;


    /**
     * Built on demand by openDeleteDialog and reused while it is not showing.
     */
    private Dialog dialog_delete_tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Handles title-bar clicks forwarded by the view injector; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.right_tv:// 新增
                // Request code 3 is matched in onActivityResult; isAdd=true opens the editor in
                // add mode, while the edit path passes the AddressItem instead.
                startActivityForResult(new Intent(AddressManagerActivity.this, AddAddressActivity.class).putExtra("isAdd", true), 3);
                break;
            case R.id.title_back_iv:// 返回

                finish();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews() {
        // The order matters: the layout comes before inject so the ids exist, the presenter before
        // initData so mPresenter is set, and initRVView before initData so the adapter exists when
        // Success refreshes it.
        setContentView(R.layout.activity_address_manager);
        ButterKnife.inject(this);
        new AddressManegerPresenter(this);

        title_tv.setText("地址管理");
        right_tv.setText("新增");
        right_tv.setVisibility(View.VISIBLE);
        initRVView();
        initData();
    }

    private void initData() {
        // Reads the stored access_token, falling back to an empty string, and requests the address
        // list; the list reply is handled under flag 105.
        mPresenter.getAddress(AddressManagerActivity.this, SPUtils.get(AddressManagerActivity.this, "access_token", "").toString());
    }

    private void initRVView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddressManagerActivity.this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off and a fixed size, the list scrolls by itself, and item changes
        // do not resize the RecyclerView.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter holds the same list object, so filling list and calling notifyDataSetChanged
        // is enough to redraw it.
        addressRVAdapter = new AddressRVAdapter(list);
        addressRVAdapter.openLoadAnimation();
        addressRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The extra is read on every tap; without it (default false), tapping a row does
                // nothing.
                boolean isOrder = getIntent().getBooleanExtra("isOrder", false);
                // 从订单进入时，选中地址后返回
                if (isOrder) {
                    Intent intent = new Intent();
                    intent.putExtra("AddressItem", (Serializable) list.get(position));
                    // Result code 5 returns the tapped AddressItem to the caller, cast to
                    // Serializable so that it fits into the Intent.
                    setResult(5, intent);
                    finish();

                }
            }
        });
        addressRVAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.set_defult_ll:
                        // Set-default and delete both store the row's address_id first;
                        // set-default calls the server at once, while delete waits for the
                        // dialog's confirm button.
                        address_id = list.get(position).getAddress_id();
                        mPresenter.setDefaultAddress(AddressManagerActivity.this, address_id, SPUtils.get(AddressManagerActivity.this, "access_token", "").toString());

                        break;
                    case R.id.item_edit_address_tv:


                        // Edit reuses request code 3, so a save that returns result code 2 reloads
                        // the list, as an add does.
                        startActivityForResult(new Intent(AddressManagerActivity.this, AddAddressActivity.class).putExtra("AddressItem", (Serializable) list.get(position)), 3);


                        break;
                    case R.id.item_delete_address_tv:
                        address_id = list.get(position).getAddress_id();
                        openDeleteDialog();
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(addressRVAdapter);

    }


    @Override
    public void Success(String s, int flag) {
        try {
            JSONObject jsonObject = new JSONObject(s);

            // The per-flag branch runs only for errcode 200; flags without a case are ignored.
            if (jsonObject.getInt("errcode") == 200) {
                switch (flag) {


                    case 105:// 地址列表
                        // Cleared first so a reload replaces the rows instead of appending; each
                        // element of data is read back as a string and parsed into an AddressItem
                        // with fastjson.
                        list.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            list.add(JSON.parseObject(jsonArray.getString(i), AddressItem.class));

                        }
                        addressRVAdapter.notifyDataSetChanged();
                        // The empty-state view null_ll shows only when no address came back; three
                        // items, for example, hide it.
                        if (list.size() < 1) {

                            null_ll.setVisibility(View.VISIBLE);
                        } else {
                            null_ll.setVisibility(View.GONE);
                        }
                        break;
                    case 106:

                        // Flags 106 and 108 both toast the server's msg and fetch the list again,
                        // so the rows reflect the change made on the server.
                        ToastUtils.showMsg(jsonObject.getString("msg"));
                        initData();

                        break;
                    case 108:

                        ToastUtils.showMsg(jsonObject.getString("msg"));
                        initData();

                        break;

                }
            } else {
                // errcode 303 opens OtherLoginActivity and closes this screen; any other non-200
                // code shows no message.
                if (jsonObject.getInt("errcode") == 303) {
                    startActivity(new Intent(AddressManagerActivity.this, OtherLoginActivity.class));
                    finish();
                }

                // A failed list request still empties the rows, and since the list is now empty,
                // the size check always makes null_ll visible.
                if (flag == 105) {
                    list.clear();
                    addressRVAdapter.notifyDataSetChanged();
                    if (list.size() < 1) {

                        null_ll.setVisibility(View.VISIBLE);
                    } else {
                        null_ll.setVisibility(View.GONE);
                    }
                }


            }


        } catch (JSONException e) {
            // Malformed JSON or a missing key is logged, and the adapter is told so the view
            // matches the list.
            e.printStackTrace();
            addressRVAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loginFaild() {
        ToastUtils.showMsg("网络请求失败");
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(AddressManagerContract.Presenter presenter) {
        // checkNotNull throws on null, so mPresenter is never set to null here.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }


    /**
     * 删除
     */

    private void openDeleteDialog() {

        // A new dialog is built when none exists yet or when the current one is showing; otherwise
        // the existing one is shown again.
        if (dialog_delete_tip == null || dialog_delete_tip.isShowing() == true) {
            dialog_delete_tip = new Dialog(AddressManagerActivity.this, R.style.myDialogStyleNoAnimation);

            View v = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            // 内容，按钮
            TextView dialog_content_tv, dialog_cancle_tv, dialog_commit_tv;

            dialog_content_tv = (TextView) v.findViewById(R.id.dialog_content_tv);
            dialog_cancle_tv = (TextView) v.findViewById(R.id.dialog_cancle_tv);
            dialog_commit_tv = (TextView) v.findViewById(R.id.dialog_commit_tv);

            dialog_content_tv.setText("确认要删除此条收货信息?");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_delete_tip.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_delete_tip.dismiss();
                    // address_id is read when confirm is pressed, so it belongs to whichever row's
                    // delete was tapped last; the reply is handled in Success.
                    mPresenter.deleteUserAddress(AddressManagerActivity.this, address_id, SPUtils.get(AddressManagerActivity.this, "access_token", "").toString());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_delete_tip.setContentView(v);

        }
        dialog_delete_tip.show();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 3:// 新增或者编辑

                // Only result code 2 from the editor triggers a reload; any other result leaves
                // the list as it is.
                if (resultCode == 2) {

                    initData();
                }

                break;
        }
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // The NBS calls in this and the lifecycle overrides below are placed around the super
        // call.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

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
