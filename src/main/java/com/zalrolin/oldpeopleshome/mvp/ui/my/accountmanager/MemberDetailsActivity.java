/*
 * Shows one membership card and its paged usage records. initViews inflates and binds the views,
 * creates the presenter and reads member_id from the intent. It then asks the presenter for the
 * card details and for the first page of records. Replies come back through Success with an id
 * that selects the branch: one fills the card header, and the other replaces or appends list rows
 * depending on page. Pull-to-refresh resets page to 1 and load-more advances it, and each issues a
 * new record request; the remaining lifecycle overrides wrap their super calls in
 * performance-tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.ruffian.library.widget.RImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.comment.MemberContract;
import com.zalrolin.oldpeopleshome.mvp.presen.comment.MemberPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.MemberBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.MemberDetailsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.MemberDetailsAdapter;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 会员详情页面
 */
public class MemberDetailsActivity extends BaseActivity<MemberContract.Presenter> implements MemberContract.View {

    public NBSTraceUnit _nbs_trace;
    RecyclerView rv_record;
    SmartRefreshLayout smartrefresh;
    RImageView img_background;
    TextView number;
    TextView member_name;
    TextView tv_price;
    TextView recharged;
    TextView used;
    TextView no_seachData_tv;
    /**
     * One-based page of usage records; Success reads it to choose between replacing and appending,
     * so it must be updated before each request.
     */
    private int page = 1;
    private MemberBean memberBean;
    private MemberDetailsAdapter memberDetailsAdapter;
    /**
     * Taken from the intent extra member_id; it stays null if the extra is missing and is then
     * sent as-is in both requests.
     */
    private String member_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end marker follows the status bar setup,
        // so both fall inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        //状态栏样式
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_56a4f1)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_member_details);
        // Injection must follow setContentView, because it finds the views in the inflated layout.
        ButterKnife.inject(this);
        //创建Presenter并绑定View
        new MemberPresenter(this);
        member_id = getIntent().getStringExtra("member_id");
        // Both requests use mPresenter, which is assigned in setPresenter, so the presenter is
        // constructed first; the adapter is created before the first record request so Success has
        // a list to fill.
        get_data();
        init_adapter();
        usageRecord();
        smartrefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: the first load-more moves page from 1 to 2 and its reply is appended; a
                // later pull-to-refresh sets page back to 1 and its reply replaces the list.
                page++;
                usageRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                usageRecord();
            }
        });
    }

    private void get_data() {
        mPresenter.membershipDetails(member_id);
    }


    private void usageRecord() {
        // The page number is sent as a string, with a fixed page size of 10.
        mPresenter.usageRecord(member_id, page + "", "10");
    }

    private void init_adapter() {
        //设置适配器
        RefreshUtils.initList(this, rv_record, LinearLayoutManager.VERTICAL);
        memberDetailsAdapter = new MemberDetailsAdapter();
        rv_record.setAdapter(memberDetailsAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_back1:
                finish();
                break;
            case R.id.tv_guize:
                startActivity(new Intent(MemberDetailsActivity.this, AgreementActivity.class).putExtra("Membership_Card_Description", true));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(MemberContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int id) {
        // Both replies share an envelope parsed with fastjson; its data field is a JSON string
        // that Gson then parses into the type the branch expects. Ids other than 8001 and 8002 are
        // parsed and otherwise ignored.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        //会员信息
        if (id == 8001) {
            memberBean = (MemberBean) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), MemberBean.class);
            GlideUtils.loadGlideImage(MemberDetailsActivity.this, memberBean.getMembership_type().getBackground(), img_background);
            // The card number is shown with a no. prefix, so a card 123 reads no.123.
            number.setText("no." + memberBean.getCard());
            member_name.setText(memberBean.getMembership_type().getName());
            tv_price.setText(memberBean.getBalance());
            recharged.setText("已充值　" + memberBean.getRecharged());
            used.setText("已使用　" + memberBean.getUsed());
        }
        //记录列表
        else if (id == 8002) {
            // The anonymous TypeToken subclass keeps the generic List<MemberDetailsBean> type,
            // which a plain class literal would lose.
            Type listType = new TypeToken<List<MemberDetailsBean>>() {
            }.getType();
            List<MemberDetailsBean> memberDetailsBeans = (List<MemberDetailsBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), listType);
            // Page 1 replaces the rows, so a refresh drops stale data; any later page appends to
            // them.
            if (page == 1) {
                memberDetailsAdapter.setNewData(memberDetailsBeans);
            } else {
                memberDetailsAdapter.addData(memberDetailsBeans);
            }
            // The empty-state text is judged on the whole adapter list after the update, so an
            // empty later page leaves it hidden while earlier rows remain.
            no_seachData_tv.setVisibility(memberDetailsAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
            // The refresh layout is handed to close_SmartRefreshLayout after every record reply,
            // which covers both refresh and load-more.
            close_SmartRefreshLayout(smartrefresh);
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Key presses are reported to the tracing hooks before normal handling, and the return
        // value comes unchanged from super.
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
