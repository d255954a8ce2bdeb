/*
 * Shows the user's family circles in a vertical list and lets them create a new one. initViews
 * binds the views, attaches the presenter and wires the adapter to the list, then calls initData,
 * which requests the circles when a network is available. The presenter answers through Success
 * with key 308, which fills the list; errcode 303 sends the user to log in. Returning from the
 * create screen with result 4 or 5 reloads the list. Depending on the isMyEquipment extra, a
 * result of 4 may also close this screen with result 4 or 6.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.ChoiseFamilyCirclelListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberList;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 选择家庭圈
 */

public class ChoiseFamilyCircleActivity extends BaseActivity<FamilyCircleManagerContract.Presenter> implements FamilyCircleManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    RecyclerView mRecyclerView;
    ChoiseFamilyCirclelListAdapter adapter;
    /**
     * Success refills this list in place for key 308 and then notifies the adapter, which was
     * constructed with this list in initViews.
     */
    List<FamilyMemberList> list = new ArrayList<>();

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_choise_family_circle);
        // Binding must come before the title and RecyclerView are touched below; until then those
        // fields are null.
        ButterKnife.inject(this);
        title_tv.setText("选择家庭圈");
        // Must stay before initData, which calls mPresenter. The instance is not stored here;
        // setPresenter is where this class assigns mPresenter.
        new FamilyCircleManagerPresenter(this);
        adapter = new ChoiseFamilyCirclelListAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    public void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            showLoadding();
            // The token is read from SPUtils under access_token and defaults to an empty string;
            // the second argument is also an empty string. The loading indicator shown above is
            // hidden again in finishLoad.
            mPresenter.myCircle(SPUtils.get(this, "access_token", "").toString(), "");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void onClick(int position) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.left_layout://返回
                finish();
                break;
            case R.id.creat_familycircle_tv://创建新的家庭圈
                // Request code 5 lets onActivityResult recognise a return from the create screen,
                // which sets result 4 after a successful create.
                startActivityForResult(new Intent(this, CreatNewFamilyCircleActivity.class), 5);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(FamilyCircleManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int key) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        // Only errcode 200 reaches the key switch. Errcode 303 sends the user to log in again and
        // closes this screen; any other code just shows the server's message.
        if (resultString.getErrcode() == 200) {
            switch (key) {
                case 308://我的家庭圈列表
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        // Clearing first keeps repeated loads, such as the reload after creating a
                        // circle, from stacking duplicate entries.
                        list.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FamilyMemberList item = JSON.parseObject(jsonArray.getString(i), FamilyMemberList.class);
                            // Appends one blank FamilyMemberItem to each circle that already has
                            // members. A circle with 3 members ends up with 4 entries, while an
                            // empty circle gets none.
                            if (item.getMember().size() > 0)
                                item.getMember().add(new FamilyMemberItem());
                            list.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultString.getErrcode() == 303) {
            ToastUtils.showMsg(resultString.getMsg());
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For resultCode 4 with the isMyEquipment extra true, request 5 reloads the list and any
        // other request returns 6 and closes. Without the extra, the list is reloaded and this
        // screen closes with result 4. Example: a create (request 5, result 4) without the extra
        // ends in setResult(4) and finish.
        if(resultCode==4)
            if(getIntent().getBooleanExtra("isMyEquipment", false)){
                if(requestCode==5)//新建家庭圈返回
                    initData();
                else {
                    setResult(6,new Intent());
                    finish();
                }
            }else {
                initData();
                if(resultCode==4){
                    setResult(4);
                    finish();
                }
            }
        // Result 5 from any request only reloads the list, independent of the branch above.
        if(resultCode==5)
            initData();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The lifecycle and key overrides below wrap each super call with NBS begin/end hooks and
        // otherwise keep the default behaviour.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
