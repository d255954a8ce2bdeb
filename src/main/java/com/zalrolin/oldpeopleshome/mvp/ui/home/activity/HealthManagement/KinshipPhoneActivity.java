/*
 * Shows the family (SOS) phone numbers of one device in a swipe list with edit and delete buttons,
 * plus a footer row for adding a number. Every server action first calls the presenter's
 * loginWatch. Success then branches on the request code: it loads the device info, sends a clear
 * request for the chosen slot, or rebuilds the list. The isDeleteLoading flag and mPosition are
 * shared state: the delete dialog sets them and the Success callback reads them. Editing and
 * adding open EditKinshipPhoneActivity with request code 4, and returning from it reloads the
 * device info.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.KinshipPhoneListLeftDeleteAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class KinshipPhoneActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View {
    /**
     * Built on the first delete request and reused afterwards.
     */
    private Dialog dialog_deleteCricle_tip;
    private Dialog dialog_UpdateName;
    /**
     * Device id from the launching intent. It goes into the clear request's path and is forwarded
     * to the edit screen.
     */
    private String imei;
    private String name;

    TextView title_tv;

    RecyclerView mRecyclerView;

    KinshipPhoneListLeftDeleteAdapter adapter;
    /**
     * Holds only the entries with a non-empty number, so adapter positions index it directly.
     */
    List<WatchInfo.ObjBean.SosNumbersBean> list = new ArrayList<>();
    /**
     * Row last tapped for edit or delete. It is read again after the dialog and the login
     * round-trip.
     */
    private int mPosition;
    private boolean isDeleteLoading; //登录成功后是否执行删除

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_kinship_phone);
        ButterKnife.inject(this);
        // The instance is not kept here. mPresenter is assigned only in setPresenter.
        new WatchManagerPresenter(this);
        imei = getIntent().getStringExtra("imei");
        title_tv.setText("亲情号码");
        adapter = new KinshipPhoneListLeftDeleteAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btnEdit:
                        mPosition = position;
                        // The slot's seqid travels under the "size" key, together with the whole
                        // bean. Request code 4 makes onActivityResult reload the list afterwards.
                        startActivityForResult(new Intent(KinshipPhoneActivity.this, EditKinshipPhoneActivity.class)
                                .putExtra("imei", imei)
                                .putExtra("size", list.get(mPosition).getSeqid())
                                .putExtra("SosNumbersBean", list.get(mPosition)), 4);
                        break;
                    case R.id.btnDelete:
                        mPosition = position;
                        showDeleteCricleDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        // Data is not fetched directly. The list loads only when the login reply succeeds and no
        // delete is pending.
        loginWatch();

        foot_layout = LayoutInflater.from(this).inflate(R.layout.foot_layout, null);
        content_tv = (TextView) foot_layout.findViewById(R.id.content_tv);

        foot_layout.findViewById(R.id.content_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取第一个未设置号码的序号
                if (watchInfo == null) {
                    return;
                }
                // Scans the full slot list, including empty slots. Example: dial flags [true,
                // false, …] with seqids [1, 2, …] give i = 2. If every slot has dial_flag set, i
                // stays 0.
                int i = 0;
                for (int j = 0; j < watchInfo.getObj().getSos_numbers().size(); j++) {
                    if (!watchInfo.getObj().getSos_numbers().get(j).isDial_flag()) {
                        i = watchInfo.getObj().getSos_numbers().get(j).getSeqid();
                        break;
                    }
                }
                startActivityForResult(new Intent(KinshipPhoneActivity.this, EditKinshipPhoneActivity.class)
                        .putExtra("imei", imei)
                        .putExtra("size", i), 4);
            }
        });

        // The footer stays hidden until a device-info reply decides its visibility.
        adapter.addFooterView(foot_layout);
    }

    TextView content_tv;
    private View foot_layout;

    private void showDeleteCricleDialog() {
        // A new dialog is built only on first use, or when the old one is still showing.
        if (dialog_deleteCricle_tip != null && !dialog_deleteCricle_tip.isShowing()) {
            dialog_deleteCricle_tip.show();
            return;
        }
        dialog_deleteCricle_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView content_tv = (TextView) dialog_view.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = (TextView) dialog_view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) dialog_view.findViewById(R.id.dialog_commit_tv);
        dialog_commit_tv.setTextColor(getResources().getColor(R.color.purple));
        content_tv.setText("是否删除该提醒？");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_deleteCricle_tip.dismiss();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_deleteCricle_tip.dismiss();
                // The flag diverts the next successful login reply from reloading to clearing the
                // slot at mPosition.
                isDeleteLoading = true;
                loginWatch();
            }
        });
        dialog_deleteCricle_tip.setContentView(dialog_view);
        dialog_deleteCricle_tip.show();
    }

    private void loginWatch() {
        // With no connection only a toast is shown, so no callback follows and the flags stay as
        // they are.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.loginWatch();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getWatchInfo(imei);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void editKinshipPhone() {
        // Targets the seqid of the row at mPosition, which was set when delete was tapped.
        String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/sos_numbers/" + list.get(mPosition).getSeqid();
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams(url);
            // Sends clear=1 as the body for that slot instead of a new number.
            params.addBodyParameter("clear", "1");
            mPresenter.editKinshipPhone(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void Success(String data, int requestCode) {
        // Every reply is first parsed as the generic result, so each branch can test its success
        // flag. Failed replies fall through without any UI change.
        WatchResultString resultString = JSON.parseObject(data, WatchResultString.class);
        switch (requestCode) {
            // After a successful login reply, isDeleteLoading decides between fetching device info
            // and sending the pending clear.
            case 1001:
                if (resultString.isSuccess()) {
                    if (!isDeleteLoading) {
                        initData();
                    } else {
                        editKinshipPhone();
                    }
                }
                break;
            case 1002:
                if (resultString.isSuccess()) {
                    // The full info is kept for the footer's free-slot search, while list gets
                    // only numbered entries.
                    watchInfo = JSON.parseObject(data, WatchInfo.class);
                    list.clear();
                    for (int i = 0; i < watchInfo.getObj().getSos_numbers().size(); i++) {
                        if (!TextUtils.isEmpty(watchInfo.getObj().getSos_numbers().get(i).getNum())) {
                            list.add(watchInfo.getObj().getSos_numbers().get(i));
                        }
                    }
                    // Ten is the cap used here. With 3 numbers the footer says 3 added and 7 more
                    // allowed. At 10 or more the footer is hidden.
                    if (list.size() < 10) {
                        content_tv.setText("您已添加" + list.size() + "个亲情号，还可以添加" + (10 - list.size()) + "个亲情号");
                        foot_layout.setVisibility(View.VISIBLE);
                    } else {
                        foot_layout.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1004:
                if (resultString.isSuccess()) {
                    // Clearing the flag makes later login replies reload instead of deleting
                    // again.
                    isDeleteLoading = false;
                    initData();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers a reload. The reload calls getWatchInfo
        // directly, without logging in again.
        if (requestCode == 4) {
            isDeleteLoading = false;
            initData();
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * Stays null until the first successful device-info reply, and until then the footer click
     * does nothing.
     */
    private WatchInfo watchInfo;

}
